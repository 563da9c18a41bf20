/*
 * Adds a system name and a system WWN, both plain strings under JSON keys matching their Java
 * names, to the properties inherited from BaseGet.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemV1 extends BaseGet {
	@JsonProperty("systemName")
	String getSystemName();
	@JsonProperty("systemName")
	void setSystemName(String systemName);
	@JsonProperty("systemWWN")
	String getSystemWWN();
	@JsonProperty("systemWWN")
	void setSystemWWN(String systemWWN);
}
