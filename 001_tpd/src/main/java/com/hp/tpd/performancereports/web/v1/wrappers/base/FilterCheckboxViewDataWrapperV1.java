/*
 * Carries one filter checkbox entry for the web view: a key, the text shown for it, and optionally
 * the name and WWN of the system it belongs to. These four fields are the only state, and
 * equality, hashing and ordering are all derived from them, while getUID reports the key. Every
 * other member that the base wrapper and the view interface demand is a placeholder that returns
 * null or false. Its setter discards the argument, so values written through those setters can
 * never be read back.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterCheckboxViewDataV1;
import com.hp.tpd.share.dates.LocalizedCalendar;
import com.hp.tpd.share.web.wrappers.base.AtlasState;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.base.TPDBaseObject;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FilterCheckboxViewDataWrapperV1
		extends BaseGetWrapper<FilterCheckboxViewDataWrapperV1>
		implements FilterCheckboxViewDataV1 {

	private String key;
	private String friendlyText;

	private String systemName;

	private String systemWWN;

	/**
	 * The two-argument form leaves systemName and systemWWN null; equals and hashCode still accept
	 * that, since a null field compares equal to another null field.
	 */
	public FilterCheckboxViewDataWrapperV1(String key, String friendlyText) {
		this.key = key;
		this.friendlyText = friendlyText;
	}

	public FilterCheckboxViewDataWrapperV1(String key, String friendlyText,
			String systemName, String systemWWN) {
		this.key = key;
		this.friendlyText = friendlyText;
		this.systemName = systemName;
		this.systemWWN = systemWWN;
	}

	@Override
	public String getKey() {
		return this.key;
	}

	@Override
	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public String getFriendlyText() {
		return this.friendlyText;
	}

	@Override
	public void setFriendlyText(String friendlyText) {
		this.friendlyText = friendlyText;
	}

	@Override
	public String getSystemName() {
		return systemName;
	}

	@Override
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	@Override
	public String getSystemWWN() {
		return systemWWN;
	}

	@Override
	public void setSystemWWN(String systemWWN) {
		this.systemWWN = systemWWN;
	}

	/**
	 * Hashes the same four fields that equals compares, so equal wrappers always share a hash code
	 * and can serve as keys in hash-based sets and maps.
	 */
	public int hashCode() {
		return Objects.hash(key, friendlyText, systemName, systemWWN);
	}

	@Override
	public boolean equals(Object o) {

		// The null check comes first so the getClass call below is never made on null.
		if (((o == null)))
			return false;
		if (o == this)
			return true;
		// Requires an exact class match, so an instance of a subclass never equals an instance of
		// this class, even with identical fields.
		if (o.getClass() != this.getClass())
			return false;

		FilterCheckboxViewDataWrapperV1 that = (FilterCheckboxViewDataWrapperV1) o;
		return new EqualsBuilder().append(key, that.key)
				.append(friendlyText, that.friendlyText)
				.append(systemName, that.systemName)
				.append(systemWWN, that.systemWWN).isEquals();
	}

	/**
	 * JUST DUMMY METHODS FOR INTERFACES
	 * 
	 */

	public boolean isShadowObject() {
		// Always false, and setShadowObject ignores its argument, so no instance is ever reported
		// as a shadow object.
		return false;
	}

	@Override
	public void setApiObject(TPDBaseObject apiObject) {
	}

	@Override
	public com.tpd.inform.data.base.TPDBaseObject getApiObject() {
		return null;
	}

	@Override
	public String getUID() {
		// The key doubles as the identifier; setUID leaves it untouched, so only setKey changes
		// what this returns.
		return key;
	}

	public void setUID(String uid) {

	}

	@Override
	public Long getId() {
		return null;
	}

	public void setId(Long id) {

	}

	@Override
	public String getName() {
		return null;
	}

	public void setName(String name) {

	}

	public String getMapName() {
		return null;
	}

	public void setMapName(String mapname) {

	}

	public String getMapUri() {
		return null;
	}

	public OverallState getState() {
		return null;
	}

	public void setState(OverallState state) {

	}

	public OverallState getLocalizedState() {
		return null;
	}

	public void setLocalizedState(OverallState state) {

	}

	public String getDomain() {
		return null;
	}

	public void setDomain(String domains) {

	}

	public List<String> getSetNames() {
		return null;
	}

	public void setSetNames(List<String> setNames) {

	}

	public List<String> getSetUIDs() {
		return null;
	}

	public void setSetUIDs(List<String> setUIDs) {

	}

	public String getArrayTimeZone() {
		return null;
	}

	public void setArrayTimeZone(String timeZone) {

	}

	public CapacityUnit getCapacityUnit() {
		return null;
	}

	@Override
	public void setCapacityUnit(CapacityUnit displayUnit) {

	}

	@Override
	public List<String> getAlertsUIDs() {
		return null;
	}

	public void setAlertsUIDs(List<String> alertsUIDs) {

	}

	public AtlasState getAtlasStatus() {
		return null;
	}

	public void setAtlasStatus(AtlasState aState) {

	}

	public void setCreated(LocalizedCalendar c) {
	}

	public LocalizedCalendar getCreated() {
		return null;
	}

	public void setModified(Calendar c) {
	}

	public Calendar getModified() {
		return null;
	}

	public String getMapNodeDescription() {
		return null;
	}

	public void setMapNodeDescription(String message) {
	}

	public String getMapParentDescriptionData() {
		return null;
	}

	public void setMapParentDescriptionData(String parentUID) {
	}

	public String getStateReason() {
		return null;
	}

	public void setStateReason(String reason) {

	}

	public void setShadowObject(boolean isShadowObject) {
	}

	public String getFederationUID() {
		return null;
	}

	public void setFederationUID(String federationUID) {
	}

	@Override
	public int compareTo(FilterCheckboxViewDataWrapperV1 o) {
		// Orders by hash code rather than by key or text, so a sorted list follows hash values;
		// two wrappers with equal fields always compare as 0.
		return Integer.compare(hashCode(), o.hashCode());
	}

}
