/*
 * Builds a new historical FS NFS performance report by supplying the NFS hooks of the generic
 * create executor. The hooks share the inherited report, createWrapper, reqBaseURI and array
 * fields. ExecutorUtils sets the NFS default at-time properties and the object selection, and
 * TemplateUtils validates the category before the NFS rel and service names are assigned.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.fsnfs;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.FsReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;

import java.net.URI;

/**
 * FS NFS Create Report Executor
 */
public class CreateFsNfsHistoricalReportExecutor extends CreateHistoricalReportExecutor {

	/**
	 * This constructor takes the same five arguments as the other create executors and passes them
	 * all unchanged to the base class.
	 */
	public CreateFsNfsHistoricalReportExecutor(URI reqBaseURI, String sessionToken, String systemWWN, ReportTemplateCreateWrapperV1 createWrapper, ComponentInterface componentInstance) throws BaseException {
		super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
	}

	@Override
	protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
		// The NFS edit executor calls this same helper, so both paths give the same at-time
		// defaults for a category.
		ExecutorUtils.updateDefaultFsNfsAtTimeProperties(reportCategory, super.report);
	}

	@Override
	protected void setObjectSelection() throws BaseException {
		// This call uses the generic FS wrapper type and TPDFsReportTemplate, the same report
		// template type the FS Mem executor uses. A mismatched runtime type throws
		// ClassCastException. Any value the helper returns is ignored here.
		ExecutorUtils.updateFsHistoricalObjectSelection((FsReportTemplateCreateWrapperV1)super.createWrapper, 
				(TPDFsReportTemplate) super.report, 
				super.reqBaseURI, 
				super.getSessionToken(),
				super.array);

	}

	@Override
	protected void setRelAndServiceName() throws BaseException {
		// A throw from this check stops the method before either name is set.
		TemplateUtils.validateReportCategory(super.createWrapper.getReportCategory());
		
		// The rel name and the service name below are set as a pair, so a change to one should be
		// checked against the other.
		super.report.setRelName("fsnfsviewperformancehistorical"); 
		super.report.setServiceName("performancereportsviewfshareservice");
	}

}
