/*
 * Holds a remote-copy volume's sync-time samples as a list of DataSampleV1 under the JSON key
 * syncTime. RCopyVolumePerformanceDataV1 nests this block under syncTimeStats.
 */
package com.hp.tpd.performancereports.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SyncTimePerformanceDataV1 extends BaseDataV1 {

	@JsonProperty("syncTime")
	List<DataSampleV1> getRemoteCopySyncTimeSamples();

	@JsonProperty("syncTime")
	void setRemoteCopySyncTimeSamples(
			List<DataSampleV1> remoteCopySyncTimeSample);

}
