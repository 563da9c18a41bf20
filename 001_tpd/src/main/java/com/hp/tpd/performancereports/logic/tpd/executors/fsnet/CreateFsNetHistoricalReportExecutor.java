/*
 * Builds a new historical FS Net performance report by supplying the FS Net hooks of the generic
 * create executor. The hooks share the inherited report, createWrapper, reqBaseURI and array
 * fields. ExecutorUtils sets the FS Net default at-time properties and the object selection, and
 * TemplateUtils validates the category before the FS Net rel and service names are set.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.fsnet;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.FsNetReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDFsNetReportTemplate;

import java.net.URI;

/**
 * FS Net Create Report Executor
 */
public class CreateFsNetHistoricalReportExecutor extends CreateHistoricalReportExecutor {	

	/**
	 * C'tor
	 * @param reqBaseURI
	 * @param sessionToken
	 * @param systemWWN
	 * @param createWrapper
	 * @param componentInstance
	 * @throws BaseException
	 */
	public CreateFsNetHistoricalReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN, ReportTemplateCreateWrapperV1 createWrapper, ComponentInterface componentInstance) throws BaseException {
		// The arguments are passed unchanged to the base constructor, which the hooks below depend
		// on for the report, wrapper, URI and array.
		super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
	}

	@Override
	protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
		// The FS Net edit executor calls this same helper, so both paths give matching defaults
		// for a category.
		ExecutorUtils.updateDefaultFsNetAtTimeProperties(reportCategory, super.report);
	}
	
	@Override
	protected void setObjectSelection() throws BaseException {
		// Selection goes through updateFsHistoricalObjectSelection, the same helper the NFS
		// executors use, but with the FS Net wrapper and TPDFsNetReportTemplate types. A wrong
		// runtime type for either argument throws ClassCastException. Any result from the helper
		// is ignored here.
		ExecutorUtils.updateFsHistoricalObjectSelection((FsNetReportTemplateCreateWrapperV1)super.createWrapper,
														(TPDFsNetReportTemplate) super.report,
														super.reqBaseURI,
														super.getSessionToken(),
														super.array);
	}

	@Override
	protected void setRelAndServiceName() throws BaseException {
		// If validation throws, the rel and service names are not written.
		TemplateUtils.validateReportCategory(super.createWrapper.getReportCategory());
		
		super.report.setRelName("fsnetviewperformancehistorical"); 
		super.report.setServiceName("performancereportsviewfsnetservice");
	}
}
