/*
 * Filter attributes for a remote-copy volume, extending FilterDataV1 with group, role, mode,
 * target, remote volume name, sync status and link. Only target, mode, syncStatus and link have
 * setters here.
 */
package com.hp.tpd.performancereports.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.base.FilterDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RCopyVolumeFilterDataV1 extends FilterDataV1 {

	@JsonProperty("remoteCopyGroup")
	String getRemoteCopyGroup();

	@JsonProperty("role")
	String getRole();

	@JsonProperty("mode")
	String getMode();

	@JsonProperty("target")
	String getTarget();

	@JsonProperty("target")
	void setTarget(String target);

	@JsonProperty("mode")
	void setMode(String mode);

	/**
	 * The JSON key is remoteVolumeName, not the method's RemoteVV.
	 */
	@JsonProperty("remoteVolumeName")
	String getRemoteVV();

	@JsonProperty("syncStatus")
	String getSyncStatus();

	@JsonProperty("syncStatus")
	void setSyncStatus(String syncStatus);

	@JsonProperty("link")
	void setLink(String link);

	@JsonProperty("link")
	String getLink();

}
