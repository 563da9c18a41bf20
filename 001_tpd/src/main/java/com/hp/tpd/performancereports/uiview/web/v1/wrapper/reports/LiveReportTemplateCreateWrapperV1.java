/*
 * Report template create request for live reports that adds pollingInterval, liveValueType, the
 * isLiveRestart flag and a list of internalReports to the fields of ReportTemplateCreateWrapperV1.
 * Values are stored and returned exactly as given, with no checks or conversion. hashCode and
 * equals extend the parent versions and include all four fields, and the nested reports are
 * compared element by element in list order.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class LiveReportTemplateCreateWrapperV1 extends ReportTemplateCreateWrapperV1
        implements LiveReportTemplateCreateV1 {

    /**
     * Kept as text; this class does no parsing or range checking.
     */
    private String pollingInterval;

    private String liveValueType;

    /**
     * A boxed Boolean, so it has three states: true, false, or null when unset.
     */
    private Boolean isLiveRestart;

    /**
     * Nested live report requests, typed by their interface.
     */
    private List<LiveReportTemplateCreateV1> internalReports;

    /*
     * (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1#getPollingInterval()
     */
    @Override
    public String getPollingInterval() {

        return pollingInterval;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1#setPollingInterval(java.
     * lang.String)
     */
    @Override
    public void setPollingInterval(String pollingInterval) {
        this.pollingInterval = pollingInterval;
    }

    /*
     * (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1#getLiveValueType()
     */
    @Override
    public String getLiveValueType() {
        return liveValueType;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1#setLiveValueType(java.
     * lang.String)
     */
    @Override
    public void setLiveValueType(String liveValueType) {
        this.liveValueType = liveValueType;
    }

    /*
     * (non-Javadoc)
     * @see com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1#getIsLiveRestart()
     */
    @Override
    public Boolean getIsLiveRestart() {
        return isLiveRestart;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1#setIsLiveRestart(java.
     * lang.Boolean)
     */
    @Override
    public void setIsLiveRestart(Boolean isLiveRestart) {
        this.isLiveRestart = isLiveRestart;
    }

    @Override
    public List<LiveReportTemplateCreateV1> getInternalReports() {
        return internalReports;
    }

    @Override
    public void setInternalReports(List<LiveReportTemplateCreateV1> internalReports) {
        // Keeps the caller's list itself, so later changes to that list show through the getter.
        this.internalReports = internalReports;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The list hash depends on each element's hash and its position, so reordering
        // internalReports changes the result.
        return Objects.hash(super.hashCode(), pollingInterval,
                liveValueType, isLiveRestart, internalReports);
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // The exact class check keeps this type from equalling a sibling subclass of
        // ReportTemplateCreateWrapperV1 with the same base fields.
        if (obj.getClass() != getClass()) {
            return false;
        }
        LiveReportTemplateCreateWrapperV1 rhs = (LiveReportTemplateCreateWrapperV1) obj;
        // Lists are equal only when they have the same elements in the same order; a null list
        // equals only another null list.
        return new EqualsBuilder().appendSuper(super.equals(rhs)).append(pollingInterval, rhs.pollingInterval)
                .append(liveValueType, rhs.liveValueType).append(isLiveRestart, rhs.isLiveRestart)
                .append(internalReports, rhs.internalReports).isEquals();
    }

}
