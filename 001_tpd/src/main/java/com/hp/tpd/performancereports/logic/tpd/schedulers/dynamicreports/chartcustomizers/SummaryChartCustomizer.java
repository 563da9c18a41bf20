/*
 * Builds a min/max category chart from JSON. getCategoryDataSet flattens the caller's chart data
 * into a category dataset, taking each entry's series array from the key named in the metadata's
 * mapData field. customize installs that dataset with a renderer whose min and max icons are
 * empty. It then rebuilds the legend with localized labels in a fixed order.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers;

import com.hp.tpd.performancereports.logic.tpd.schedulers.common.ScheduleCommonUtil;

import java.awt.Component;
import java.awt.Graphics;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;

import net.sf.dynamicreports.report.definition.ReportParameters;
import net.sf.dynamicreports.report.definition.chart.DRIChartCustomizer;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.renderer.category.MinMaxCategoryRenderer;
import org.jfree.data.category.DefaultCategoryDataset;
import org.json.JSONArray;
import org.json.JSONObject;

public class SummaryChartCustomizer implements DRIChartCustomizer{
	
	private static final long serialVersionUID = 1L;
	private JSONObject metadata;
	private JSONArray chartData;
	private Map<String,String> localizedLegends=ScheduleCommonUtil.getSummaryChartLegends();
	
	/**
	 * This is the constructor to initiate the tpd metadata and json array for summary chart.
	 * @param metadata metadata
	 * @param chartData json array
	 */
	public SummaryChartCustomizer(JSONObject metadata,JSONArray chartData){
		this.metadata=metadata;
		this.chartData=chartData;
	}

	@Override
	public void customize(JFreeChart chart, ReportParameters reportParameters) {
		chart.getCategoryPlot().setDataset(getCategoryDataSet());
		MinMaxCategoryRenderer renderer = new MinMaxCategoryRenderer();
		Icon noIcon = getIcon();
		// The same zero-size icon serves both ends, so no marker is painted at the minimum or
		// maximum.
		renderer.setMinIcon(noIcon);
		renderer.setMaxIcon(noIcon);
		renderer.setBaseLegendShape(Plot.DEFAULT_LEGEND_ITEM_BOX);
		chart.getCategoryPlot().setRenderer(renderer);
		
		NumberAxis numberAxis = (NumberAxis)chart.getCategoryPlot().getRangeAxis();
		// Lets the value axis range fit the data instead of being stretched down to zero.
		numberAxis.setAutoRangeIncludesZero(false);
		
		Iterator<LegendItem> itr=chart.getCategoryPlot().getLegendItems().iterator();
		LegendItemCollection legendItems=new LegendItemCollection();
		while(itr.hasNext()){
			LegendItem legendItem=itr.next();
			// Each rebuilt item keeps only the fill colour, and its label becomes the localized
			// text looked up by the original series key.
			LegendItem newLegendItem = new LegendItem(localizedLegends.get(legendItem.getLabel()),legendItem.getFillPaint());
			legendItems.add(newLegendItem);
		}
		LegendItemCollection newLegendItems = new LegendItemCollection();
		// Needs at least three legend items, or get throws. The first two swap places, so series
		// 0,1,2 show as 1,0,2, and any items after the third are dropped.
		newLegendItems.add(legendItems.get(1));
		newLegendItems.add(legendItems.get(0));
		newLegendItems.add(legendItems.get(2));
		chart.getCategoryPlot().setFixedLegendItems(newLegendItems);
		
	}
	
	private DefaultCategoryDataset getCategoryDataSet(){
		DefaultCategoryDataset dataSet=new DefaultCategoryDataset();	
		String mapData=metadata.optString("mapData");
		// Each chart entry becomes one category named by its id. For example, {id:"A",
		// m:[{key:"min",value:2}]} with mapData "m" puts 2 in row "min", column "A".
		for (int i = 0; i < chartData.length(); i++){
			JSONObject chartResponse = chartData.optJSONObject(i);
			String xAxisVal= chartResponse.optString("id");			
			// Every entry must hold an array under the mapData key; otherwise data is null and
			// length() throws.
			JSONArray data=chartResponse.optJSONArray(mapData);
			for (int k = 0; k < data.length(); k++){			
				JSONObject seriesData=data.optJSONObject(k);
				dataSet.addValue(seriesData.optDouble("value"), seriesData.optString("key"), xAxisVal);
			}
		}
		return dataSet;	
	}
	
	private Icon getIcon() {
		return new Icon() {
			public void paintIcon(Component c, Graphics g, int x, int y){
				// draws nothing: min/max markers are hidden
			}

			public int getIconWidth(){
				return 0;
			}

			public int getIconHeight() {
				return 0;
			}
		};
	}
}
