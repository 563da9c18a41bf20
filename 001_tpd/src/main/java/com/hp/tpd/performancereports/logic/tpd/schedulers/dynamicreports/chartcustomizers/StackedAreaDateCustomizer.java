/*
 * Turns the engine's XY chart into a date-based chart whose style depends on a stacking flag:
 * stacked filled areas when stacking is set, plain lines otherwise. On each call, customize swaps
 * in the caller's dataset and picks the renderer. It then installs a date axis, formatted with the
 * supplied pattern and with vertical labels, as the domain axis.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import net.sf.dynamicreports.report.definition.ReportParameters;
import net.sf.dynamicreports.report.definition.chart.DRIChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.SeriesRenderingOrder;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.chart.renderer.xy.StackedXYAreaRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;

public class StackedAreaDateCustomizer implements DRIChartCustomizer, Serializable {

		private static final long serialVersionUID = 1L;
		private XYDataset dataset;
		private String stacking;
		private SimpleDateFormat xDateFormat;
		
		/**
		 * This is the constructor to initiate the XYDataset,String stacking and simple date format for stacked area.
		 * @param chartDataSet the XYDataset
		 * @param stacking String stacking
		 * @param xDateFormat simple date format
		 */
		public StackedAreaDateCustomizer(XYDataset chartDataSet, String stacking, SimpleDateFormat xDateFormat){
			this.dataset = chartDataSet;
			this.stacking = stacking;
			this.xDateFormat=xDateFormat;
		}

		@Override
		public void customize(JFreeChart chart, ReportParameters reportParameters) {
			DateAxis xAxis = new DateAxis(null);
			// Tick labels use this formatter instead of the axis's automatic date format.
			xAxis.setDateFormatOverride(xDateFormat);
			xAxis.setVerticalTickLabels(true);

			NumberAxis yAxis = new NumberAxis(null);
			yAxis.setAutoRangeIncludesZero(true);

			XYPlot xyPlot = chart.getXYPlot();

			xyPlot.setDataset(dataset);

			// Series draw in index order, so later series sit on top of earlier ones.
			xyPlot.setSeriesRenderingOrder(SeriesRenderingOrder.FORWARD);
			final AbstractXYItemRenderer renderer;
			// Both null and the literal text "null" count as no stacking, so either value leads to
			// the line renderer.
			if(null != stacking && !stacking.equals("null")){
			    renderer = new StackedXYAreaRenderer(StackedXYAreaRenderer.AREA);
			} else {
			    // Lines on, shapes off: each series is drawn as a connected line with no point
			    // markers.
			    renderer = new XYLineAndShapeRenderer(true,false);
			}
			
			xyPlot.setRenderer(renderer);
			xyPlot.setRangeZeroBaselineVisible(true);
			xyPlot.setDomainAxis(xAxis);
		}
	}
