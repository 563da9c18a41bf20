/*
 * Replaces the data of the XY chart that the report engine builds with a spline dataset the caller
 * prepared. The chart keeps its own axes and renderer; only the dataset is swapped each time the
 * engine calls customize.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers;

import java.io.Serializable;

import net.sf.dynamicreports.report.definition.ReportParameters;
import net.sf.dynamicreports.report.definition.chart.DRIChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeriesCollection;

public class AOSplineCustomizer implements DRIChartCustomizer, Serializable{
	private static final long serialVersionUID = 1L;
	private XYSeriesCollection dataset;
	
	/**
	 * This is the constructor to initiate the dataset for spline chart.
	 * @param dataset dataSet
	 */
	public AOSplineCustomizer(XYSeriesCollection dataset){
		this.dataset=dataset;
	}
	
	@Override
	public void customize(JFreeChart chart,
			ReportParameters reportParameters) {
		
		XYPlot xyPlot = chart.getXYPlot();	
		
		// The supplied series replace whatever dataset the report built in the plot's first
		// dataset slot.
		xyPlot.setDataset(dataset);
	}         
}
