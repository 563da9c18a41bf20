/*
 * Extends the remote copy template request with volume-level selections: a stat type and its
 * ordering, modes, groups and volume sets, all kept as unparsed strings. Equality and hash cover
 * these five fields plus everything the remote copy parent compares.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.RemoteCopyVolumeReportTemplateCreateV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class RemoteCopyVolumeReportTemplateCreateWrapperV1 extends RemoteCopyReportTemplateCreateWrapperV1
		implements RemoteCopyVolumeReportTemplateCreateV1 {

    private String statType;
    private String statTypeOrderBy;
    /**
     * Backs getRCModes and setRCModes, whose names differ from the field name.
     */
    private String modes;
    /**
     * Backs getRCGroups and setRCGroups.
     */
    private String groups;
    private String vvSets;

    @Override
    public String getStatType() {
        return this.statType;
    }

    @Override
    public void setStatType(final String statType) {
        this.statType = statType;
    }

    @Override
    public String getStatTypeOrderBy() {
        return statTypeOrderBy;
    }

    @Override
    public void setStatTypeOrderBy(final String orderBystatType) {
        this.statTypeOrderBy = orderBystatType;

    }

    @Override
    public String getRCModes() {
        return this.modes;
    }

    @Override
    public void setRCModes(final String rcModes) {
        this.modes = rcModes;

    }

    @Override
    public String getRCGroups() {
        return this.groups;
    }

    @Override
    public void setRCGroups(final String rcGroups) {
        this.groups = rcGroups;
    }

    @Override
    public String getVvSets() {
        return vvSets;
    }

    @Override
    public void setVvSets(final String vvSets) {
        this.vvSets = vvSets;
    }

    @Override
    public int hashCode() {
        // The parent hash already covers rcTargets, so adding the five volume fields here hashes
        // every field that equals compares.
        return Objects.hash(super.hashCode(), this.statType, this.statTypeOrderBy, this.modes, this.groups, this.vvSets);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // An exact class match keeps a plain remote copy template from equaling a volume one.
        if (o.getClass() != this.getClass()) {
            return false;
        }

        final RemoteCopyVolumeReportTemplateCreateWrapperV1 rhs = (RemoteCopyVolumeReportTemplateCreateWrapperV1) o;
        // super.equals checks rcTargets and the inherited state before the five volume fields are
        // compared. Nulls on both sides count as equal.
        return new EqualsBuilder()
                .appendSuper(super.equals(rhs))
                .append(this.statType, rhs.statType)
                .append(this.statTypeOrderBy, rhs.statTypeOrderBy)
                .append(this.modes, rhs.modes)
                .append(this.groups, rhs.groups)
                .append(this.vvSets, rhs.vvSets)
                .isEquals();
    }

}
