/*
 * Holds the physical disk options of a report template create request on top of the base create
 * wrapper's fields: disk speeds, disk types and disk ids as single strings, plus a capacity flag.
 * The values live only in this object's own fields. Equality and hashing combine them with the
 * inherited state, so two requests compare by content.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDReportTemplateCreateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Wrapper class for PDReportTemplateCreateDataV1
 */
public class PDReportTemplateCreateDataWrapperV1 extends ReportTemplateCreateWrapperV1 implements PDReportTemplateCreateDataV1 {

    private String diskSpeeds;
    private String diskTypes;
    private String diskIds;
    /**
     * A boxed Boolean, so it stays null when no capacity choice was given; getCapacity returns it
     * unchanged.
     */
    private Boolean isCapacity;

    @Override
    public String getDiskSpeeds() {
        return diskSpeeds;
    }

    @Override
    public void setDiskSpeeds(String diskSpeeds) {
        this.diskSpeeds = diskSpeeds;
    }

    @Override
    public String getDiskTypes() {
        return diskTypes;
    }

    @Override
    public void setDiskTypes(String diskTypes) {
        this.diskTypes = diskTypes;
    }

    @Override
    public String getDiskIds() {
        return diskIds;
    }

    @Override
    public void setDiskIds(String diskIds) {
        this.diskIds = diskIds;
    }

    @Override
    public Boolean getCapacity() {
        return isCapacity;
    }

    @Override
    public void setCapacity(Boolean capacity) {
        this.isCapacity = capacity;
    }

    @Override
    public int hashCode() {
        // Mixes the superclass hash with the same four fields that equals compares, so equal
        // objects hash alike.
        return Objects.hash(super.hashCode(), diskSpeeds, diskTypes, diskIds, isCapacity);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        else if (obj == this) {
            return true;
        }
        else if (obj.getClass() != this.getClass()) {
            return false;
        }
        else {
            PDReportTemplateCreateDataWrapperV1 rhs = (PDReportTemplateCreateDataWrapperV1) obj;
            return new EqualsBuilder()
                    .appendSuper(super.equals(obj))
                    .append(this.diskIds, rhs.diskIds)
                    .append(this.diskSpeeds, rhs.diskSpeeds)
                    .append(this.diskTypes, rhs.diskTypes)
                    .append(this.isCapacity, rhs.isCapacity)
                    .isEquals();
        }
    }

}
