/*
 * Defines the port subcomponent for control records, kept as one shared instance for
 * PORT/PORT_CONTROL. Everything is inherited from PortComponent except the real-time component
 * list, which is labeled and tagged with the CONTROL port record type.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.PortStatsRecordType;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.LocalizedPortComponentMetadataWrapperV1;
import com.hp.tpd.share.BaseException;

import java.util.ArrayList;
import java.util.List;

public class PortControlComponent extends PortComponent {

	/**
	 * Created on the first getInstance call and returned on every call after that.
	 */
	private static PortControlComponent instance = null;

	public PortControlComponent(final PerformanceReportsComponent component,
			final PerformanceReportsSubComponent subComponent) {
		super(component, subComponent);
	}

	public static PortControlComponent getInstance() {
		if (instance == null) {
			instance = new PortControlComponent(PerformanceReportsComponent.PORT,
					PerformanceReportsSubComponent.PORT_CONTROL);
		}
		return instance;
	}

	@Override
	public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
		final List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<>();
	        // The label is localized from the PORT component and CONTROL record type names, not
	        // from this subcomponent's name.
	        final String localizedPortControlComponent = RealTimeReportSummaryWrapperConstruction
	        		.getLocalizedPortComponent(PerformanceReportsComponent.PORT.name(), PortStatsRecordType.CONTROL.name());
		// The CONTROL record type name is stored in the metadata as well, so consumers can tell
		// control entries from data entries of the same component.
		final LocalizedComponentMetadataV1 localizedComponentMetadataV1 = new LocalizedPortComponentMetadataWrapperV1(
				localizedPortControlComponent, component.name(), subComponent.name(), PortStatsRecordType.CONTROL.name());
		localizedRealTimeComponents.add(localizedComponentMetadataV1);
		// The list always holds exactly one entry and is newly built on each call.
		return localizedRealTimeComponents;
	}

}
