/*
 * Builds and runs a report export task for a stored template, and later hands back the location of
 * the exported file. createExportReport resolves the template through ValidationUtils and picks an
 * executor by template type: system health templates get a MultiComponentExportReportExecutor, and
 * all others get a plain ExportReportExecutor. The executor's response is returned unchanged.
 * getExportReportPath reads the generated-report entry stored under a task UID, copies its export
 * file location into a wrapper, and then asks the data store to remove the entries under that task
 * UID.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.performancereports.logic.tpd.executors.base.ExportReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.MultiComponentExportReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.ExportReportViewLogic;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ExportReportCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ExportReportDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ExportReportDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import javax.ws.rs.core.UriInfo;

public class DeviceExportReportViewLogicV1 implements ExportReportViewLogic {

  @Override
  public ApplicationTaskResponse createExportReport(UriInfo uriInfo, String sessionToken,
      String systemWWN, String reportUID, JsonActionParameters<ExportReportCreateV1> parameters)
      throws BaseException {

    // Template validation happens inside getExecutor, so a bad UID throws before any executor is
    // built or run.
    ExportReportExecutor executor = getExecutor(uriInfo, sessionToken, systemWWN, reportUID, parameters);
    return executor.execute();
  }

  @Override
  public ExportReportDataV1 getExportReportPath(UriInfo uriInfo, String sessionToken,
      String reportUID, String taskUID) throws BaseException {

    ExportReportDataWrapperV1 exportData = new ExportReportDataWrapperV1();
    // A null task UID skips the data store entirely and returns a wrapper with no location set; so
    // does a lookup that finds nothing.
    if (taskUID != null) {
      IList<TPDGenScheduleReport> genScheduleReports =
          TPDDataStore.getInstance().get(TPDGenScheduleReport.class, taskUID);
      if (genScheduleReports != null && genScheduleReports.size() > 0) {
        // Only the first entry is used; any further entries under the same task UID are ignored
        // but removed with it below.
        TPDGenScheduleReport exportReport = genScheduleReports.getFirst();
        exportData.setExportReportLocation(exportReport.getExportFileLocation());
        // The location is copied before this removal, so the returned wrapper still holds it even
        // though the stored entry is gone.
        TPDDataStore.getInstance().removeByParent(TPDGenScheduleReport.class, taskUID);
      }
    }
    return exportData;
  }

  private ExportReportExecutor getExecutor(UriInfo uriInfo, String sessionToken,
      String systemWWN, String reportUID, JsonActionParameters<ExportReportCreateV1> parameters)
      throws BaseException {
    TPDBaseObject report =
        ValidationUtils.validateTemplateUID(reportUID, "Report Template",
            uriInfo.getBaseUri(), sessionToken, systemWWN);
    ExportReportExecutor executor = null;
    // Subclasses of the health template also take the multi-component path; a null result from
    // validation fails instanceof and falls to the plain executor.
    if (report instanceof TPDSystemHealthReportTemplate) {
      executor =
          new MultiComponentExportReportExecutor(uriInfo, sessionToken, systemWWN, reportUID,
              parameters);
    } else {
      executor =
          new ExportReportExecutor(uriInfo, sessionToken, systemWWN, reportUID, parameters);
    }

    return executor;
  }
}
