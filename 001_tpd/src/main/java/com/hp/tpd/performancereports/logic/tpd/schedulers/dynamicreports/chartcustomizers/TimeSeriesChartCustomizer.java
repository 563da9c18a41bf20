/*
 * Puts the caller's time series into the engine's XY chart. When a forecast start time is given,
 * it also marks the forecast span: a dashed black line at the start time and a grey band from the
 * start time to the end time, drawn behind the data.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers;

import java.awt.BasicStroke;
import java.awt.Color;

import net.sf.dynamicreports.report.definition.ReportParameters;
import net.sf.dynamicreports.report.definition.chart.DRIChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.IntervalMarker;
import org.jfree.chart.plot.Marker;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.Layer;

public class TimeSeriesChartCustomizer implements DRIChartCustomizer{
	
	private XYDataset dataset;
	private Long forecastStartTime;
	private Long endTime;
	
	/**
	 * This is the constructor to initiate the dataset,forecastStartTime,endTime for time series chart.
	 * @param dataset the dataset
	 * @param forecastStartTime forecast start time to draw marker
	 * @param endTime end time to draw marker
	 */
	public TimeSeriesChartCustomizer(XYDataset dataset,Long forecastStartTime,Long endTime){
		this.dataset=dataset;
		this.forecastStartTime=forecastStartTime;
		this.endTime=endTime;
	}
	
	@Override
	public void customize(JFreeChart chart,ReportParameters reportParameters) {
		XYPlot plot=chart.getXYPlot();
		plot.setDataset(dataset);
		if(null!=forecastStartTime){
			Marker forecastMarker = new ValueMarker(forecastStartTime);
			// The stroke is 1.5 wide with 6-unit dashes and 6-unit gaps, which gives the dashed
			// forecast line.
			forecastMarker.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 1.0f, new float[] {6.0f, 6.0f}, 0.0f));
			forecastMarker.setPaint(Color.BLACK);
			plot.addDomainMarker(forecastMarker);
			// endTime must be non-null whenever forecastStartTime is, since a null Long here
			// throws when it is unboxed.
			Marker cooling = new IntervalMarker(forecastStartTime, endTime);
	        cooling.setPaint(new Color(214,219,223));
	        // The BACKGROUND layer places the band behind the plotted series so the lines stay
	        // visible over it.
	        plot.addDomainMarker(cooling, Layer.BACKGROUND);
		}		
	}
}
