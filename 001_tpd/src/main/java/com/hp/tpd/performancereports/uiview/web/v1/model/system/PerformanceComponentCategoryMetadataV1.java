/*
 * Extends the component category entry with performance report choices, each held as a MetaDataV1
 * value. These are the grouping, the metric to compare by, a top-N or bottom-N selection and the
 * performance data type.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PerformanceComponentCategoryMetadataV1 extends ComponentCategoryMetaDataV1
{
	@JsonProperty("groupBy")
	MetaDataV1 getGroupBys();

	@JsonProperty("groupBy")
	void setGroupBys(MetaDataV1 groupBys);

	@JsonProperty("compareByMetric")
	MetaDataV1 getCompareMetric();

	@JsonProperty("compareByMetric")
	void setCompareMetric(MetaDataV1 compareMetric);

	@JsonProperty("topNBottomN")
	MetaDataV1 getTopNBottomN();

	@JsonProperty("topNBottomN")
	void setTopNBottomN(MetaDataV1 topNBottomN);

	@JsonProperty("perfDataType")
	void setPerfDataType(MetaDataV1 perfDataType);

	@JsonProperty("perfDataType")
	MetaDataV1 getPerfDataType();
}
