package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers;

import java.io.Serializable;

import net.sf.dynamicreports.report.definition.ReportParameters;
import net.sf.dynamicreports.report.definition.chart.DRIChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.axis.TickUnits;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;

/**
 * Chooses plain or stacked bars and can fix the spacing of the range ticks.
 */
public class BarChartsCustomizer implements DRIChartCustomizer,Serializable{

	private static final long serialVersionUID = 1L;

	private String stacking; 
			
	/**
	 * Maximum bar width as a fraction of the plot width: 0.04 caps each bar at 4 percent.
	 */
	private double barWidth=0.04;
	
	@SuppressWarnings("unused")
	private boolean isIntegerOnly = false;
	
	private int tickValue=0;
	
	/**
	 * This is the constructor to initiate the String stacking for bar chart.
	 * @param stacking stacking
	 */
	public BarChartsCustomizer(String stacking){
		this.stacking=stacking;
	}
	
	/**
	 * This is the constructor to initiate the String stacking and barWidth for bar chart.
	 * @param stacking stacking
	 * @param barWidth barWidth
	 */
	public BarChartsCustomizer(String stacking,double barWidth){
		this.stacking=stacking;
		this.barWidth=barWidth;
	}
	
	/**
	 * This is the constructor to initiate the String stacking and barWidth,tick value for bar chart.
	 * @param stacking stacking
	 * @param barWidth barWidth
	 * @param tickValue tickValue
	 */
	public BarChartsCustomizer(String stacking,double barWidth,int tickValue){
		this.stacking=stacking;
		this.barWidth=barWidth;
		this.tickValue=tickValue;
	}
	
	@Override
	public void customize(JFreeChart chart, ReportParameters reportParameters) {
		// Only the literal text "null" gives side-by-side bars. A null reference or any other
		// value gives stacked bars.
		if(null != stacking && stacking.equals("null")){
		    BarRenderer barRenderer = new BarRenderer();
			barRenderer.setMaximumBarWidth(barWidth);
			barRenderer.setShadowVisible(false);
			chart.getCategoryPlot().setRenderer(barRenderer);
		}else{
			StackedBarRenderer stackedBarRenderer = new StackedBarRenderer();
			stackedBarRenderer.setMaximumBarWidth(barWidth);
			stackedBarRenderer.setShadowVisible(false);
			chart.getCategoryPlot().setRenderer(stackedBarRenderer);
		}
		// Zero keeps the axis's own tick choice. Since only one unit is offered, a tickValue of 5
		// forces ticks at 0, 5, 10 and so on.
		if(tickValue!=0){
			ValueAxis axis=chart.getCategoryPlot().getRangeAxis();
			TickUnits tickUnits=new TickUnits();
			tickUnits.add(new NumberTickUnit(tickValue));
			axis.setStandardTickUnits(tickUnits);
		}
	}
}
