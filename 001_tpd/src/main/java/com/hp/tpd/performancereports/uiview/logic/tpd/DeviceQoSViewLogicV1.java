/*
 * Builds the QoS performance view model for a saved report template. getTemplateData loads the
 * template and checks ownership, except on scheduled-report calls. It copies template properties
 * into the query parameters, narrows the QoS rules when group-by object IDs are given, and passes
 * everything to getQoSPerfData. That helper normalizes the metrics, fetches raw QoS data through
 * the supplied QoSLogic for the array plus any comparison systems, collects the supported group-by
 * columns, metrics and order-by, and has the wrapper construction build the view. One
 * QueryParameters object is shared and mutated along this whole path.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.QoSMetrics;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.QoSLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.QosUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.QoSViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.QoSPerformanceViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewPerformanceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QoSPerformanceGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDQosReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * This class supports generating view model of qos performance data using the
 * respective template,URI parameters.
 */
public class DeviceQoSViewLogicV1 implements QoSViewLogic {


	/**
	 * Turns raw QoS data into the view model. It mutates queryParameters: the metrics string is
	 * replaced by the validated list, so every later reader, including qosLogic, sees the
	 * normalized form. The view is built for selectedSystems alone, even when comparison systems
	 * are added to the fetch.
	 */
	private OverAllViewPerformanceDataV1 getQoSPerfData(URI baseUri,
	        String sessionToken, String selectedSystems,
	        QueryParameters queryParameters, String qosRules,
	        String objectSelectionOption, QoSLogic qosLogic,
	        TPDPerformanceReportTemplate report)
	        throws BaseException {


		// validate metrics for qos view
		List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
		        .validateViewQoSPerformanceMetrics(
		                queryParameters.getMetrics());


		// Rewriting the metrics before the fetch means qosLogic gets the same metric set the view
		// is built from, not the raw query text.
		String metrics = PerformanceReportsUtil
		        .convertMetricsListToString(viewMetricTypesList);
		queryParameters.setMetrics(metrics);

		// get the array by using system id
		TPDStorageArray tpdStorageArray = SystemUtil
		        .getStorageArray(selectedSystems);

		// With selectedSystems "A" and comparison systems "B,C", the fetch below goes to "A,B,C".
		// The storage array above and the view construction still use only "A".
		boolean isCompareWithSystemEnabled = TemplateUtils
		        .getCompareWithSystemEnabled(report.getCompareWithOption());
		String systemToFetchData = selectedSystems;
		// append the systems to compare with, if enabled
		if (isCompareWithSystemEnabled) {
			systemToFetchData = systemToFetchData + ","
			        + report.getSystemsToCompareWith();
		}

		// get overall qos performance data for the interested systems
		OverAllPerformanceDataV1 overAllPerfData = qosLogic
		        .getQoSPerformanceData(baseUri, sessionToken,
		                systemToFetchData, queryParameters, qosRules,
		                report.getName());

		// Initially empty metdataWrapper
		QoSPerformanceGenericMetadataWrapperV1 qosPerformanceGenericMetadataWrapperV1 =
		        new QoSPerformanceGenericMetadataWrapperV1();

		// The component interface is chosen from the report. It supplies the group-by columns that
		// are valid for this array and report category.
		ComponentInterface componentInterface = PerformanceReportsUtil
		        .getComponentInterface(report);
		PerformanceReportCategory reportCategory = PerformanceReportCategory
		        .toEnum(report.getReportCategory());

		List<TPDSysReporterGroupbyColumn> supportedGroupBy =
		        componentInterface.getAvailableGroupBy(tpdStorageArray,
		                reportCategory);
		// QoS uses the fixed metric list from getSupportedViewQoSPerformanceMetrics rather than a
		// list looked up per array.
		List<ReportMetricInterface> supportedMetrics = getSupportedViewQoSPerformanceMetrics();
		PerformanceReportsComponent component = PerformanceReportsComponent
		        .QOS;
		// QoS has no subcomponent, so null is passed to the wrapper construction.
		PerformanceReportsSubComponent subComponent = null;

		// validate orderBy for qos
		OrderByInterface enumeratedOrderBy = ValidationUtils.validateQoSOrderBy(
		        queryParameters.getOrderBy());

		ObjectSelectionOptions selectedObjectSelectionOptions = null;
		// A null selection option stays null and is passed through as is. A non-null one is
		// validated first.
		if (objectSelectionOption != null) {
			selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(
			        objectSelectionOption);
		}

		OverAllViewPerformanceDataV1 viewPerfData = QoSPerformanceViewWrapperConstruction
		        .constructOverAllViewPerformanceData(baseUri, sessionToken,
		                selectedSystems, viewMetricTypesList, component,
		                subComponent, supportedGroupBy, supportedMetrics,
		                overAllPerfData, QoSMetrics.class, enumeratedOrderBy,
		                selectedObjectSelectionOptions, null,
		                qosPerformanceGenericMetadataWrapperV1, report,
		                queryParameters, componentInterface);

		return viewPerfData;
	}

	/**
	 * Entry point for a QoS template view. Ownership is checked only when isScheduleReportsCall is
	 * false, so scheduled runs skip it. The object from validateTemplateUID is cast to a QoS
	 * template, so a UID naming another template kind fails with a ClassCastException.
	 */
	@Override
	public OverAllViewPerformanceDataV1 getTemplateData(URI baseUri,
	        String sessionToken, String systemWWN, String templateUID,
	        QueryParameters queryParameters, String groupByObjectIds,
	        boolean isScheduleReportsCall, QoSLogic qoSLogic) throws BaseException {

		TPDBaseObject object = ValidationUtils.validateTemplateUID(templateUID,
		        "Report Template", baseUri, sessionToken, systemWWN);
		TPDQosReportTemplate template = (TPDQosReportTemplate) object;

		if (!isScheduleReportsCall) {
			PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri,
			        sessionToken, template);
		}

		// The template's own rules are the default. They are replaced only when group-by object
		// IDs are supplied.
		String rules = template.getRules();

		// updating queryParams with template properties
		PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, template);

		// restrict the rules to the given group-by objects
		if (groupByObjectIds != null) {
			// This runs after the template update, so the group-by and report type it reads
			// include whatever the template applied to queryParameters.
			rules = QosUtils.getQoSRulesForGroupByObjectIds(groupByObjectIds,
			        queryParameters.getGroupBy(),
			        queryParameters.getReportType(), template.getArrayUID());
		}

		OverAllViewPerformanceDataV1 viewData = getQoSPerfData(baseUri,
		        sessionToken, template.getArrayUID(), queryParameters, rules,
		        template.getNumberOfObjectsSelected(), qoSLogic, template);
		// The constructed view does not carry the template's identity, so its UID, name, creation
		// type and array user are set here afterwards.
		viewData.setUID(templateUID);
		viewData.setReportName(template.getName());
		viewData.setCreationType(template.getCreationType());
		viewData.setArrayUser(template.getArrayUserName());

		return viewData;
	}

	/**
	 * Returns a new list on every call, holding seven metrics in a fixed order, so a caller can
	 * change it without affecting other callers.
	 */
	public static List<ReportMetricInterface> getSupportedViewQoSPerformanceMetrics() {

		List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
		supportedMetrics.add(QoSMetrics.IOPS);
		supportedMetrics.add(QoSMetrics.BANDWIDTH);
		supportedMetrics.add(QoSMetrics.SERVICE_TIME);
		supportedMetrics.add(QoSMetrics.WAIT_TIME);
		supportedMetrics.add(QoSMetrics.IO_SIZE_KB);
		supportedMetrics.add(QoSMetrics.REJECT);
		supportedMetrics.add(QoSMetrics.QLEN);

		return supportedMetrics;
	}
}
