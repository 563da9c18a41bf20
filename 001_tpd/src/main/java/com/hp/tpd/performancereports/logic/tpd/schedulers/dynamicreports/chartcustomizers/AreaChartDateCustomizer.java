/*
 * Turns the engine's XY chart into a filled area chart over dates. On each customize call, the
 * caller's dataset replaces the chart's data and a new area renderer is installed. A date axis
 * with vertical tick labels then becomes the domain axis, and a zero baseline is shown.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers;

import net.sf.dynamicreports.report.definition.ReportParameters;
import net.sf.dynamicreports.report.definition.chart.DRIChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.SeriesRenderingOrder;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYAreaRenderer;
import org.jfree.data.xy.XYDataset;

public class AreaChartDateCustomizer implements DRIChartCustomizer{
	
	private XYDataset dataset;
	
	/**
	 * This is the constructor to initiate the dataset for area chart.
	 * @param dataset dataSet
	 */
	public AreaChartDateCustomizer(XYDataset dataset){
		this.dataset =dataset;
	}
	
	@Override
	public void customize(JFreeChart chart,
			ReportParameters reportParameters) {
	
		DateAxis xAxis = new DateAxis(null);
		xAxis.setVerticalTickLabels(true);
		
		NumberAxis yAxis = new NumberAxis(null);
		yAxis.setAutoRangeIncludesZero(true);

		XYPlot xyPlot = chart.getXYPlot();
		
		xyPlot.setDataset(dataset);
		
		// FORWARD draws series in index order, so later series paint over earlier ones where their
		// areas overlap.
		xyPlot.setSeriesRenderingOrder(SeriesRenderingOrder.FORWARD);

		XYAreaRenderer renderer = new XYAreaRenderer(XYAreaRenderer.AREA);
		renderer.setLegendArea(Plot.DEFAULT_LEGEND_ITEM_BOX);
		
		xyPlot.setRenderer(renderer);
		xyPlot.setRangeZeroBaselineVisible(true);
		xyPlot.setDomainAxis(xAxis);
	}
}
