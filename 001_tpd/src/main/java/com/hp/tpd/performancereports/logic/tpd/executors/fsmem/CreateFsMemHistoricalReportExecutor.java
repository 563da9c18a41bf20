/*
 * Builds a new historical FS Mem performance report by supplying the FS Mem specific hooks of the
 * generic create executor. The report, createWrapper, reqBaseURI and array fields are inherited
 * and shared by all three hooks. Each hook hands its work to a helper: ExecutorUtils sets the
 * default at-time properties and resolves the object selection, and TemplateUtils checks the
 * category before the rel and service names are written onto the report.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.fsmem;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsmem.FsMemReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;

import java.net.URI;

/**
 * FS Mem Create Report Executor
 */
public class CreateFsMemHistoricalReportExecutor extends CreateHistoricalReportExecutor {

	/**
	 * C'tor
	 * @param reqBaseURI
	 * @param sessionToken
	 * @param systemWWN
	 * @param createWrapper
	 * @param componentInstance {@link ComponentInterface}
	 * @throws BaseException
	 */
	public CreateFsMemHistoricalReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN, ReportTemplateCreateWrapperV1 createWrapper, ComponentInterface componentInstance) throws BaseException {
		// All five arguments go unchanged to the base constructor, and the hooks below read the
		// URI, wrapper and report back through inherited fields.
		super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
	}

	@Override
	protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
		// This is the same FS Mem helper the edit executor calls, so a created report and an
		// edited report get the same at-time defaults for a given category.
		ExecutorUtils.updateDefaultFsMemAtTimeProperties(reportCategory, super.report);
	}

	@Override
	protected void setObjectSelection() throws BaseException {
		// Both casts assume an FS Mem create wrapper and a TPDFsReportTemplate report, and any
		// other type throws ClassCastException. The helper's result is dropped here, while the
		// edit executor returns it.
		ExecutorUtils.updateFsMemHistoricalObjectSelection((FsMemReportTemplateCreateWrapperV1)super
																			.createWrapper,
															(TPDFsReportTemplate) super.report,
															super.reqBaseURI,
															super.getSessionToken(),
															super.array);
	}

	@Override
	protected void setRelAndServiceName() throws BaseException {
		// If this validation throws, the two setters below never run.
		TemplateUtils.validateReportCategory(super.createWrapper.getReportCategory());
		
		super.report.setRelName("fsmemviewperformancehistorical"); 
		super.report.setServiceName("performancereportsviewfsmemservice");
	}

}
