/*
 * Carries the disk-type and RAID-type filter strings used when creating a CPG report template, on
 * top of the inherited creation data.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.cpg.CPGReportTemplateCreateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class CPGReportTemplateCreateDataWrapperV1 extends ReportTemplateCreateWrapperV1
    implements CPGReportTemplateCreateDataV1 {


  private String diskTypes;
  private String raidTypes;

  @Override
  public String getDiskTypes() {
    return diskTypes;
  }

  @Override
  public void setDiskTypes(String diskTypes) {
    this.diskTypes = diskTypes;
  }

  @Override
  public String getRaidTypes() {
    return raidTypes;
  }

  @Override
  public void setRaidTypes(String raidTypes) {
    this.raidTypes = raidTypes;
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), diskTypes, raidTypes);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null)
      return false;

    if (obj == this)
      return true;

    // Requires an exact class match, so a subclass instance never equals this one, even with the
    // same field values.
    if (obj.getClass() != this.getClass())
      return false;

    
    CPGReportTemplateCreateDataWrapperV1 rhs = (CPGReportTemplateCreateDataWrapperV1) obj;

    // Inherited equality is combined with both filter strings, the same fields hashCode uses, so
    // equal objects always hash alike.
    return new EqualsBuilder().appendSuper(super.equals(obj)).append(raidTypes, rhs.raidTypes)
        .append(diskTypes, rhs.diskTypes).isEquals();
  }
}
