/*
 * Read-only JSON view of a file storage pool's identity and details, built on FilterDataV1. Every
 * annotated getter maps to a fixed Jackson key, and no setters are declared. Capacities, counts
 * and percentages are all typed as String, so clients receive text rather than numbers.
 */
package com.hp.tpd.performancereports.web.v1.model.fsfpg;

import com.hp.tpd.performancereports.web.v1.model.base.FilterDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FileStoragePoolPerformanceV1 extends FilterDataV1 {

	@JsonProperty("uuid")
	public String getUuid();

	@JsonProperty("fspNum")
	public String getFspNum();

	/* File StoragePool Details View */
	
	@JsonProperty("healthState")
	public String getHealthState();

	@JsonProperty("mountpath")
	public String getMountpath();

	@JsonProperty("mountState")
	public String getMountState();

	@JsonProperty("generation")
	public String getGeneration();

	@JsonProperty("creationTime")
	public String getCreationTime();

	@JsonProperty("capacity")
	public String getCapacity();
	
	@JsonProperty("freeCapacity")
	public String getFreeCapacity();
	
	@JsonProperty("availCapacity")
	public String getAvailCapacity();
	
	@JsonProperty("usedCapacity")
	public String getUsedCapacity();
	
	/**
	 * The key is "capacityUsedPct", although the Java name reads UsedCapacityPct.
	 */
	@JsonProperty("capacityUsedPct")
	public String getUsedCapacityPct();

	/**
	 * The Bytes variants use keys separate from capacity, freeCapacity, availCapacity and
	 * usedCapacity above, so both forms can appear side by side.
	 */
	@JsonProperty("capacityBytes")
	public String getCapacityBytes();
	
	@JsonProperty("freeCapacityBytes")
	public String getFreeCapacityBytes();
	
	@JsonProperty("availCapacityBytes")
	public String getAvailCapacityBytes();
	
	@JsonProperty("usedCapacityBytes")
	public String getUsedCapacityBytes();
	
	@JsonProperty("maxFiles")
	public String getMaxFiles();

	@JsonProperty("freeFiles")
	public String getFreeFiles();

	@JsonProperty("filesUsed")
	public String getFilesUsed();

	@JsonProperty("filesUsedPct")
	public String getFilesUsedPct();

	@JsonProperty("vvs")
	public List<String> getVvs();

	@JsonProperty("defaultCpg")
	public String getDefaultCpg();

	@JsonProperty("hosts")
	public List<String> getHosts();

	@JsonProperty("primaryNode")
	public String getPrimaryNode();

	@JsonProperty("currentNode")
	public String getCurrentNode();

	@JsonProperty("alternateNode")
	public String getAlternateNode();

	@JsonProperty("comment")
	public String getComment();

	@JsonProperty("fspName")
	public String getFspName();

	public String getVvsWithEscapedQuotes();
	
	public String getCpgsWithEscapedQuotes();
	
}
