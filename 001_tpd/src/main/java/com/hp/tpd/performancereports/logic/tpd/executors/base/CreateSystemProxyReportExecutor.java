/*
 * Creates a system health report that acts as a proxy over several per-component historical
 * reports, as a user task. The constructor resolves the session user, builds an empty shadow
 * template from the request's "type" and converts the parameters into a create wrapper.
 * createShadowObjects registers the shadow, then createActualObject builds each internal report,
 * collects their UIDs into maps and builds the real report under the shadow's UID and ID.
 * executeCreate then posts the collected messages, caches the report, applies its schedule and
 * waits for the real object. executeCreate reads report and internalReportMessages, which only
 * createActualObject fills, so the shadow step must come first.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.schedulers.ScheduledReportTask;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.SystemReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleManager;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.ComponentCategoryID;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CreateSystemProxyReportExecutor extends CreateOperationExecutor {

	private JsonActionParameters<ReportTemplateCreateV1> parameters;
	private String sessionToken;
	private TPDSystemHealthReportTemplate report;
	/**
	 * Placeholder registered before the real report exists; createActualObject later copies its
	 * UID and ID onto report, and it receives report's base properties back.
	 */
	protected TPDSystemHealthReportTemplate shadowReport;
	private ComponentInterface componentInstance;
	/**
	 * Resolved once from the session in the constructor and reused for caching the report and for
	 * its schedule information.
	 */
	private String arrayUserName;
	private SystemReportTemplateCreateWrapperV1 createWrapper;
	/**
	 * Filled per internal report that succeeds in createActualObject, but only posted to the task
	 * in executeCreate.
	 */
	private List<String> internalReportMessages = new ArrayList<String>();
	
	
	public CreateSystemProxyReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN, JsonActionParameters<ReportTemplateCreateV1> parameters, ComponentInterface componentInstance) throws BaseException {
		super(reqBaseURI, sessionToken, systemWWN, TPDNotificationSubType.SYSTEM_REPORTER_GENERAL);
		this.parameters = parameters;
		this.sessionToken = sessionToken;
		this.componentInstance = componentInstance;
		arrayUserName = SessionCommunicator.getSessionUserName(reqBaseURI, getSessionToken());
		
		String dataType = (String) parameters.getValue("type");
		// Built from the same "type" value that createActualObject later uses for report, so
		// shadow and real report are the same template class.
		shadowReport = (TPDSystemHealthReportTemplate)componentInstance.getNewReportTemplateInstance(dataType);
		
		intializeCreateWrapper() ;
	}
	
	private void intializeCreateWrapper() throws BaseException{
		createWrapper = (SystemReportTemplateCreateWrapperV1) parameters.convert(SystemReportTemplateCreateWrapperV1.class);
	}

	
	/* (non-Javadoc)
	 * @see com.hp.tpd.automation.intercomm.CreateOperationExecutor#execute()
	 * Overriding it to define the localized task name
	 */
	public ApplicationTaskResponse execute() throws BaseException {
		String reportName =  parameters.getValue("reportName").toString();
		String defaultTaskName = String.format("Create report %s", reportName);
		// Looks up the localized task name by key, falling back to the English default with the
		// report name filled in; the task is started with 0 as its step count.
		String localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskName.CREATE_REPORT", defaultTaskName, reportName);
		return (super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 0));
	}
		
	
	@Override
	protected void executeCreate() throws Exception {
		// Replays the per-component success messages gathered during shadow creation, before the
		// report is cached and scheduled.
		internalReportMessages.stream().forEach(message -> updateApplicationTask(message));
		ExecutorUtils.storeReportInCache(report, reqBaseURI, arrayUserName, sessionToken);

		updateScheduleDetailsAndStart();
		
		super.waitForRealSINGLEObjectToAppear(TPDPerformanceReportTemplate.class);
		
	}
	
	@Override
	protected void createShadowObjects() throws BaseException {
		// The dummy operation is built from the requested report name and this array's UID.
		initShadowObject(shadowReport.createDummySysReporterOp(createWrapper.getReportName(), array.getArrayUID()), null, shadowReport);
		
		try {
			createActualObject();
			// Copies the finished report's base properties onto the shadow so it reflects what was
			// actually built.
			shadowReport.setBaseProperties(report);
		} catch (Exception ex) {
			throw new BaseException("Error creating shadow object: " + shadowReport.getUID(), ex);
		}	
	}
	
	
	private void createActualObject() throws Exception {
		
		// Each element is read as a LinkedHashMap describing one component's historical report.
		ArrayList<Object> internalParams = (ArrayList<Object>) parameters.getValue("internalReports");
		List<String> internalReportsUIDs = new ArrayList<String>();
		Map<ComponentCategoryID, String> componentCategoryToInternalReportsMap = new HashMap<ComponentCategoryID, String>();
		Map<String, List<ComponentCategoryID>> reportCategoryToComponentCategoriesMap = new HashMap<String, List<ComponentCategoryID>>();
		
		for (int i=0 ; i<internalParams.size() ;i++ ) {
			LinkedHashMap<String, Object> paramsMap = (LinkedHashMap<String, Object>) internalParams.get(i);
			
			try {
				// Each entry gets its own creation call; the executor returned is read as a
				// CreateReportExecutor to reach the internal template it built.
				CreateOperationExecutor createReportExecutor = ExecutorUtils.createHistoricalInternalReports(parameters, paramsMap, reqBaseURI, sessionToken);
				TPDPerformanceReportTemplate internalReport = ((CreateReportExecutor)createReportExecutor).report;
				internalReportsUIDs.add(internalReport.getUID());
				updateComponentCategoryToInternalReportsMap(componentCategoryToInternalReportsMap, internalReport);
				updateReportCategoryToComponentCategoriesMap(reportCategoryToComponentCategoriesMap, internalReport);
				
				String localizedComponentName = PerformanceReportsUtil.getLocalizedComponentCategoryName(internalReport);
				LocalizedMetadataV1 reportCategory = PerformanceReportsUtil.getLocalizedReportCategoryMetaData(internalReport.getReportCategory());
				String updateMsg = ExecutorUtils.getHistoricalInternalReportUpdateMsg(paramsMap);
				logger.info("Internal report created Successfully. " + updateMsg);
				String localizedMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.SYSTEM_ADD_INTERNAL_REPORT", 
						localizedComponentName + reportCategory.getLocalizedText() + " component added to report Successfully", localizedComponentName, reportCategory.getLocalizedText());
				internalReportMessages.add(localizedMessage);
	
			} catch (Exception e) {
				String errorMsg = ExecutorUtils.getHistoricalInternalReportUpdateMsg(paramsMap);
				logger.error("Unable to create internal report for component category " + errorMsg);
				logger.error("Reason: " + e.getMessage());
			}
		
		}//end of for loop - creating historical report
		
		String dataType = (String) parameters.getValue("type");
		// A fresh instance, separate from shadowReport, which receives the proxy content.
		report = (TPDSystemHealthReportTemplate)componentInstance.getNewReportTemplateInstance(dataType);
		
		// The report category is set to the performance category whatever the request carried.
		createWrapper.setReportCategory(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.name());
			
		ExecutorUtils.createProxyReport(internalReportsUIDs, componentCategoryToInternalReportsMap, reportCategoryToComponentCategoriesMap, report, componentInstance, createWrapper, super.array);
		// Gives the real report the shadow's identity and this array's UID and parent UID, so it
		// takes over the shadow's UID.
		if(shadowReport != null && shadowReport.getUID() != null)
		{
			report.setUID(shadowReport.getUID());
			report.setID(shadowReport.getID());
			report.setArrayUID(array.getArrayUID());
			report.setParentUID(array.getParentUID());
		}

	}

	/**
	 * Groups component categories by report category; for example, two internal reports with
	 * category "A" and one with "B" give "A" a list of two IDs and "B" a list of one, in creation
	 * order.
	 */
	private void updateReportCategoryToComponentCategoriesMap(Map<String, List<ComponentCategoryID>> reportCategoryToComponentCategoriesMap, TPDPerformanceReportTemplate internalReport) {
		String reportCategory = internalReport.getReportCategory();
		ComponentCategoryID componentCategoryID = new ComponentCategoryID(internalReport);
		if(!reportCategoryToComponentCategoriesMap.containsKey(reportCategory)){
			List<ComponentCategoryID> componentCategoryIDs = new ArrayList<ComponentCategoryID>();
			componentCategoryIDs.add(componentCategoryID);
			reportCategoryToComponentCategoriesMap.put(reportCategory, componentCategoryIDs);
		}
		else{
			reportCategoryToComponentCategoriesMap.get(reportCategory).add(componentCategoryID);
		}
		
	}

	/**
	 * Keyed by ComponentCategoryID, so a later internal report whose key equals an earlier one
	 * replaces that UID in the map.
	 */
	private void updateComponentCategoryToInternalReportsMap(Map<ComponentCategoryID, String> componentCategoryToInternalReportsMap, TPDPerformanceReportTemplate internalReport) {
		ComponentCategoryID componentCategoryID = new ComponentCategoryID(internalReport);
		componentCategoryToInternalReportsMap.put(componentCategoryID, internalReport.getUID());
	}


	@Override
	protected void shadowObjectsExtraAfterCreate() {
		//Do Nothing
	}
	
	protected void shadowObjectsExtraBeforeRemove() {
		//Do Nothing
	}

	/**
	 * Path parts come from the shadow report's plugin, service and relation names, while the array
	 * UID and object UID come from the object passed in.
	 */
	protected String buildShadowObjectURI(TPDBaseObject shadowObject) throws BaseException {
		
		return super.buildShadowObjectURI(shadowReport.getPluginName(), shadowReport.getServiceName(), shadowReport.getRelName(),
				shadowObject.getArrayUID(), shadowObject.getUID());
	}
	
	@Override
	protected CacheValidationParams getWaitForObjectValidationParams() {
		CacheValidationParams validationParams = new CacheValidationParams(this);
		// The wait matches the new object by the name given in the create request.
		validationParams.objectNames.add(createWrapper.getCreateObject().getName());
		
		return validationParams;
		
	}
	
	private void updateScheduleDetailsAndStart() throws BaseException {
	
			// Schedule details from the request are applied to the report before the scheduler
			// check reads its schedule task UID.
			ScheduleUtils.updateScheduleInformation(createWrapper.getScheduleInfo(), report, array, arrayUserName);
	
			checkAndStartScheduler();

	}

	protected void checkAndStartScheduler() throws BaseException {
		AuditEntry entry = null;
				
		// A null schedule task UID means the report has no schedule, so nothing is started or
		// audited.
		String scheduleTaskUID = report.getScheduleTaskUID();
		if (scheduleTaskUID != null){
			TPDReportScheduleTask scheduleInfo = (TPDReportScheduleTask)TPDDataStore.getInstance().get(scheduleTaskUID);
			// The localized message has an empty default and takes the schedule's name as its
			// argument.
			updateApplicationTask(PerformanceReportsUtil.getLocalizedString("PerformanceReports.OperationTaskMessage.START_REPORT_SCHEDULER", "", scheduleInfo.getName()));

			ScheduledReportTask reportSchedulerCommand = new ScheduledReportTask(scheduleInfo);
			TPDReportScheduleManager.getInstance().createSchedule(scheduleInfo, reportSchedulerCommand, false);

			String arrayFullName = TPDApi.getInstance().getArrayName(report.getArrayUID());
			// The audit records a successful CREATE of a report schedule, keyed by the schedule's
			// UID, with its string form as detail.
			entry = new AuditEntry(arrayFullName, report.getArrayUserName(), getSessionToken(),
					"CREATE", "Report Schedule", scheduleInfo.getUID(),
					"SUCCESS", "INFO", scheduleInfo.toString());
			
			AuditLogger.log(super.reqBaseURI, super.getSessionToken(),entry);
		
		}
	}
	
	
	
	
}
