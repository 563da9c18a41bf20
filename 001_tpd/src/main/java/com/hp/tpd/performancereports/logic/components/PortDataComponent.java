/*
 * Defines the port subcomponent for data records, kept as one shared instance for PORT/PORT_DATA.
 * It inherits all behavior from PortComponent except the real-time component list, whose single
 * entry is labeled and tagged with the DATA port record type.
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

public class PortDataComponent extends PortComponent {

	/**
	 * Set on the first getInstance call and reused after that.
	 */
	private static PortDataComponent instance = null;
	
	public PortDataComponent(final PerformanceReportsComponent component,
			final PerformanceReportsSubComponent subComponent) {
		super(component, subComponent);
	}

	public static PortDataComponent getInstance() {
		if ( instance == null ) {
			instance = new PortDataComponent(PerformanceReportsComponent.PORT,
							PerformanceReportsSubComponent.PORT_DATA);
		}
		return instance;
	}
	
	@Override
	public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
        final List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<>();
        // The label is localized from the PORT component and DATA record type names rather than
        // from the subcomponent name.
        final String localizedPortDataComponent = RealTimeReportSummaryWrapperConstruction
        		.getLocalizedPortComponent(PerformanceReportsComponent.PORT.name(), PortStatsRecordType.DATA.name());
		// Carries the DATA record type beside the component and subcomponent names, telling this
		// entry apart from the port control entry.
		final LocalizedComponentMetadataV1 localizedComponentMetadataV1 = new LocalizedPortComponentMetadataWrapperV1(localizedPortDataComponent, component.name(), subComponent.name(), PortStatsRecordType.DATA.name());
		localizedRealTimeComponents.add(localizedComponentMetadataV1);
		// A single-entry list is built anew on each call.
		return localizedRealTimeComponents;
	}

}
