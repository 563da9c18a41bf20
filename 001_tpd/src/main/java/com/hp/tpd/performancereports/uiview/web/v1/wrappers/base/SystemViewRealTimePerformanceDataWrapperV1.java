/*
 * Carries real-time performance data for a UI view as a map from component and subcomponent
 * combinations to lists of data objects, plus chart metadata. Equality, hashing and ordering use
 * the inherited system data and the map. The chart metadata takes no part in them.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewRealTimePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemViewRealTimePerformanceDataWrapperV1 extends SystemDataWrapperV1 implements SystemViewRealTimePerformanceDataV1 {

	// This map maintains a list of performance data objects based on a
	// component type combination as key. The type of the performance data object
	// can be of different types depending on the type of the component.
	private Map<PerformanceComponentSubComponent, List<? extends BaseDataV1>> componentPerfData = new HashMap<>();

	private List<ChartMetaDataV1> chartMetadata;

	@Override
	public Map<PerformanceComponentSubComponent, List<? extends BaseDataV1>> getComponentPerformanceData()
	{
		return this.componentPerfData;
	}

	@Override
	public void setComponentPerformanceData(
			Map<PerformanceComponentSubComponent, List<? extends BaseDataV1>> componentPerfData)
	{
		// Replaces the map reference outright. Entries added earlier through the getter are no
		// longer seen by this wrapper.
		this.componentPerfData = componentPerfData;
	}

	@Override
	public List<ChartMetaDataV1> getChartMetadata()
	{
		return chartMetadata;
	}

	@Override
	public void setChartMetadata(List<ChartMetaDataV1> chartMetadata)
	{
		this.chartMetadata = chartMetadata;
	}

	@Override
	public int compareTo(SystemDataWrapperV1 o)
	{
		// The cast throws ClassCastException for any other SystemDataWrapperV1 type. Wrappers
		// whose hashes collide compare as 0.
		return Integer.compare(hashCode(), ((SystemViewRealTimePerformanceDataWrapperV1) o).hashCode());
	}

	@Override
	public int hashCode()
	{
		// chartMetadata is left out here, matching equals. Two wrappers that differ only in chart
		// metadata therefore hash alike and compare as equal.
		return Objects.hash(super.hashCode(), componentPerfData);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) { return true; }

		if (o == null || getClass() != o.getClass()) { return false; }

		SystemViewRealTimePerformanceDataWrapperV1 that = (SystemViewRealTimePerformanceDataWrapperV1) o;

		// Compares the map with its own equals, so the result depends on entry keys and list
		// contents, not map identity.
		return new EqualsBuilder()
				.appendSuper(super.equals(o))
				.append(componentPerfData, that.componentPerfData)
				.isEquals();
	}

}
