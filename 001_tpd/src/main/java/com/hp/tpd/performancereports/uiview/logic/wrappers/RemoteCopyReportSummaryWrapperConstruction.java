/*
 * Fills a remote copy volume metadata object for a report summary. It first hands the shared
 * summary fields to the generic summary builder, then adds the remote-copy stat-type lists and
 * selections on top. Each stat type is turned into a localized metadata entry through the generic
 * localization lookup, keyed by the enum's simple class name and the constant name.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.RCopyVolumeMetadataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class RemoteCopyReportSummaryWrapperConstruction {
	private static final Logger logger = Logger.getLogger(RemoteCopyReportSummaryWrapperConstruction.class);

	public static void generateRCopyVolumeReportSummaryData(URI baseUri, String sessionToken,
			String selectedSystems, String reportType, String timePeriod,
			boolean isPeriodSelected, String beginTime, String endTime,
			String resolution,
			List<TPDSysReporterGroupbyColumn> supportedGroupBy,
			String groupbyColumns, PerformanceReportsComponent component,
			PerformanceReportsSubComponent subComponent,
			List<ReportMetricInterface> supportedMetrics, List<ReportMetricInterface> selectedMetrics, String statType,
			Class metricCls, String topN, String bottomN,TPDPerformanceReportTemplate report,OrderByInterface selectedOrderBy, 
			String selectedOrderByStatType ,List<RemoteCopyStatType> supportedStatTypes,ObjectSelectionOptions selectedObjectSelectionOption,
			 String reportDescription,Boolean isCompareBySelected, String compareBy, RCopyVolumeMetadataV1 rCopyVolumeMetadata ) throws BaseException{

		// The generic builder must run first and gets null for the argument between the object
		// selection option and the description; the stat-type setters below then add their fields
		// to the same metadata object it filled.
		ReportSummaryWrapperConstruction.generateReportSummaryData(baseUri, sessionToken, component, subComponent, selectedSystems, reportType, timePeriod, isPeriodSelected, beginTime, endTime, resolution, 
				supportedGroupBy, groupbyColumns, supportedMetrics, selectedMetrics, metricCls, topN, bottomN,report,selectedOrderBy,selectedObjectSelectionOption,null,reportDescription,
				isCompareBySelected,compareBy,rCopyVolumeMetadata);
		rCopyVolumeMetadata.setAvailableStatType(getLocalizedRCopyVolumeStatType(supportedStatTypes));
		// The raw statType string is validated into a list of RemoteCopyStatType before
		// localizing, so the selected stat type is stored as a list rather than a single entry.
		rCopyVolumeMetadata.setSelectedStatType(getLocalizedRCopyVolumeStatType(ValidationUtils.validateRemoteCopyStatType(statType)));
		// Order-by choices reuse the same supported stat types as the available list, so both
		// drop-downs offer identical options.
		rCopyVolumeMetadata.setAvailableStatTypeOrderBy(getLocalizedRCopyVolumeStatType(supportedStatTypes));
		// With no order-by stat type, the selected order-by stat type is left as the generic
		// builder or caller set it.
		if(selectedOrderByStatType!=null) {
			rCopyVolumeMetadata.setSelectedStatTypeOrderBy(getLocalizedRCopyVolumeStatType(ValidationUtils.validateRemoteCopyStatType(selectedOrderByStatType)));
		}


	}

	public static List<LocalizedMetadataV1> getLocalizedRCopyVolumeStatType(
			List<RemoteCopyStatType> reportCopyStatType) {
		// A null input returns null rather than an empty list, while an empty input returns an
		// empty list; entries keep the input order.
		List<LocalizedMetadataV1> localizedReportType = null;
		if (reportCopyStatType != null) {
			localizedReportType = new ArrayList<LocalizedMetadataV1>();
			for (RemoteCopyStatType reportType : reportCopyStatType) {
				// Each lookup pairs "RemoteCopyStatType" with the constant's name, so two stat
				// types give two localized entries in the same order.
				localizedReportType.add(ReportSummaryWrapperConstruction.getLocalizedMetaData(
						RemoteCopyStatType.class.getSimpleName(),
						reportType.name()));
			}
		}

		return localizedReportType;
	}
}
