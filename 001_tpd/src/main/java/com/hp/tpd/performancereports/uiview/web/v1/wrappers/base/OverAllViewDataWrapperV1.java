/*
 * Holds the data for a performance report view (identity, type, details, creation info, status,
 * error text and metadata) and serves it through OverAllViewDataV1. Most accessors simply store
 * and return fields. The date-pattern, locale and datetime getters instead read the formatLocale
 * header from the client session on each call, and the date-pattern and datetime getters also
 * write into fields that equals and hashCode use. Equality and hashing cover all fifteen fields,
 * and ordering compares hash codes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.InteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.PHPDatetimeV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportDetailsV1;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.hp.tpd.systemreporter.SRStatsRequestState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllViewDataWrapperV1 extends BaseGetWrapper<OverAllViewDataWrapperV1> implements OverAllViewDataV1
{
    private String type;

    private String UID;

    private String reportName;

    private ReportDetailsV1 reportDetails;

    private String performanceReportDataType;

    /**
     * Every getDataTimePattern call overwrites this field, so its value, and this object's hash,
     * depend on when that getter last ran and with which locale and preference.
     */
    private String dateTimePattern;

    private String locale;

    private PHPDatetimeV1 phpDatetime;

    private String creationType;

    private String arrayUser;

    private boolean isSummaryData;

    private SRStatsRequestState srStatStatus;

    private String localizedErrorMessage;

    private GenericMetadataV1 genericMetadataV1;

    private InteractiveMetaDataV1 interactiveMetaData;

    @Override
    public int hashCode() {
        // Hashes the same fifteen fields as equals. isSummaryData is boxed to Boolean, adding 1231
        // for true and 1237 for false.
        return Objects.hash(type, UID, reportName, reportDetails, performanceReportDataType,
                dateTimePattern, locale, arrayUser, creationType, phpDatetime, isSummaryData, srStatStatus,
                localizedErrorMessage, genericMetadataV1, interactiveMetaData);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        if (obj == this)
        {
            return true;
        }

        // An exact class match is required, so a subclass instance such as the space-data wrapper
        // never equals a plain OverAllViewDataWrapperV1 with the same fields.
        if (!(obj.getClass() == this.getClass()))
        {
            return false;
        }

        OverAllViewDataWrapperV1 rhs = (OverAllViewDataWrapperV1)obj;

        return new EqualsBuilder().append(type, rhs.type)
                .append(UID, rhs.UID)
                .append(reportName, rhs.reportName)
                .append(reportDetails, rhs.reportDetails)
                .append(performanceReportDataType, rhs.performanceReportDataType)
                .append(dateTimePattern, rhs.dateTimePattern)
                .append(locale, rhs.locale)
                .append(arrayUser, rhs.arrayUser)
                .append(creationType, rhs.creationType)
                .append(phpDatetime, rhs.phpDatetime)
                .append(isSummaryData, rhs.isSummaryData)
                .append(srStatStatus, rhs.srStatStatus)
                .append(localizedErrorMessage, rhs.localizedErrorMessage)
                .append(genericMetadataV1, rhs.genericMetadataV1)
                .append(interactiveMetaData, rhs.interactiveMetaData)
                .isEquals();
    }

    /**
     * @return the UID
     */
    @Override
    public String getUID() {
        return UID;
    }

    /**
     * @param UID the UID to set
     */
    @Override
    public void setUID(String UID) {
        this.UID = UID;
    }

    /**
     * @return the reportName
     */
    @Override
    public String getReportName() {
        return reportName;
    }

    /**
     * @param reportName the reportName to set
     */
    @Override
    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    @Override
    public int compareTo(OverAllViewDataWrapperV1 o)
    {
        // Ordering is by hash code, so unequal objects can compare as 0 on a collision. Because
        // two getters change hashed fields, the result can also change between calls.
        return Integer.compare(hashCode(), o.hashCode());
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    @Override
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the reportDetails
     */
    @Override
    public ReportDetailsV1 getReportDetails() {
        return reportDetails;
    }

    /**
     * @param reportDetails the reportDetails to set
     */
    @Override
    public void setReportDetails(ReportDetailsV1 reportDetails) {
        this.reportDetails = reportDetails;
    }

    /**
     * @return the performanceReportDataType
     */
    @Override
    public String getPerformanceReportDataType() {
        return performanceReportDataType;
    }

    @Override
    public void setPerformanceReportDataType(String performanceReportDataType) {
        this.performanceReportDataType = performanceReportDataType;
    }

    @Override
    public String getDataTimePattern() {
        // Locale.forLanguageTag throws NullPointerException when given null, so both branches
        // below need the formatLocale header value to be non-null.
        String localeInfo = ClientSessionDataStore.INSTANCE.getSessionData().getHeader("formatLocale");
        // The preference defaults to "Long". The check is case-sensitive, so "long" or any other
        // value takes the shorter branch.
        String userDateFormatPreference = UserPreferences.getPreferenceValue("dataformat-datetimeDisplay", "Long");
        if (userDateFormatPreference.equals("Long")) {
            // "Long" pairs MEDIUM date style with FULL time style; the other branch pairs SHORT
            // date with MEDIUM time. toPattern() is reached only through the cast to
            // SimpleDateFormat, which throws ClassCastException for any other DateFormat.
            dateTimePattern = ((SimpleDateFormat) DateFormat
                    .getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL, Locale.forLanguageTag(localeInfo)))
                            .toPattern();
        } else {
            dateTimePattern = ((SimpleDateFormat) DateFormat
                    .getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, Locale.forLanguageTag(localeInfo)))
                            .toPattern();
        }
        return dateTimePattern;

    }

    @Override
    public String getLocale() {
        // Returns the formatLocale session header value as-is, read again on every call.
        return ClientSessionDataStore.INSTANCE.getSessionData().getHeader("formatLocale");
    }

    @Override
    public void setPHPDatetime(PHPDatetimeV1 phpDatetime) {
        this.phpDatetime = phpDatetime;

    }

    @Override
    public PHPDatetimeV1 getPHPDatetime() {
        // The header is read before the null check. It is passed with the wrapper to
        // PerformanceReportsUtil.getPHPDateTimeFormat, and that call's result is what gets
        // returned.
        String localeInfo = ClientSessionDataStore.INSTANCE.getSessionData().getHeader("formatLocale");
        // Fall back to a new wrapper when none has been set.
        if (phpDatetime == null) {
            // The new wrapper is stored, so later calls, equals and hashCode see it instead of
            // null.
            phpDatetime = new PHPDatetimeWrapperV1();
        }
        return PerformanceReportsUtil.getPHPDateTimeFormat(phpDatetime, localeInfo);
    }

    @Override
    public void setCreationType(String creationType) {
        this.creationType = creationType;

    }

    @Override
    public String getCreationType() {
        return creationType;
    }

    @Override
    public void setArrayUser(String arrayUser) {
        this.arrayUser = arrayUser;
    }

    @Override
    public String getArrayUser() {
        // When creationType matches CreationType.SYSTEM's toString() ignoring case, a fixed dash
        // is returned in place of the stored value. For example, after
        // setCreationType(CreationType.SYSTEM.toString()) this returns the dash even if
        // setArrayUser was called, while a null creationType returns arrayUser unchanged.
        if (creationType != null && CreationType.SYSTEM.toString().equalsIgnoreCase(creationType)) {
            return "\u2014";
        }
        return arrayUser;

    }

    /**
     * The field starts as false until setIsSummaryData runs.
     */
    @Override
    public boolean getIsSummaryData() {
        return isSummaryData;

    }

    @Override
    public void setIsSummaryData(boolean summaryData) {
        this.isSummaryData = summaryData;

    }

    /**
     * @return the srStatStatus
     */
    @Override
    public SRStatsRequestState getSrStatStatus() {
        return srStatStatus;
    }

    /**
     * @param srStatStatus the srStatStatus to set
     */
    @Override
    public void setSrStatStatus(SRStatsRequestState srStatStatus) {
        this.srStatStatus = srStatStatus;
    }

    @Override
    public String getLocalizedErrorMessage() {
        return localizedErrorMessage;
    }

    @Override
    public void setLocalizedErrorMessage(String localizedErrorMessage) {
        this.localizedErrorMessage = localizedErrorMessage;
    }

    /**
     * @return the genericMetadata
     */
    @Override
    public GenericMetadataV1 getGenericMetadataV1() {
        return genericMetadataV1;
    }

    /**
     * @param genericMetadataV1 the genericMetadata to set
     */
    @Override
    public void setGenericMetadataV1(GenericMetadataV1 genericMetadataV1) {
        this.genericMetadataV1 = genericMetadataV1;

    }

    @Override
    public InteractiveMetaDataV1 getInteractiveMetadata()
    {
        return interactiveMetaData;
    }

    @Override
    public void setInteractiveMetaData(InteractiveMetaDataV1 interactiveMetaData)
    {
        this.interactiveMetaData = interactiveMetaData;
    }
}
