/*
 * Extends the component category entry with the histogram choices, each held as a MetaDataV1
 * value. These are the IO types, the access count, and the low and high buckets for service time
 * and for IO size.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.system;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface HistogramComponentCategoryMetadataV1 extends ComponentCategoryMetaDataV1
{
	@JsonProperty("ioType")
	MetaDataV1 getIOTypes();
	
	@JsonProperty("ioType")
	void setIOTypes(MetaDataV1 ioTypes);
	
	@JsonProperty("accessCount")
	MetaDataV1 getAccessCount();
	
	@JsonProperty("accessCount")
	void setAccessCount(MetaDataV1 list);
	
	/**
	 * The low and high service bucket keys map to the Min and Max IO time accessors. The IO size
	 * bucket keys follow the same low-to-Min and high-to-Max pairing.
	 */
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
