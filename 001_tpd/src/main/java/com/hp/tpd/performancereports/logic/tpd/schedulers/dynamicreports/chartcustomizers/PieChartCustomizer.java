/*
 * Fills the engine's pie chart with a dataset the caller built and draws the legend entries as
 * boxes.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers;

import net.sf.dynamicreports.report.definition.ReportParameters;
import net.sf.dynamicreports.report.definition.chart.DRIChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.Plot;
import org.jfree.data.general.DefaultPieDataset;

public class PieChartCustomizer implements DRIChartCustomizer{

	private DefaultPieDataset dataset;
	
	/**
	 * This is the constructor to initiate the dataset for pie chart.
	 * @param dataset dataSet
	 */
	public PieChartCustomizer(DefaultPieDataset dataset){
		this.dataset=dataset;
	}
	
	@Override
	public void customize(JFreeChart chart,ReportParameters reportParameters) {
		// The cast requires the chart to hold a pie plot; any other plot type throws
		// ClassCastException here.
		PiePlot plot=(PiePlot)chart.getPlot();
		plot.setLegendItemShape(Plot.DEFAULT_LEGEND_ITEM_BOX);
		plot.setDataset(dataset);
	}
}
