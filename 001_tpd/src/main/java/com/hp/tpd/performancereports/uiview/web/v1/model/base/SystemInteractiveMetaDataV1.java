/*
 * Adds to HistogramInteractiveMetaDataV1 a report category and low and high bounds for IO service
 * time and IO size buckets, each one MetaDataV1 object. The JSON keys differ from the Java names:
 * min and max IO time buckets are written as lowServiceBucket and highServiceBucket, the IO size
 * ones as lowIOSizeBucket and highIOSizeBucket.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemInteractiveMetaDataV1 extends HistogramInteractiveMetaDataV1 {
	@JsonProperty("reportCategory")
	MetaDataV1 getReportCategory();
	@JsonProperty("reportCategory")
	void setReportCategory(MetaDataV1 reportCategory);
	@JsonProperty("lowServiceBucket")
	MetaDataV1 getMinIOTimeBuckets();
	@JsonProperty("lowServiceBucket")
	void setMinIOTimeBuckets(MetaDataV1 minIOTimeBuckets);
	@JsonProperty("highServiceBucket")
	MetaDataV1 getMaxIOTimeBuckets();
	@JsonProperty("highServiceBucket")
	void setMaxIOTimeBuckets(MetaDataV1 maxIOTimeBuckets);
	@JsonProperty("lowIOSizeBucket")
	MetaDataV1 getMinIOSizeBuckets();
	@JsonProperty("lowIOSizeBucket")
	void setMinIOSizeBuckets(MetaDataV1 minIOSizeBuckets);
	@JsonProperty("highIOSizeBucket")
	MetaDataV1 getMaxIOSizeBuckets();
	@JsonProperty("highIOSizeBucket")
	void setMaxIOSizeBuckets(MetaDataV1 maxIOSizeBuckets);
}
