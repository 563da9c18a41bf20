/*
 * Serves the report-template operations behind the performance reports UI: listing, reading one
 * report, validating a draft, creating, copying, editing, starting and stopping live reports,
 * deleting and changing visibility. Listing walks every accessible storage array among the
 * selected systems and turns each stored template into a UI data wrapper through
 * getReportDataWrapper, which resolves a ComponentInterface from the template's component,
 * sub-component and data type. Write operations resolve the same ComponentInterface from
 * ComponentInstanceStore, or build an executor directly, and return whatever that executor's
 * execute() produces. The class keeps no per-request state; only the static logger is shared.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.AOComponent;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.ComponentInstanceStore;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportTemplateType;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateDefaultReportsExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.DeleteReportsExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StopLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.UpdateReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ReportTemplateFactory;
import com.hp.tpd.performancereports.logic.tpd.utils.SystemReporterDBStore;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.ReportTemplateViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.CreateDefaultReportV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.CustomReportValidationV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.CreateDefaultReportWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.CustomReportValidationWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportValidationWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.SystemReportValidationWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.RegionIODensityReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.RegionIODensityReportValidationWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportMultiInfoWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportMultipleDeleteInfoWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SystemsDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Stateless implementation of ReportTemplateViewLogic; every call carries its own base URI and
 * session token, so one instance can serve concurrent requests.
 */
public class DeviceReportTemplateViewLogicV1 implements ReportTemplateViewLogic {

	/**
	 * Shared by every call; used for the timing debug line and for the invalid-template errors in
	 * validateReport and createSimilarReport.
	 */
	private static final Logger logger = Logger.getLogger(DeviceReportTemplateViewLogicV1.class);

	/**
	 * Gathers all reports visible to the session user on the selected systems into one list:
	 * custom ones first, then system-generated, then public, because each helper appends to the
	 * same list in call order.
	 */
	@Override
	public <T extends TPDBaseObject> List<ReportTemplateDataV1> getReports(URI baseUri, String sessionToken, String selectedSystems)
			throws BaseException {

		List<ReportTemplateDataV1> reportTemplateWrappers = new ArrayList<ReportTemplateDataV1>();
		// Wall-clock start for the debug timing; the elapsed value is divided by 1000 with integer
		// division, so 2750 ms is logged as 2 and anything under one second as 0.
		Long startTime = System.currentTimeMillis();

		this.getCustomReports(reportTemplateWrappers, baseUri, sessionToken, selectedSystems);
		this.getSystemReports(reportTemplateWrappers, baseUri, sessionToken, selectedSystems);
		this.getPublicReports(reportTemplateWrappers, baseUri, sessionToken, selectedSystems);

		Long endTime = System.currentTimeMillis();

		logger.debug("SR:Total time taken to get all reports for user " + SessionCommunicator.getSessionUserName(baseUri, sessionToken)
				+ " is " + ((endTime - startTime) / 1000));

		return reportTemplateWrappers;
	}

	@Override
	public <T extends TPDBaseObject> void getPublicReports(List<ReportTemplateDataV1> reportTemplateWrappers, URI baseUri,
			String sessionToken, String selectedSystems) throws BaseException {

		// The session user name selects which published reports this user has hidden and is passed
		// on to the public-report lookup.
		String loggedInUser = SessionCommunicator.getSessionUserName(baseUri, sessionToken);
		// Only storage arrays survive filterArraysOnly, so other kinds of selected systems never
		// contribute public reports.
		Collection<String> systemsToProcess = SystemUtil.filterArraysOnly(SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems));
		for (String systemWWN : systemsToProcess) {
			TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

			// UIDs of public reports this user has hidden on this array; a null result means none
			// are hidden.
			List<String> deletedPublicReports = SystemReporterDBStore.getInstance()
					.getDeletedPublishedReports(loggedInUser, tpdStorageArray);
			List<TPDPerformanceReportTemplate> reportTemplateList = ReportTemplateFactory.getPublicReports(tpdStorageArray, loggedInUser);

			for (TPDPerformanceReportTemplate template : reportTemplateList) {
				// Collections.binarySearch returns a non-negative index only when the UID is
				// found, and it needs the list sorted in natural String order; otherwise the
				// result is undefined and a hidden report could still be listed.
				if ((deletedPublicReports != null) && (Collections.binarySearch(deletedPublicReports, template.getUID()) >= 0)) {
					continue;
				}

				ReportTemplateDataV1 wrapper = this.getReportDataWrapper(template, tpdStorageArray);
				reportTemplateWrappers.add(wrapper);
			}

		}
	}

	/**
	 * Same per-array walk as getPublicReports, but over system-generated templates, filtered by
	 * the user's hidden system-report list.
	 */
	@Override
	public <T extends TPDBaseObject> void getSystemReports(List<ReportTemplateDataV1> reportTemplateWrappers, URI baseUri,
			String sessionToken, String selectedSystems) throws BaseException {

		String loggedInUser = SessionCommunicator.getSessionUserName(baseUri, sessionToken);
		Collection<String> systemsToProcess = SystemUtil.filterArraysOnly(SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems));

		for (String systemWWN : systemsToProcess) {
			TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

			// Per-user list of hidden system reports for this array; the same null and
			// sorted-order rules as the public list apply in the check below.
			List<String> deletedSystemReports = SystemReporterDBStore.getInstance().getDeletedSystemReports(loggedInUser, tpdStorageArray);
			List<TPDPerformanceReportTemplate> reportTemplateList = ReportTemplateFactory.getSystemGeneratedReports(tpdStorageArray);

			for (TPDPerformanceReportTemplate template : reportTemplateList) {
				if ((deletedSystemReports != null) && (Collections.binarySearch(deletedSystemReports, template.getUID()) >= 0)) {
					continue;
				}

				ReportTemplateDataV1 wrapper = this.getReportDataWrapper(template, tpdStorageArray);
				reportTemplateWrappers.add(wrapper);
			}

		}

	}

	/**
	 * Lists templates owned by the session user on each selected array, leaving out internal
	 * templates and system reports, which getSystemReports lists instead.
	 */
	@Override
	public <T extends TPDBaseObject> void getCustomReports(List<ReportTemplateDataV1> reportTemplateWrappers, URI baseUri,
			String sessionToken, String selectedSystems) throws BaseException {

		Collection<String> systemsToProcess = SystemUtil.filterArraysOnly(SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems));
		for (String systemWWN : systemsToProcess) {
			TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

			// The session user name is also the array user name the stored templates are matched
			// against.
			String arrayUserName = SessionCommunicator.getSessionUserName(baseUri, sessionToken);
			List<Class<T>> classesList = PerformanceReportsUtil.getAllReportClasses();
			// The array is sized to the list so toArray fills it in place and the data store gets
			// a Class array holding every report class.
			Class<?>[] classes = new Class<?>[classesList.size()];

			// Looks up objects of any report class whose parent UID matches the array's parent and
			// whose getArrayUserName value equals the session user.
			IList<TPDBaseObject> reportTemplateList = TPDDataStore.getInstance().get(classesList.toArray(classes), tpdStorageArray.getParentUID(),
					"getArrayUserName", arrayUserName);

			for (TPDBaseObject template : reportTemplateList) {

				// Every returned object is cast to TPDPerformanceReportTemplate, so each class
				// from getAllReportClasses must be that type or a subtype, or a ClassCastException
				// ends the listing.
				String templateType = ((TPDPerformanceReportTemplate) template).getTemplateType();
				((TPDPerformanceReportTemplate) template).getArrayUserName();

				// A template is listed only when it is not of the internal type and
				// validateSystemReport returns false for it.
				if (!(templateType.equals(ReportTemplateType.INTERNAL_TEMPLATE.toString()))
						&& !(ValidationUtils.validateSystemReport((TPDPerformanceReportTemplate) template))) {
					ReportTemplateDataV1 wrapper = this.getReportDataWrapper(template, tpdStorageArray);
					reportTemplateWrappers.add(wrapper);
				}

			}

		}
	}

	/**
	 * Validates that the UID names a report template reachable for this session and system, then
	 * wraps it with that array attached.
	 */
	@Override
	public ReportTemplateDataV1 getSingleReport(URI baseUri, String sessionToken, String systemWWN, String reportUID) throws BaseException {

		TPDBaseObject object = ValidationUtils.validateTemplateUID(reportUID, "Report Template", baseUri, sessionToken, systemWWN);
		TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

		ReportTemplateDataV1 wrapper = this.getReportDataWrapper(object, tpdStorageArray);

		return wrapper;
	}

	/**
	 * Builds the UI wrapper for one template by resolving its component, optional sub-component
	 * and data type, asking the matching ComponentInterface for a fresh wrapper, and attaching the
	 * template, component, array and schedule task to it.
	 */
	private ReportTemplateDataV1 getReportDataWrapper(TPDBaseObject object, TPDStorageArray tpdStorageArray) throws BaseException {

		TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) object;
		// Each validate call here throws on a name it does not recognise, so a template with a bad
		// component, sub-component or data type stops the whole listing rather than being skipped.
		PerformanceReportsComponent component = TemplateUtils.validateComponentName(report.getComponentName());

		String subComponentName = report.getSubComponentName();
		// Stays null when the template has no sub-component, and ComponentInstanceStore then gets
		// the plain component instance.
		PerformanceReportsSubComponent subComponent = null;
		if (subComponentName != null) {
			subComponent = TemplateUtils.validateSubComponentName(component, subComponentName);
		}

		// The data type is validated for every template, so an unrecognised value fails here even
		// for AO reports, whose wrapper is chosen by AO category instead.
		PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(report.getDataType());

		ComponentInterface componentInstance = ComponentInstanceStore.getComponentInstance(component, subComponent);

		ReportTemplateDataV1 wrapper = null;
		// AO templates pick their wrapper by AO report category, which requires both the template
		// to be a TPDAoReportTemplate and the instance to be an AOComponent; the casts fail
		// otherwise.
		if (component.equals(PerformanceReportsComponent.AO)) {
			TPDAoReportTemplate aoStandardTemplate = (TPDAoReportTemplate) report;

			AOReportCategory aoReportCategory = TemplateUtils.validateAoReportCategory(aoStandardTemplate.getAoReportCategory());
			wrapper = ((AOComponent) componentInstance).getNewReportTemplateDataWrapper(aoReportCategory);

		} else {
			wrapper = componentInstance.getNewReportTemplateDataWrapper(type);
		}

		// The casts below require every component to return a ReportTemplateDataWrapperV1 subtype
		// from getNewReportTemplateDataWrapper.
		wrapper.setApiObject(report);
		((ReportTemplateDataWrapperV1) wrapper).setComponentInterface(componentInstance);
		((ReportTemplateDataWrapperV1) wrapper).setTpdStorageArray(tpdStorageArray);

		// A schedule task is looked up only when the template has one; unscheduled reports leave
		// it unset in the wrapper. The data store result is cast to TPDReportScheduleTask, so the
		// UID must refer to one.
		if (report.getScheduleTaskUID() != null) {
			TPDReportScheduleTask reportScheduleTask = (TPDReportScheduleTask) TPDDataStore.getInstance().get(report.getScheduleTaskUID());
			((ReportTemplateDataWrapperV1) wrapper).setReportScheduleTask(reportScheduleTask);
		}

		return wrapper;

	}

	/**
	 * Checks a report definition without saving it: with a null reportUID it validates a new
	 * report from the request, otherwise an edit of the existing report, which must belong to the
	 * session user.
	 */
	@Override
	public CustomReportValidationV1 validateReport(URI baseUri, String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters,
			String reportUID) throws BaseException {
		ReportTemplateCreateWrapperV1 createTemplateWrapper = parameters.convert(ReportTemplateCreateWrapperV1.class);

		CustomReportValidationWrapperV1 customReportValidationWrapper = null;

		// When the draft is based on a parent report, that parent must suit the target array;
		// templates with no minimum supported version are accepted for any array.
		if (createTemplateWrapper.getParentReportUID() != null) {
			String parentReportUID = createTemplateWrapper.getParentReportUID();
			TPDPerformanceReportTemplate templateReport = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(parentReportUID,
					"Report");
			TPDStorageArray array = SystemUtil.getStorageArray((String) parameters.getValue("systemWWN"));
			if (templateReport.getMinSupporedVersion() != null && !templateReport.isValidTemplate(array)) {
				logger.error("Looks like the report ", templateReport.getUID(), " is invalid for the system " + array.getUID());

				// The parent check fails with status 403 and an extended message naming the
				// template and the array.
				throw new BaseException("Invalid report for the selected system ", 403)
						.setExtendedErrorMessage("PerformanceReports.CreateTemplate.0030",
								new String[]{templateReport.getName(), array.getName()});
			}
		}

		// True for a new report; flips to false below when an existing reportUID is given and is
		// passed to validate(isCreated) at the end.
		boolean isCreated = true;
		String componentName = null;
		String reportDataType = null;
		TPDBaseObject reportObject = null;
		String systemWWN = null;
		ComponentInterface componentInterface = null;

		String creationType = (String) parameters.getValue("creationType");

		// For an edit, component, data type and system come from the stored report rather than the
		// request, so a client cannot move an existing report to another component or array.
		if (reportUID != null) {

			reportObject = ValidationUtils.validateTemplateUID(reportUID, "Report Template");

			TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) reportObject;

			String loggedInUser = SessionCommunicator.getSessionUserName(baseUri, sessionToken);

			// Ownership check runs before anything is read from the stored report for validation.
			ValidationUtils.validateReportBelongsToUser(reportTemplate, loggedInUser);

			isCreated = false;
			componentName = reportTemplate.getComponentName();
			componentInterface = PerformanceReportsUtil.getComponentInterface(reportTemplate);
			reportDataType = reportTemplate.getDataType();
			systemWWN = reportTemplate.getArrayUID();

		} else {

			componentName = createTemplateWrapper.getComponentName();
			componentInterface = PerformanceReportsUtil.getComponentInterface(parameters);
			reportDataType = createTemplateWrapper.getReportDataType();
			// For a new report the target system comes from the request's systemWWN parameter.
			systemWWN = (String) parameters.getValue("systemWWN");

		}

		// creationType is optional in validation; when present it must pass
		// TemplateUtils.validateCreationType.
		if (creationType != null) {
			creationType = TemplateUtils.validateCreationType(creationType).toString();
		}

		PerformanceReportsComponent component = TemplateUtils.validateComponentName(componentName);

		PerformanceReportDataType dataType = TemplateUtils.validatePerformanceReportDataTypeValue(reportDataType);

		// Compare-by settings are checked against the same array the report targets, whether that
		// came from the stored report or the request.
		componentInterface.validateCompareByData(createTemplateWrapper.getIsCompareBySelected(), createTemplateWrapper.getCompareBy(),
				SystemUtil.getStorageArray(systemWWN));

		String arrayUserName = SessionCommunicator.getSessionUserName(baseUri, sessionToken);
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

		// Historical reports get a validator chosen by component: AO uses the region IO density
		// validator, MULTIPLE the system report validator, any other component the generic one.
		// Every other data type is validated as a live report.
		if (dataType.equals(PerformanceReportDataType.HISTORICAL)) {

			switch (component) {
				case AO :
					// The AO validator reads the request again in its own create shape, not the
					// generic createTemplateWrapper.
					customReportValidationWrapper = new RegionIODensityReportValidationWrapperV1(
							parameters.convert(RegionIODensityReportTemplateCreateWrapperV1.class));
					break;
				case MULTIPLE :
					customReportValidationWrapper = new SystemReportValidationWrapperV1(createTemplateWrapper, parameters);
					break;
				default :
					customReportValidationWrapper = new CustomReportValidationWrapperV1(createTemplateWrapper);
					break;
			}

		} else {
			LiveReportTemplateCreateWrapperV1 liveCreateTemplateWrapper = parameters.convert(LiveReportTemplateCreateWrapperV1.class);
			customReportValidationWrapper = new LiveReportValidationWrapperV1(liveCreateTemplateWrapper, parameters);

		}

		// Array, user name and existing report are set before validate(isCreated) runs;
		// reportObject is null when creating.
		customReportValidationWrapper.setTpdStorageArray(tpdStorageArray);
		customReportValidationWrapper.setArrayUserName(arrayUserName);
		customReportValidationWrapper.setExistingReport(reportObject);

		customReportValidationWrapper.validate(isCreated);

		return customReportValidationWrapper;

	}

	/**
	 * Creates a report from the request by resolving the component and optional sub-component and
	 * handing the parameters to that component's create executor.
	 */
	@Override
	public ApplicationTaskResponse createReport(URI reqBaseURI, String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters)
			throws BaseException {

		String componentName = (String) parameters.getValue("component");

		PerformanceReportsComponent component = TemplateUtils.validateComponentName(componentName);

		String subComponentName = (String) parameters.getValue("subComponentName");

		// The array user name is always set from the session into the parameters, replacing any
		// value the client sent.
		parameters.setParameters("arrayUserName", SessionCommunicator.getSessionUserName(reqBaseURI, sessionToken));

		String creationType = (String) parameters.getValue("creationType");

		// A missing creationType defaults to "private"; a supplied one is validated and SYSTEM is
		// refused with status 400, so users cannot create system reports here.
		if (creationType == null) {
			parameters.setParameters("creationType", "private");

		} else {
			creationType = TemplateUtils.validateCreationType(creationType).toString();

			if (creationType.equals(CreationType.SYSTEM.toString())) {
				throw new BaseException("Bad value for access type - " + creationType, 400)
						.setExtendedErrorMessage("PerformanceReports.CreateTemplate.0028", new String[]{creationType});
			}

		}

		PerformanceReportsSubComponent subComponent = null;
		if (subComponentName != null) {
			subComponent = TemplateUtils.validateSubComponentName(component, subComponentName);
		}

		ComponentInterface componentInstance = ComponentInstanceStore.getComponentInstance(component, subComponent);

		// The executor receives the parameters after the user name and default creation type have
		// been written into them.
		CreateOperationExecutor createReportExecutor = componentInstance.getCreateReportExecutorInstance(reqBaseURI, sessionToken, parameters);

		return createReportExecutor.execute();

	}

	/**
	 * Creates several reports at once from a list of template UIDs on one system, always as
	 * private reports of the session user.
	 */
	@Override
	public ApplicationTaskResponse createMultiReports(URI reqBaseURI, String sessionToken, JsonActionParameters<CreateDefaultReportV1> parameters)
			throws BaseException {

		String systemWWN = (String) parameters.getValue("systemWWN");

		CreateDefaultReportWrapperV1 createMultiWrapper = parameters.convert(CreateDefaultReportWrapperV1.class);

		// An empty template list is rejected with status 400 before any executor is built.
		if (createMultiWrapper.getTemplateList().isEmpty()) {
			throw new BaseException("Template UIDs are missing", 400)
					.setExtendedErrorMessage("PerformanceReports.CreateDefaultReport.0001", new String[]{});
		}

		CreateDefaultReportsExecutor multiReportsExecutor = new CreateDefaultReportsExecutor(reqBaseURI, sessionToken, systemWWN,
				createMultiWrapper.getTemplateList(), SessionCommunicator.getSessionUserName(reqBaseURI, sessionToken),
				CreationType.PRIVATE.toString());

		return multiReportsExecutor.execute();

	}

	/**
	 * Edits an existing report; the component comes from the stored report, and system-generated
	 * reports cannot be edited.
	 */
	@Override
	public ApplicationTaskResponse editReport(URI reqBaseURI, String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters,
			String reportUID) throws BaseException {

		TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(reportUID, "Report Template");

		// Checked first, so a system report is refused with status 400 whatever the request
		// contains.
		if (ValidationUtils.validateSystemReport(report)) {
			throw new BaseException("Cannot edit system generated report ", 400)
					.setExtendedErrorMessage("PerformanceReports.EditDefaultReport.0001", new String[]{});
		}

		String componentName = report.getComponentName();

		PerformanceReportsComponent component = TemplateUtils.validateComponentName(componentName);

		String subComponentName = report.getSubComponentName();
		PerformanceReportsSubComponent subComponent = null;
		if (subComponentName != null) {
			subComponent = TemplateUtils.validateSubComponentName(component, subComponentName);
		}

		String creationType = (String) parameters.getValue("creationType");

		// creationType is optional on edit; when given it is validated and SYSTEM is refused with
		// status 400, as in createReport.
		if (creationType != null) {
			creationType = TemplateUtils.validateCreationType(creationType).toString();

			if (creationType.equals(CreationType.SYSTEM.toString())) {
				throw new BaseException("Bad value for access type - " + creationType, 400)
						.setExtendedErrorMessage("PerformanceReports.CreateTemplate.0028", new String[]{creationType});
			}

		}

		ComponentInterface componentInstance = ComponentInstanceStore.getComponentInstance(component, subComponent);

		// The edit executor gets both the request parameters and the stored template it updates.
		UpdateOperationExecutor editReportExecutor = componentInstance.getEditReportExecutorInstance(reqBaseURI, sessionToken, parameters,
				report);

		return editReportExecutor.execute();

	}

	/**
	 * Starts a live report by resolving the report's component and letting that component build
	 * the start executor; the remote address is passed to it.
	 */
	@Override
	public ApplicationTaskResponse startLiveReport(URI reqBaseURI, String sessionToken, String reportUID, String remoteAddress)
			throws BaseException {

		TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(reportUID, "Report Template");

		String componentName = report.getComponentName();

		PerformanceReportsComponent component = TemplateUtils.validateComponentName(componentName);

		String subComponentName = report.getSubComponentName();
		PerformanceReportsSubComponent subComponent = null;
		if (subComponentName != null) {
			subComponent = TemplateUtils.validateSubComponentName(component, subComponentName);
		}

		ComponentInterface componentInstance = ComponentInstanceStore.getComponentInstance(component, subComponent);

		StartLiveReportExecutor startLiveReportExecutor = componentInstance.getStartLiveReportExecutorInstance(reqBaseURI, sessionToken,
				remoteAddress, report);

		return startLiveReportExecutor.execute();

	}

	/**
	 * Stopping needs no component lookup: a single StopLiveReportExecutor handles every report
	 * type.
	 */
	@Override
	public ApplicationTaskResponse stopLiveReport(URI reqBaseURI, String sessionToken, String reportUID, String remoteAddress)
			throws BaseException {

		TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(reportUID, "Report Template");

		StopLiveReportExecutor stopLiveReportExecutor = new StopLiveReportExecutor(reqBaseURI, sessionToken, remoteAddress, report);

		return stopLiveReportExecutor.execute();

	}

	/**
	 * Deletion of any number of reports is left entirely to DeleteReportsExecutor, including
	 * per-UID checks.
	 */
	@Override
	public ApplicationTaskResponse deleteReport(URI reqBaseURI, String sessionToken, List<String> reportUIDs) throws BaseException {

		DeleteReportsExecutor deleteReportsExecutor = new DeleteReportsExecutor(reqBaseURI, sessionToken, reportUIDs);

		return deleteReportsExecutor.execute();

	}

	/**
	 * Returns wrapper data for the reports about to be deleted; an empty or null UID list gives an
	 * empty list.
	 */
	@Override
	public ReportMultipleDeleteInfoWrapperV1 getMultiDeleteReportInfo(URI reqBaseURI, String sessionToken, List<String> reportUIDs)
			throws BaseException {
		ReportMultipleDeleteInfoWrapperV1 wrapper = new ReportMultipleDeleteInfoWrapperV1();
		wrapper.setReportDeleteInfo(this.getMultiReportInfo(reqBaseURI, sessionToken, reportUIDs));
		return wrapper;

	}

	@Override
	public ReportMultiInfoWrapperV1 getMultiSelectedReportInfo(URI reqBaseURI, String sessionToken, List<String> reportUIDs)
			throws BaseException {
		ReportMultiInfoWrapperV1 wrapper = new ReportMultiInfoWrapperV1();
		wrapper.setReportsInfo(this.getMultiReportInfo(reqBaseURI, sessionToken, reportUIDs));
		return wrapper;

	}

	/**
	 * Takes the UIDs as one comma-separated string; "a,b" becomes ["a", "b"], and since there is
	 * no trimming "a, b" yields " b" as the second UID.
	 */
	@Override
	public ApplicationTaskResponse updateReportVisibility(URI reqBaseURI, String sessionToken, String reportUIDs, boolean makePublic)
			throws BaseException {
		if (reportUIDs != null) {
			List<String> uids = Arrays.asList(reportUIDs.split(","));

			UpdateReportExecutor updateReportExecutor = new UpdateReportExecutor(reqBaseURI, sessionToken, uids, makePublic);
			return updateReportExecutor.execute();
		} else {
			// A null UID string is refused with status 400; an empty string still reaches the
			// executor as a list holding one empty UID.
			throw new BaseException("Unable to retrive report details ", 400)
					.setExtendedErrorMessage("PerformanceReports.EditDefaultReport.0001", new String[]{});
		}
	}

	/**
	 * Fetches the templates in one data store call and wraps each with a null storage array, so
	 * these wrappers carry no array; null or empty input returns an empty list.
	 */
	private List<ReportTemplateDataV1> getMultiReportInfo(URI reqBaseURI, String sessionToken, List<String> reportUIDs) throws BaseException {
		List<ReportTemplateDataV1> reportsInfoList = new ArrayList<ReportTemplateDataV1>();
		if (reportUIDs != null && !reportUIDs.isEmpty()) {
			IList<TPDPerformanceReportTemplate> seletedReports = TPDDataStore.getInstance().get(reportUIDs);
			if (seletedReports != null) {
				for (TPDPerformanceReportTemplate seletedReport : seletedReports) {
					ReportTemplateDataV1 reportTemplateData = this.getReportDataWrapper(seletedReport, null);
					reportsInfoList.add(reportTemplateData);
				}
			}
		}
		return reportsInfoList;
	}

	/**
	 * Copies an existing report for the session user onto the system named in the request,
	 * refusing templates whose minimum version that array does not meet.
	 */
	@Override
	public ApplicationTaskResponse createSimilarReport(URI reqBaseURI, String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters)
			throws BaseException {
		String reportUID = (String) parameters.getValue("reportUID");
		TPDPerformanceReportTemplate templateReport = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(reportUID, "Report");
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray((String) parameters.getValue("systemWWN"));
		// As in validateReport, only templates with a minimum supported version are checked
		// against the target array; the failure is a 403.
		if (templateReport.getMinSupporedVersion() != null && !templateReport.isValidTemplate(tpdStorageArray)) {
			logger.error("Looks like the report ", templateReport.getUID(), " is invalid for the system " + tpdStorageArray.getUID());

			throw new BaseException("Invalid report for the selected system ", 403)
					.setExtendedErrorMessage("PerformanceReports.CreateTemplate.0030",
							new String[]{templateReport.getName(), tpdStorageArray.getName()});
		}
		String componentName = templateReport.getComponentName();
		String subComponentName = templateReport.getSubComponentName();
		PerformanceReportsComponent component = TemplateUtils.validateComponentName(componentName);
		PerformanceReportsSubComponent subComponent = null;
		if (subComponentName != null) {
			subComponent = TemplateUtils.validateSubComponentName(component, subComponentName);
		}

		ComponentInterface componentInstance = ComponentInstanceStore.getComponentInstance(component, subComponent);

		// Real-time reports are copied by running the component's normal create flow with the
		// source UID as template and the template type set to custom.
		if (PerformanceReportDataType.REAL_TIME.toString().equalsIgnoreCase(templateReport.getDataType())) {
			// live report
			parameters.setParameters("templateUID", reportUID);
			parameters.setParameters("templateCategory", ValidationUtils.validatePerformanceReportCategory(templateReport.getReportCategory()));
			parameters.setParameters("template", ReportTemplateType.CUSTOM_TEMPLATE.toString());

			CreateOperationExecutor createReportExecutor = componentInstance.getCreateReportExecutorInstance(reqBaseURI, sessionToken, parameters);

			// A missing creationType becomes private; this is written into the same parameters
			// object the executor already holds.
			if (parameters.getValue("creationType") == null) {
				parameters.setParameters("creationType", CreationType.PRIVATE.toString());
			}

			return createReportExecutor.execute();
		}

		// historical report case
		TPDPerformanceReportTemplate clonedReport = templateReport.clone();
		// The clone gets new UIDs for the target array, that array's version string, the session
		// user as owner, private access and no schedule, so it never shares a schedule task with
		// the source.
		ExecutorUtils.setCreateReportUIDs(clonedReport, tpdStorageArray);
		clonedReport.setArrayVersion(tpdStorageArray.getVersion().toStringWithBuildAndPatch(false));
		clonedReport.setArrayUserName(SessionCommunicator.getSessionUserName(reqBaseURI, sessionToken));
		clonedReport.setCreationType("private");
		clonedReport.setScheduleTaskUID(null);

		// The clone is saved through the edit executor, given a create task name so the task list
		// shows "Create report <name>"; the localized text replaces the default when a translation
		// exists.
		UpdateOperationExecutor editReportExecutor = componentInstance.getEditReportExecutorInstance(reqBaseURI, sessionToken, parameters,
				clonedReport);
		String reportName = (String) parameters.getValue("reportName");
		String defaultTaskName = String.format("Create report %s", reportName);
		String localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskName.CREATE_REPORT",
				defaultTaskName, reportName);
		return editReportExecutor.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 0);
	}

	/**
	 * Lists the accessible arrays the template can run on: every array when it has no minimum
	 * supported version, otherwise only those that isValidTemplate accepts.
	 */
	@Override
	public List<SystemV1> getSystems(URI reqBaseURI, String sessionToken, String templateUID) throws BaseException {
		TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) ValidationUtils.validateTemplateUID(templateUID,
				"Report Template");

		List<TPDStorageArray> accessibleArrays = SystemUtil.getAccessibleArrays(reqBaseURI, sessionToken);
		List<SystemV1> systems = new ArrayList<>();
		for (TPDStorageArray array : accessibleArrays) {
			if (report.getMinSupporedVersion() == null || report.isValidTemplate(array)) {
				// Each system entry carries only the array's name and UID as its WWN.
				SystemV1 system = new SystemsDataWrapperV1();
				system.setSystemName(array.getName());
				system.setSystemWWN(array.getUID());
				systems.add(system);
			}

		}
		return systems;
	}
}
