/*
 * Describes the common envelope of a report view result: its type, uid and name, the report
 * details, data type, date and locale settings for charts, creation type, array user, a summary
 * flag, the statistics request state, a localized error message, and the generic and interactive
 * metadata. The subinterfaces in this package add a typed list under the JSON key "data" for
 * histogram, performance, real-time and space results. Each pair binds one JSON key, which stays
 * fixed when Java names change.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;
import com.hp.tpd.systemreporter.SRStatsRequestState;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllViewDataV1 extends BaseGet {

    @JsonProperty("type")
    public String getType();

    @JsonProperty("type")
    public void setType(String type);

    @JsonProperty("uid")
    public String getUID();

    @JsonProperty("uid")
    public void setUID(String uid);

    @JsonProperty("name")
    public String getReportName();

    @JsonProperty("name")
    public void setReportName(String reportName);

    @JsonProperty("report")
    public ReportDetailsV1 getReportDetails();

    @JsonProperty("report")
    public void setReportDetails(ReportDetailsV1 reportDetails);

    @JsonProperty("perfDataType")
    public String getPerformanceReportDataType();

    @JsonProperty("perfDataType")
    public void setPerformanceReportDataType(
            String performanceReportDataType);

    /**
     * Only getters are declared for the date-time pattern and the locale, so this interface offers
     * no way to set them.
     */
    @JsonProperty("dateTimePattern")
    public String getDataTimePattern();

    @JsonProperty("locale")
    public String getLocale();

    @JsonProperty("chartDatetime")
    public void setPHPDatetime(PHPDatetimeV1 phpDatetime);

    @JsonProperty("chartDatetime")
    public PHPDatetimeV1 getPHPDatetime();

    @JsonProperty("creationType")
    public String getCreationType();

    @JsonProperty("creationType")
    public void setCreationType(String creationType);

    @JsonProperty("arrayUserName")
    public String getArrayUser();

    @JsonProperty("arrayUserName")
    public void setArrayUser(String user);

    /**
     * A primitive boolean, so the flag always comes out as true or false.
     */
    @JsonProperty("isSummaryData")
    public boolean getIsSummaryData();

    @JsonProperty("isSummaryData")
    public void setIsSummaryData(boolean isSummaryData);

    /**
     * The statistics request status travels as SRStatsRequestState from the system reporter
     * package.
     */
    @JsonProperty("srStatStatus")
    public SRStatsRequestState getSrStatStatus();

    @JsonProperty("srStatStatus")
    public void setSrStatStatus(
            SRStatsRequestState srStatStatus);

    @JsonProperty("errorMessage")
    public String getLocalizedErrorMessage();

    @JsonProperty("errorMessage")
    public void setLocalizedErrorMessage(
            String localizedErrorMessage);

    @JsonProperty("genericMetadata")
    public GenericMetadataV1 getGenericMetadataV1();

    @JsonProperty("genericMetadata")
    public void setGenericMetadataV1(GenericMetadataV1 metadata);

    @JsonProperty("interactiveMetaData")
    public InteractiveMetaDataV1 getInteractiveMetadata();

    @JsonProperty("interactiveMetaData")
    public void setInteractiveMetaData(
            InteractiveMetaDataV1 interactiveMetadata);

    
}
