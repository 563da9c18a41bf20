/*
 * Adds a chart metadata list to the inherited region I/O density system data so the data can drive
 * System view charts. Equality and hashing combine the parent's result with the list, and ordering
 * uses the hash codes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.ao.SystemViewRegionIODensityDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.SystemAORegionIODensityDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * 
 * The wrapper implementation for region I/O density data to System view charts
 *
 */
public class SystemViewRegionIODensityDataWrapperV1 extends SystemAORegionIODensityDataWrapperV1
		implements SystemViewRegionIODensityDataV1 {

	/**
	 * Stored exactly as the setter receives it and null until set.
	 */
	private List<ChartMetaDataV1> chartMetadata;

	@Override
	public List<ChartMetaDataV1> getChartMetadata() {
		return chartMetadata;
	}

	@Override
	public void setChartMetadata(final List<ChartMetaDataV1> chartMetadata) {
		this.chartMetadata = chartMetadata;
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), chartMetadata);
	}

	@Override
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		} else if (o == this) {
			return true;
		} else if (o.getClass() != getClass()) {
			return false;
		} else {
			SystemViewRegionIODensityDataWrapperV1 that =
					(SystemViewRegionIODensityDataWrapperV1) o;
			// appendSuper applies the parent's equals first; the lists are then compared with
			// List.equals, which matches elements in order.
			return new EqualsBuilder().appendSuper(super.equals(that)).append(chartMetadata,
					that.chartMetadata).isEquals();
		}
	}

	@Override
	public int compareTo(SystemDataWrapperV1 o) {
		// Orders by hash code only, and the cast expects the argument to be an instance of this
		// same wrapper type.
		return Integer.compare(this.hashCode(), ((SystemViewRegionIODensityDataWrapperV1) o).hashCode());
	}

}
