/*
 * Exposes the CPG, disk-type and RAID-type filters of a stored CPG report template, reading them
 * from the wrapped API object on every call rather than keeping fields of its own.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.cpg.CpgReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDCpgReportTemplate;

/**
 * Report Template Data Wrapper
 */
public class CpgReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1 implements CpgReportTemplateDataV1 {

  @Override
  public String getCpgs() {
      // getApiObject() must return a TPDCpgReportTemplate, or this and the other getters throw
      // ClassCastException; no value is cached between calls.
      return ((TPDCpgReportTemplate) super.getApiObject()).getCpgs();
    }

  // Values are read from the underlying template, so the setters ignore their input
  @Override
  public void setCpgs(String cpgs) {
   }

  @Override
  public String getDiskTypes() {
      return ((TPDCpgReportTemplate) super.getApiObject()).getDiskTypes();
    }

  @Override
  public void setDiskTypes(String diskTypes) {
   }

  @Override
  public String getRaidTypes() {
      return ((TPDCpgReportTemplate) super.getApiObject()).getRaidTypes();
    }

  @Override
  public void setRaidTypes(String raidTypes) {
   }

}
