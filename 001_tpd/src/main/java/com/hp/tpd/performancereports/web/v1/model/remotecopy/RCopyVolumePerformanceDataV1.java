/*
 * Performance record for one remote-copy volume. It pairs two BasePerformanceDataV1 blocks, one
 * for the local side and one for the remote side, with a SyncTimePerformanceDataV1 block under
 * syncTimeStats. It extends BaseDataV1 and is listed under rcVVPerfData in
 * SystemRCopyVolumePerformanceDataV1.
 */
package com.hp.tpd.performancereports.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RCopyVolumePerformanceDataV1 extends BaseDataV1 {

	@JsonProperty("local")
	BasePerformanceDataV1 getLocalPerformanceData();

	@JsonProperty("local")
	void setLocalPerformanceData(BasePerformanceDataV1 local);

	@JsonProperty("remote")
	BasePerformanceDataV1 getRemotePerformanceData();

	@JsonProperty("remote")
	void setRemotePerformanceData(BasePerformanceDataV1 remote);

	@JsonProperty("syncTimeStats")
	SyncTimePerformanceDataV1 getRemoteCopySyncTimePerformanceData();

	@JsonProperty("syncTimeStats")
	void setRemoteCopySyncTimePerformanceData(
			SyncTimePerformanceDataV1 syncTimePerformanceData);

}
