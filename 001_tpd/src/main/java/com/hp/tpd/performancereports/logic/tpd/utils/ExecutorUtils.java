/*
 * Static helpers that copy values from incoming report-creation wrappers into performance report
 * templates, and build the object-selection data those templates store. Each small update helper
 * compares one wrapper field with the report, writes it only when the wrapper value is non-null
 * and different, and returns whether it wrote; the public grouping methods run several helpers and
 * OR the results. Object-selection methods turn a SELECTED, ATTRIBUTE or ALL option plus
 * comma-separated UIDs or filter strings into comma-joined names or IDs. In compare-with-system
 * mode they produce per-system strings of the form system,,items joined by ,,,. Proxy compare and
 * system-health reports get default properties, live or PDF settings, UIDs and license data in a
 * fixed order, then go into the shared data store with an audit entry.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.ReportTemplateType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.realtime.store.SampleMapDBStore;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.FsReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.PortLiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.RemoteCopyVolumeReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.SystemReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VLUNObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VlunLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.RegionIODensityReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg.CPGReportTemplateCreateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg.FsFpgReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsmem.FsMemReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QoSObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QosLiveReportTemplateCreateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCLinkObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyLinkLiveReportCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumeLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumeObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.sysspace.SysSpaceReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv.VVReportTemplateCreateDataWrapperV1;
import com.hp.tpd.realtime.RealTimeFactory;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDRemoteCopyManagerIfc;
import com.tpd.inform.comm.tcl.tracker.TPDUuidTracker;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.file.TPDFileStoragePool;
import com.tpd.inform.data.node.TPDControllerNode;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDQos;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.rc.TPDRemoteCopy;
import com.tpd.inform.data.rc.TPDRemoteCopyGroupVolume;
import com.tpd.inform.data.rc.TPDRemoteCopyLink;
import com.tpd.inform.data.sysreporter.templates.ComponentCategoryID;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDCpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDDeletedSysPublishedReports;
import com.tpd.inform.data.sysreporter.templates.TPDFsFpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLivePerformanceReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDQosReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSysSpaceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemReportPDFConfiguration;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;
import com.tpd.inform.datastore.impl.TPDLocalPersistStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility class for Executors to update report
 */
public class ExecutorUtils {

    /**
     * Shared logger for this class. The AO volume lookups further down use it to warn about a
     * TPDException just before rethrowing that exception wrapped in a BaseException.
     */
    private static Logger logger = com.hp.tpd.share.logger.Logger.getLogger(ObjectFilterUtils.class);

    /**
     * The single-field update helpers that follow share one rule. A null wrapper value means "not
     * supplied" and leaves the report alone, and an equal value is skipped too. Only a real
     * difference is written and reported as true. So an update that resends the unchanged name
     * returns false, and a request that omits the name cannot clear the stored one.
     */
    private static Boolean updateReportName(ReportTemplateCreateV1 createWrapper, TPDPerformanceReportTemplate report)
            throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getReportName() != null) && !createWrapper.getReportName().equals(report.getName())) {
            report.setName(createWrapper.getReportName());
            changed = true;
        }
        return changed;
    }

    /**
     * Same null-means-keep rule for the creation type. setCreateExecutorDefaultProperties writes
     * this field directly on create, so a later updateReportGeneralSettings call with the same
     * wrapper finds it equal and contributes false for it.
     */
    private static Boolean updateCreationType(ReportTemplateCreateV1 createWrapper, TPDPerformanceReportTemplate report)
            throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getCreationType() != null) && !createWrapper.getCreationType().equals(report.getCreationType())) {
            report.setCreationType(createWrapper.getCreationType());
            changed = true;
        }
        return changed;
    }

    /**
     * An empty string is non-null and usually differs from the stored text, so it replaces the
     * stored description, while a null description keeps the stored one.
     */
    private static Boolean updateReportDescription(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getDescription() != null) && !createWrapper.getDescription().equals(report.getDescription())) {
            report.setDescription(createWrapper.getDescription());
            changed = true;
        }
        return changed;
    }

    /**
     * Besides storing the new option, switching to NONE also drops the stored comparison systems,
     * so a report that no longer compares keeps no system list. The equality check runs against
     * the current option, so resending NONE when it is already NONE leaves the systems as they
     * are.
     */
    private static Boolean updateCompareWithOption(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getCompareWithOption() != null)
                && !createWrapper.getCompareWithOption().equals(report.getCompareWithOption())) {
            report.setCompareWithOption(createWrapper.getCompareWithOption());
            if (createWrapper.getCompareWithOption().equals(CompareWithOption.NONE.name())) {
                //Set compare with systems to null if compare with is set to none
                report.setSystemsToCompareWith(null);
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Runs after updateCompareWithOption inside updateReportGeneralSettings. If one request sends
     * option NONE together with a system list, the option step clears the systems and this step
     * writes the supplied list straight back. Keep that call order in mind when reordering the
     * general settings.
     */
    private static Boolean updateCompareWithSystems(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getCompareWithSystems() != null)
                && !createWrapper.getCompareWithSystems().equals(report.getSystemsToCompareWith())) {
            report.setSystemsToCompareWith(createWrapper.getCompareWithSystems());
            changed = true;
        }
        return changed;
    }

    /**
     * Report type, such as at-time versus over-time. Both the historical and the live time-setting
     * groups call this first, and setRelAndServiceName later reads the stored value.
     */
    private static Boolean updateReportType(ReportTemplateCreateV1 createWrapper, TPDPerformanceReportTemplate report)
            throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getReportType() != null) && !createWrapper.getReportType().equals(report.getReportType())) {
            report.setReportType(createWrapper.getReportType());
            changed = true;
        }
        return changed;
    }

    /**
     * Period mode and explicit begin/end times exclude each other. Choosing a period wipes both
     * times, choosing times wipes the period, and the flag is stored whenever it is supplied. The
     * result reflects only a changed period or time value, so switching modes with an unchanged
     * value returns false. Example: the report holds period P and the wrapper sends
     * isPeriodSelected=false with only a new begin time. The begin time is written, the end time
     * stays, the period becomes null, and the result is true.
     */
    private static Boolean updatePeriodSelected(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if (createWrapper.getIsPeriodSelected() != null) {
            Boolean isPeriodSelected = createWrapper.getIsPeriodSelected();
            if (isPeriodSelected) {
                if ((createWrapper.getPeriod() != null) && !createWrapper.getPeriod().equals(report.getPeriod())) {
                    report.setPeriod(createWrapper.getPeriod());
                    changed = true;
                }
                // Cleared in period mode even when the period itself was unchanged, so a report
                // never keeps both a period and explicit times.
                report.setBeginTime(null);
                report.setEndTime(null);
            } else {
                if ((createWrapper.getBeginTime() != null) && !createWrapper.getBeginTime().equals(report.getBeginTime())) {
                    report.setBeginTime(createWrapper.getBeginTime());
                    changed = true;
                }
                if ((createWrapper.getEndTime() != null) && !createWrapper.getEndTime().equals(report.getEndTime())) {
                    report.setEndTime(createWrapper.getEndTime());
                    changed = true;
                }
                // Mirrors the period branch: choosing explicit times always drops the stored
                // period.
                report.setPeriod(null);
            }
            report.setPeriodSelected(isPeriodSelected);
        }
        return changed;
    }

    /**
     * Resolution uses the plain null-or-equal skip rule and is grouped with the historical time
     * settings.
     */
    private static Boolean updateResolution(ReportTemplateCreateV1 createWrapper, TPDPerformanceReportTemplate report)
            throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getResolution() != null) && !createWrapper.getResolution().equals(report.getResolution())) {
            report.setResolution(createWrapper.getResolution());
            changed = true;
        }
        return changed;
    }

    /**
     * The polling interval lives on the live template info, not on the report itself. The report
     * must already carry that info object; createRealTimeProperties attaches it for proxy reports.
     * If the info is null, the first dereference throws a NullPointerException.
     */
    private static Boolean updatePollingInterval(LiveReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getPollingInterval() != null) &&
                !createWrapper.getPollingInterval().equals(
                        report.getLiveReportTemplateInfo().getPollingInterval())) {
            report.getLiveReportTemplateInfo().setPollingInterval(createWrapper.getPollingInterval());
            changed = true;
        }
        return changed;
    }

    /**
     * Both remote-copy stat helpers are called and stored in locals before the OR test. So the
     * order-by is applied even when the stat type also changed; a short-circuit || written
     * directly over the calls would skip the second update.
     */
    public static Boolean updateHistoricalRCopyVolumeSpecificReportChartOptions(
            RemoteCopyVolumeReportTemplateCreateWrapperV1 createWrapper,
            TPDRemoteCopyReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        Boolean statTypechanged = updateMetricRCopyStatType(createWrapper, report);
        Boolean statTypeOrderBychanged = updateMetricRCopyStatTypeOrderBy(createWrapper, report);
        if (statTypechanged || statTypeOrderBychanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * The wrapper's stat type is compared with, and written into, the report's stat-types field as
     * one whole value.
     */
    private static Boolean updateMetricRCopyStatType(
            RemoteCopyVolumeReportTemplateCreateWrapperV1 createWrapper,
            TPDRemoteCopyReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getStatType() != null) && !createWrapper.getStatType().equals(
                report.getStatTypes())) {
            report.setStatTypes(createWrapper.getStatType());
            changed = true;
        }
        return changed;
    }

    /**
     * Stat-type order-by follows the usual rule.
     * updateDefaultRemoteCopyVolumeHistoricalAtTimeProperties seeds this same field with a default
     * on creation.
     */
    private static Boolean updateMetricRCopyStatTypeOrderBy(
            RemoteCopyVolumeReportTemplateCreateWrapperV1 createWrapper,
            TPDRemoteCopyReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getStatTypeOrderBy() != null)
                && !createWrapper.getStatTypeOrderBy().equals(report.getStatTypeOrderBy())) {
            report.setStatTypeOrderBy(createWrapper.getStatTypeOrderBy());
            changed = true;
        }
        return changed;
    }

    /**
     * Public because updateLiveReportChartOptions reuses it as the only live chart option. It is
     * also the first step of the historical chart options. Values are compared as whole objects
     * with equals.
     */
    public static Boolean updateMetricTypes(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getMetricTypes() != null) &&
                !createWrapper.getMetricTypes().equals(report.getMetricTypes())) {
            report.setMetricTypes(createWrapper.getMetricTypes());
            changed = true;
        }
        return changed;
    }

    /**
     * Group-bys follow the usual rule here. The default-property methods below may overwrite them
     * without any comparison.
     */
    private static Boolean updateGroupBys(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getGroupBys() != null) && !createWrapper.getGroupBys().equals(
                report.getGroupBys())) {
            report.setGroupBys(createWrapper.getGroupBys());
            changed = true;
        }
        return changed;
    }

    /**
     * Both compare-by helpers run before the combined test, so the selected flag and the
     * compare-by string are each applied independently. The flag helper runs first, so its change
     * is already on the report when the string helper compares.
     */
    private static Boolean updateCompareBy(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        Boolean compareBySelectedChanged = updateIsCompareBySelected(createWrapper, report);
        Boolean compareByStringChanged = updateCompareByString(createWrapper, report);

        if (compareBySelectedChanged || compareByStringChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * Compares against getCompareByIfSelected but writes through setCompareBy. Because
     * updateCompareBy runs updateIsCompareBySelected first, any flag change from the same request
     * is already on the report when this comparison reads it.
     */
    private static Boolean updateCompareByString(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getCompareBy() != null)
                && !createWrapper.getCompareBy().equals(report.getCompareByIfSelected())) {
            report.setCompareBy(createWrapper.getCompareBy());
            changed = true;
        }
        return changed;
    }

    /**
     * A null flag in the wrapper leaves the stored flag alone. The default-property methods test
     * this flag for null to decide whether to overwrite group-bys.
     */
    private static Boolean updateIsCompareBySelected(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getIsCompareBySelected() != null)
                && !createWrapper.getIsCompareBySelected().equals(report.getIsCompareBySelected())) {
            report.setIsCompareBySelected(createWrapper.getIsCompareBySelected());
            changed = true;
        }
        return changed;
    }

    /**
     * TopN and bottomN exclude each other: writing one nulls the other. Only categories the
     * component reports as supporting ranking are touched; otherwise both stay as stored. If a
     * wrapper carries both values and both differ, topN is written first and then replaced.
     * Example: topN=5 and bottomN=3 against a report holding neither leave topN null and bottomN
     * 3.
     */
    private static Boolean updateTopNBottomN(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report, ComponentInterface componentInstance)
            throws BaseException
    {
        Boolean changed = false;
        // The stored category string is mapped through toEnum so the component can decide support
        // per category, such as performance versus histogram.
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
        if (componentInstance.isTopNBottomNSupported(reportCategory)) {
            if ((createWrapper.getTopN() != null) && !createWrapper.getTopN().equals(report.getTopN())) {
                report.setTopN(createWrapper.getTopN());
                report.setBottomN(null);
                changed = true;
            }
            if ((createWrapper.getBottomN() != null)
                    && !createWrapper.getBottomN().equals(report.getBottomN())) {
                report.setTopN(null);
                report.setBottomN(createWrapper.getBottomN());
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Order-by follows the usual rule. On create, the default-property methods below set it per
     * component and category.
     */
    private static Boolean updateOrderBy(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getOrderBy() != null) && !createWrapper.getOrderBy().equals(report.
                getOrderBy())) {
            report.setOrderBy(createWrapper.getOrderBy());
            changed = true;
        }
        return changed;
    }

    /**
     * The histogram helpers, from here through updateHighIOSizeBucket, all read and write the
     * report's histogram query parameters object, which must already exist. They are private and
     * called only from updateHistoricalReportHistogramChartOptions.
     */
    private static Boolean updateHistogramIOType(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getIOTypes() != null)
                && !createWrapper.getIOTypes().equals(report.getHistogramQueryParameters().getIoTypes())) {
            report.getHistogramQueryParameters().setIoTypes(createWrapper.getIOTypes());
            changed = true;
        }
        return changed;
    }

    /**
     * Access count is compared against and stored in the histogram query parameters, not on the
     * report itself.
     */
    private static Boolean updateAccessCount(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getAccessCount() != null)
                && !createWrapper.getAccessCount().equals(report.getHistogramQueryParameters().getAccessCount())) {
            report.getHistogramQueryParameters().setAccessCount(createWrapper.getAccessCount());
            changed = true;
        }
        return changed;
    }

    /**
     * The low and high service buckets are separate fields, each written only on its own change,
     * so a request may move just one bound and leave the other as stored.
     */
    private static Boolean updateLowServiceBucket(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getLowServiceBucket() != null)
                && !createWrapper.getLowServiceBucket().equals(
                        report.getHistogramQueryParameters().getLowServiceBucket())) {
            report.getHistogramQueryParameters().setLowServiceBucket(createWrapper.
                    getLowServiceBucket());
            changed = true;
        }
        return changed;
    }

    private static Boolean updateHighServiceBucket(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getHighServiceBucket() != null)
                && !createWrapper.getHighServiceBucket().equals(
                        report.getHistogramQueryParameters().getHighServiceBucket())) {
            report.getHistogramQueryParameters().setHighServiceBucket(createWrapper.
                    getHighServiceBucket());
            changed = true;
        }
        return changed;
    }

    /**
     * The IO-size buckets work like the service buckets: each bound is compared and written
     * independently.
     */
    private static Boolean updateLowIOSizeBucket(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getLowIOSizeBucket() != null)
                && !createWrapper.getLowIOSizeBucket().equals(
                        report.getHistogramQueryParameters().getLowIOSizeBucket())) {
            report.getHistogramQueryParameters().setLowIOSizeBucket(createWrapper.
                    getLowIOSizeBucket());
            changed = true;
        }
        return changed;
    }

    private static Boolean updateHighIOSizeBucket(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getHighIOSizeBucket() != null)
                && !createWrapper.getHighIOSizeBucket().equals(
                        report.getHistogramQueryParameters().getHighIOSizeBucket())) {
            report.getHistogramQueryParameters().setHighIOSizeBucket(createWrapper.getHighIOSizeBucket());
            changed = true;
        }
        return changed;
    }

    /**
     * Casts the live info to the performance-specific subtype before touching the IO types. If the
     * report's live info is some other type, the cast throws a ClassCastException.
     */
    private static Boolean updatePerformanceLiveIOTypes(LiveReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        TPDLivePerformanceReportTemplateInfo livePerformanceReportTemplateInfo = (TPDLivePerformanceReportTemplateInfo) report.
                getLiveReportTemplateInfo();
        if ((createWrapper.getIOTypes() != null)
                && !createWrapper.getIOTypes().equals(livePerformanceReportTemplateInfo.getIoTypes())) {
            livePerformanceReportTemplateInfo.setIoTypes(createWrapper.getIOTypes());
            changed = true;
        }
        return changed;
    }

    /**
     * The live value type is stored on the live info. Every live object-selection method below
     * calls this after applying its selection.
     */
    private static Boolean updateLiveValueType(LiveReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        if ((createWrapper.getLiveValueType() != null)
                && !createWrapper.getLiveValueType().equals(
                        report.getLiveReportTemplateInfo().getLiveValueType())) {
            report.getLiveReportTemplateInfo().setLiveValueType(createWrapper.getLiveValueType());
            changed = true;
        }
        return changed;
    }

    /**
     * Runs all five general-setting helpers before the combined test, so every supplied field is
     * applied, not just the first one that changed. Returns true if any of them wrote.
     * updateCompareWithSystems must stay after updateCompareWithOption, because the option step
     * can clear the systems list.
     */
    public static Boolean updateReportGeneralSettings(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        Boolean reportNameChanged = updateReportName(createWrapper, report);
        Boolean descriptionChanged = updateReportDescription(createWrapper, report);
        Boolean compareWithEnabledChanged = updateCompareWithOption(createWrapper, report);
        Boolean compareWithSystemsChanged = updateCompareWithSystems(createWrapper, report);
        Boolean creationTypeChanged = updateCreationType(createWrapper, report);
        if (reportNameChanged || descriptionChanged || compareWithEnabledChanged
                || compareWithSystemsChanged || creationTypeChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * Historical time settings: report type, period-or-times mode and resolution.
     * setReportTimeSettings also reaches this during creation of system health reports.
     */
    public static Boolean updateHistoricalReportTimeSettings(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        Boolean reportTypeChanged = updateReportType(createWrapper, report);
        Boolean periodSelectedChanged = updatePeriodSelected(createWrapper, report);
        Boolean resolutionChanged = updateResolution(createWrapper, report);
        if (reportTypeChanged || periodSelectedChanged || resolutionChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * Live counterpart of the time settings: report type and polling interval. The polling step
     * requires live info already attached to the report.
     */
    public static Boolean updateLiveReportTimeSettings(LiveReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        Boolean reportTypeChanged = updateReportType(createWrapper, report);
        Boolean pollingIntervalChanged = updatePollingInterval(createWrapper, report);
        if (reportTypeChanged || pollingIntervalChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * Runs every chart-option helper without short-circuiting. Component category and performance
     * data type are written too, but their results are not in the final OR, so a change to only
     * those returns false. Histogram options are considered only when the report's stored category
     * is HISTOGRAM_REPORT_CATEGORY.
     */
    public static Boolean updateHistoricalReportChartOptions(ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report,
            ComponentInterface componentInstance) throws BaseException
    {
        Boolean changed = false;
        Boolean metricTypeChanged = updateMetricTypes(createWrapper, report);
        Boolean groupByChanged = updateGroupBys(createWrapper, report);
        Boolean compareByChanged = updateCompareBy(createWrapper, report);
        Boolean orderOfObjectsChanged = updateTopNBottomN(createWrapper, report, componentInstance);
        Boolean compareMetricChanged = updateCompareMetric(createWrapper,report);
        updateComponentCategory(createWrapper, report);
        updatePerformanceDataType(createWrapper, report);
        Boolean orderByChanged = updateOrderBy(createWrapper, report);
        Boolean histogramChanged = false;
        // The category comes from the report, not the wrapper, so the histogram branch depends on
        // what was stored at creation.
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
        if (reportCategory.equals(PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY)) {
            histogramChanged = updateHistoricalReportHistogramChartOptions(createWrapper, report);
        }
        if (metricTypeChanged || groupByChanged || compareByChanged ||
                orderOfObjectsChanged || orderByChanged || histogramChanged || compareMetricChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * Component category follows the usual rule. Its result is discarded by
     * updateHistoricalReportChartOptions.
     */
    private static Boolean updateComponentCategory(ReportTemplateCreateV1 createWrapper, TPDPerformanceReportTemplate report)
    {
        Boolean changed = false;
        if (createWrapper.getComponentCategory() != null && !createWrapper.getComponentCategory().equals(report.getComponentCategory())) {
            report.setComponentCategory(createWrapper.getComponentCategory());
            changed = true;
        }
        return changed;
    }

    /**
     * When the type switches to SUMMARY, the summary options are reset to the defaults from
     * PerformanceReportsUtil, replacing any options stored before. Switching to any other type
     * leaves the stored options untouched. Resending SUMMARY when it is already stored does not
     * reset them.
     */
    private static Boolean updatePerformanceDataType(ReportTemplateCreateV1 createWrapper, TPDPerformanceReportTemplate report)
    {
        Boolean changed = false;
        if (createWrapper.getPerfDataType() != null && !createWrapper.getPerfDataType().equals(report.getPerfDataType())) {
            report.setPerfDataType(createWrapper.getPerfDataType());
            changed = true;
            if (report.getPerfDataType().equals(PerfDataType.SUMMARY.name())) {
                String defaultSummaryPerfDataOptions = PerformanceReportsUtil.getDefaultSummaryPerfDataOptions();
                report.setPerfDataTypeOptions(defaultSummaryPerfDataOptions);
            }
        }
        return changed;
    }

    /**
     * For system health reports the data type lives in the PDF configuration rather than on the
     * report. createPDFConfigurationProperties must have attached that configuration before this
     * runs.
     */
    private static Boolean updatePDFConfigPerformanceDataType(ReportTemplateCreateV1 createWrapper, TPDSystemHealthReportTemplate report)
    {
        Boolean changed = false;
        if (createWrapper.getPerfDataType() != null && !createWrapper.getPerfDataType().equals(
                            report.getReportPDFConfiguration().getPerDataType())) {
                report.getReportPDFConfiguration().setPerDataType(createWrapper.getPerfDataType());
            changed = true;
        }
        return changed;
    }

    /**
     * Compare metric follows the usual rule. It is part of the historical chart-option result.
     */
    private static Boolean updateCompareMetric(ReportTemplateCreateV1 createWrapper, TPDPerformanceReportTemplate report)
    {
        Boolean changed = false;
        if (createWrapper.getCompareMetric() != null && !createWrapper.getCompareMetric().equals(report.getCompareMetric())) {
            report.setCompareMetric(createWrapper.getCompareMetric());
            changed = true;
        }
        return changed;
    }
    
    /**
     * Applies all six histogram fields before the combined test and returns true if any changed.
     * Every helper dereferences the histogram query parameters object.
     */
    public static Boolean updateHistoricalReportHistogramChartOptions(
            ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        Boolean changed = false;
        Boolean ioTypeChanged = updateHistogramIOType(createWrapper, report);
        Boolean accessCountChanged = updateAccessCount(createWrapper, report);
        Boolean lowServiceBucketChanged = updateLowServiceBucket(createWrapper, report);
        Boolean highServiceBucketChanged = updateHighServiceBucket(createWrapper, report);
        Boolean lowIOSizeBucketChanged = updateLowIOSizeBucket(createWrapper, report);
        Boolean highIOSizeBucketChanged = updateHighIOSizeBucket(createWrapper, report);

        if (ioTypeChanged || accessCountChanged || lowServiceBucketChanged
                || highServiceBucketChanged || lowIOSizeBucketChanged
                || highIOSizeBucketChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * Live reports expose metric types as their only chart option, so this is a thin alias for
     * updateMetricTypes.
     */
    public static Boolean updateLiveReportChartOptions(
            ReportTemplateCreateV1 createWrapper,
            TPDPerformanceReportTemplate report) throws BaseException
    {
        return updateMetricTypes(createWrapper, report);
    }

    /**
     * Stamps the modification time before writing the report back into the shared TPDDataStore, so
     * the stored object carries the new timestamp. No audit entry is written here;
     * updateOrCreateInCache adds one on its update path.
     */
    public static void updateReportInCache(TPDPerformanceReportTemplate report) {
        report.setAtlasModified(Calendar.getInstance());
        TPDDataStore.getInstance().put(report);
    }

    /**
     * Applies component defaults to a port at-time report. The default group-by is written only
     * while isCompareBySelected is still null, so a report that has a compare-by choice recorded
     * keeps its grouping. Order-by is overwritten for the performance and histogram categories.
     * Any other category keeps its stored order-by.
     */
    public static void updateDefaultPortHistoricalAtTimeProperties(
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report)
    {
        if (report.getIsCompareBySelected() == null) {
            report.setGroupBys(StringUtils.join(PerformanceReportsUtil.getPortDefaultGroupBy(), ","));
        }
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            report.setOrderBy(PerformanceReportsUtil.getPortPerformanceDefaultOrderBy());
            break;
        case HISTOGRAM_REPORT_CATEGORY:
            report.setOrderBy(PerformanceReportsUtil.getPortHistogramDefaultOrderBy());
            break;
        }
    }

    /**
     * The physical-disk variant adds a capacity case. A capacity report is cast to
     * TPDPhysicalDiskReportTemplate and gets either the capacity-distribution or the space
     * order-by, depending on its isCapacity flag. The cast throws a ClassCastException for other
     * template types in that category.
     */
    public static void updateDefaultPDHistoricalAtTimeProperties(
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report)
    {
        if (report.getIsCompareBySelected() == null) {
            report.setGroupBys(StringUtils.join(PerformanceReportsUtil.getPhysicalDiskDefaultGroupBy(), ","));
        }
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            report.setOrderBy(PerformanceReportsUtil.getPhysicalDiskPerformanceDefaultOrderBy());
            break;
        case HISTOGRAM_REPORT_CATEGORY:
            report.setOrderBy(PerformanceReportsUtil.getPhysicalDiskHistogramDefaultOrderBy());
            break;
        case CAPACITY_REPORT_CATEGORY:
            TPDPhysicalDiskReportTemplate pdReport = (TPDPhysicalDiskReportTemplate) report;
            if (pdReport.isCapacity()) {
                report.setOrderBy(PerformanceReportsUtil.getPhysicalDiskCapacityDistDefaultOrderBy());
            } else {
                report.setOrderBy(PerformanceReportsUtil.getPhysicalDiskSpaceDefaultOrderBy());
            }
            break;
        default:
            break;
        }
    }

    /**
     * VLUN defaults follow the same rules as ports: conditional group-by, and order-by for the
     * performance and histogram categories only.
     */
    public static void updateDefaultVlunHistoricalAtTimeProperties(
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report)
    {
        if (report.getIsCompareBySelected() == null) {
            report.setGroupBys(StringUtils.join(PerformanceReportsUtil.getVirtualLunDefaultGroupBy(), ","));
        }
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            report.setOrderBy(PerformanceReportsUtil.getVirtualLunPerformanceDefaultOrderBy());
            break;
        case HISTOGRAM_REPORT_CATEGORY:
            report.setOrderBy(PerformanceReportsUtil.getVirtualLunHistogramDefaultOrderBy());
            break;
        }
    }

    /**
     * Builds a VLUN selection DTO without touching any report. Every field starts null with
     * updated false. ALL leaves them null, SELECTED derives LUN ids, volume, host and port values
     * from the resolved VLUNs, and ATTRIBUTE copies each supplied filter. The updated flag is set
     * true on every path that returns, so it does not signal whether anything differed.
     */
    public static VLUNObjectSelectionCreateV1 updateVlunObjectSelection(String objectSelectionOption, String selectedUIDs, String hosts,
                                                                        String vvSets, String hostSets, String ports, String volumes, String vmNames,
                                                                        String vmHosts, String vvolSCs , boolean isCompareWithSystemEnabled) throws BaseException
    {
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
        VLUNObjectSelectionCreateV1 vlunObjectSelectionCreate = new VLUNObjectSelectionCreateV1 ();
        vlunObjectSelectionCreate.setObjectSelectionOption(enumeratedOption.name());
        vlunObjectSelectionCreate.setLunIds(null);
        vlunObjectSelectionCreate.setVolumes(null);
        vlunObjectSelectionCreate.setHosts(null);
        vlunObjectSelectionCreate.setVvSets(null);
        vlunObjectSelectionCreate.setHostSets(null);
        vlunObjectSelectionCreate.setPorts(null);
        vlunObjectSelectionCreate.setVmNames(null);
        vlunObjectSelectionCreate.setVmHosts(null);
        vlunObjectSelectionCreate.setVvolSCs(null);
        vlunObjectSelectionCreate.setUpdated(false);

        switch (enumeratedOption) {
        case SELECTED:
            // SELECTED with null UIDs leaves every field null, the same outcome as ALL apart from
            // the stored option name.
            if (selectedUIDs != null) {
                if (!isCompareWithSystemEnabled) {
                    // Single-system path. The HashSets remove duplicates, so several VLUNs on one
                    // host yield that host name once. The joined order follows hash order rather
                    // than the order of the selection.
                    List<String> uidList = new ArrayList<String>();
                    uidList.addAll (Arrays.asList(selectedUIDs.split (",")));
                    List<TPDVlun> vlunList = ValidationUtils.validateUIDs(uidList);
                    Set<String> lunIdList = new HashSet<String>();
                    Set<String> vvNameList = new HashSet<String>();
                    Set<String> hostNameList = new HashSet<String>();
                    Set<String> portList = new HashSet<String>();
                    for (TPDVlun tpdVlun : vlunList) {
                        lunIdList.add(Long.valueOf(tpdVlun.getID()).toString());
                        vvNameList.add(tpdVlun.getVolumeName());
                        hostNameList.add(tpdVlun.getHostName());
                        portList.add(tpdVlun.getLpid().toString());
                    }
                    vlunObjectSelectionCreate.setLunIds(StringUtils.join(lunIdList,","));
                    vlunObjectSelectionCreate.setVolumes(StringUtils.join (vvNameList, ","));
                    vlunObjectSelectionCreate.setHosts(StringUtils.join (hostNameList, ","));
                    vlunObjectSelectionCreate.setPorts(StringUtils.join (portList, ","));
                } else {
                    // Compare-with-system path. The UIDs are first grouped by system key, and each
                    // system gets its own insertion-ordered set per field. The four per-field maps
                    // are serialized separately afterwards.
                    Map<String, String> systemWiseUIDs = processSelectedUIDs(selectedUIDs);
                    Map<String, Set<String>> systemWiseLunIdMap = new HashMap<String, Set<String>>();
                    Map<String, Set<String>> systemWiseVVNameMap = new HashMap<String, Set<String>>();
                    Map<String, Set<String>> systemWiseHostNameMap = new HashMap<String, Set<String>>();
                    Map<String, Set<String>> systemWisePortMap = new HashMap<String, Set<String>>();

                    for (Entry<String, String> entry : systemWiseUIDs.entrySet()) {
                        List<String> uidList = new ArrayList<String>();
                        uidList.addAll(Arrays.asList(entry.getValue().split(",")));
                        List<TPDBaseObject> selectedObjects = ValidationUtils.validateUIDs(uidList);
                        for (TPDBaseObject object : selectedObjects) {
                            TPDVlun tpdVlun = (TPDVlun)object;
                            // Buckets here are keyed by the system key taken from the grouped
                            // input, not by each VLUN's own array UID. The port, disk and node
                            // builders key by array UID instead.
                            if (!systemWiseLunIdMap.containsKey(entry.getKey())) {
                                systemWiseLunIdMap.put(entry.getKey(), new LinkedHashSet<String>());
                            }
                            systemWiseLunIdMap.get(entry.getKey()).add(Long.valueOf(tpdVlun.getID()).toString());

                            if (!systemWiseVVNameMap.containsKey(entry.getKey())) {
                                systemWiseVVNameMap.put(entry.getKey(), new LinkedHashSet<String>());
                            }
                            systemWiseVVNameMap.get(entry.getKey()).add(tpdVlun.getVolumeName());

                            if (!systemWiseHostNameMap.containsKey(entry.getKey())) {
                                systemWiseHostNameMap.put(entry.getKey(), new LinkedHashSet<String>());
                            }
                            systemWiseHostNameMap.get(entry.getKey()).add(tpdVlun.getHostName());

                            if (!systemWisePortMap.containsKey(entry.getKey())) {
                                systemWisePortMap.put(entry.getKey(), new LinkedHashSet<String>());
                            }
                            systemWisePortMap.get(entry.getKey()).add(tpdVlun.getLpid().toString());
                        }
                    }

                    // systemSeparator starts empty and becomes ",,," after the first entry, so the
                    // triple comma appears only between systems. Each entry is the key, ",," and
                    // its comma-joined values. Example: S1 with LUN ids 3 and 7 and S2 with id 2
                    // give "S1,,3,7,,,S2,,2", with system order following HashMap iteration. A
                    // system whose UIDs resolve to nothing has no bucket and no entry.
                    String systemSeparator = "";
                    StringBuilder lunIdBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseLunIdMap.entrySet()) {
                        lunIdBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(),","));
                        systemSeparator = ",,,";
                    }

                    systemSeparator = "";
                    StringBuilder vvNameBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseVVNameMap.entrySet()) {
                        vvNameBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(),","));
                        systemSeparator = ",,,";
                    }

                    systemSeparator = "";
                    StringBuilder hostNameBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseHostNameMap.entrySet()) {
                        hostNameBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(),","));
                        systemSeparator = ",,,";
                    }

                    systemSeparator = "";
                    StringBuilder portBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWisePortMap.entrySet()) {
                        portBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(),","));
                        systemSeparator = ",,,";
                    }

                    vlunObjectSelectionCreate.setLunIds(lunIdBuilder.toString());
                    vlunObjectSelectionCreate.setVolumes(vvNameBuilder.toString());
                    vlunObjectSelectionCreate.setHosts(hostNameBuilder.toString());
                    vlunObjectSelectionCreate.setPorts(portBuilder.toString());
                }
            }
            break;
        // ATTRIBUTE copies only the filters that were supplied; omitted ones stay null from the
        // reset above. Filter strings are stored as given, without resolving them to objects.
        case ATTRIBUTE:
            if (hosts != null) {
                vlunObjectSelectionCreate.setHosts (hosts);
            }
            if (vvSets != null) {
                vlunObjectSelectionCreate.setVvSets (vvSets);
            }
            if (hostSets != null) {
                vlunObjectSelectionCreate.setHostSets (hostSets);
            }
            if (ports != null) {
                vlunObjectSelectionCreate.setPorts (ports);
            }
            if (volumes != null) {
                vlunObjectSelectionCreate.setVolumes (volumes);
            }
            if (vmNames != null) {
                vlunObjectSelectionCreate.setVmNames(vmNames);
            }
            if (vmHosts != null) {
                vlunObjectSelectionCreate.setVmHosts(vmHosts);
            }
            if (vvolSCs != null) {
                vlunObjectSelectionCreate.setVvolSCs(vvolSCs);
            }
            break;
        case ALL:
            break;
        }
        // Set on every path, including ALL and SELECTED with null UIDs.
        vlunObjectSelectionCreate.setUpdated(true);
        return vlunObjectSelectionCreate;
    }

    /**
     * Port selection DTO. SELECTED resolves the UIDs against the given array's ports and stores
     * their lpid strings. ATTRIBUTE stores only port types, and ALL leaves both fields null. The
     * updated flag ends true on every path.
     */
    public static PortObjectSelectionCreateV1 updatePortObjectSelection(String objectSelectionOption,
            String selectedUIDs,
            String portTypes,
            TPDStorageArray tpdStorageArray, boolean isCompareWithSystemEnabled) throws BaseException
    {
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
        PortObjectSelectionCreateV1 portObjectSelection = new PortObjectSelectionCreateV1();
        portObjectSelection.setObjectSelectionOption(enumeratedOption.name());
        portObjectSelection.setPorts(null);
        portObjectSelection.setPortTypes(null);
        portObjectSelection.setUpdated(false);
        switch (enumeratedOption) {
        case SELECTED:
            if (selectedUIDs != null) {
                if (!isCompareWithSystemEnabled) {
                    List<String> uidList = new ArrayList<String>();
                    uidList.addAll(Arrays.asList(selectedUIDs.split(",")));
                    List<TPDPort> portList = ValidationUtils.validateUIDs(uidList,
                                                                          tpdStorageArray.getAllPorts());
                    Set<String> nspList = new HashSet<String>();
                    for (TPDPort tpdPort : portList) {
                        nspList.add(tpdPort.getLpid().toString());
                    }
                    portObjectSelection.setPorts(StringUtils.join(nspList, ","));
                } else {
                    // In compare mode each system key is looked up as a storage array, and keys
                    // with no matching array are skipped. Each system's UIDs are checked only
                    // against that array's own port list. Ports are bucketed by the array's UID
                    // rather than by the raw key.
                    Map<String, String> systemWiseUIDs = processSelectedUIDs(selectedUIDs);
                    Map<String, Set<String>> systemWisePortMap = new HashMap<String, Set<String>>();

                    for (Entry<String, String> entry : systemWiseUIDs.entrySet()) {
                        TPDStorageArray array = SystemUtil.getStorageArray(entry.getKey());
                        List<String> uidList = new ArrayList<String>();
                        uidList.addAll(Arrays.asList(entry.getValue().split(",")));

                        if (array != null) {
                            List<TPDPort> ports  = ValidationUtils.validateUIDs(uidList, array.getAllPorts());
                            for (TPDPort port : ports) {
                                if (!systemWisePortMap.containsKey(array.getArrayUID())) {
                                    systemWisePortMap.put(array.getArrayUID(), new LinkedHashSet<String>());
                                }
                                systemWisePortMap.get(array.getArrayUID()).add(port.getLpid().toString());
                            }
                        }
                    }

                    // Example: array A1 with port lpids p and q plus array A2 with lpid r
                    // serialize to "A1,,p,q,,,A2,,r".
                    String systemSeparator = "";
                    StringBuilder portNspBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWisePortMap.entrySet()) {
                        portNspBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(),","));
                        systemSeparator = ",,,";
                    }
                    portObjectSelection.setPorts(portNspBuilder.toString());
                }
            }
            break;
        case ATTRIBUTE:
            if (portTypes != null) {
                portObjectSelection.setPortTypes(portTypes);
            }
            break;
        case ALL:
            break;
        }
        portObjectSelection.setUpdated(true);
        return portObjectSelection;
    }

    /**
     * iSCSI live selection reuses updatePortObjectSelection with no port types and compare mode
     * off, so an ATTRIBUTE choice stores null ports. That DTO's updated flag is always true, so
     * this method always returns true.
     */
    public static Boolean updateIscsiPortLiveObjectSelection(TPDPortReportTemplate report,
            LiveReportTemplateCreateWrapperV1 createWrapper,
            TPDStorageArray tpdStorageArray) throws BaseException
    {
        Boolean changed = false;
        PortObjectSelectionCreateV1 iscsiPortObjectSelection = updatePortObjectSelection(
                                                                                         createWrapper.getSelectedObjectSelectionOption(),
                                                                                         createWrapper.getSelectedUIDs(),
                                                                                         null,
                                                                                         tpdStorageArray, false);
        report.setNumberOfObjectsSelected(iscsiPortObjectSelection.getObjectSelectionOption());
        report.setPorts(iscsiPortObjectSelection.getPorts());
        Boolean updateLiveValueTypeChanged = updateLiveValueType(createWrapper, report);
        if (iscsiPortObjectSelection.getUpdated() || updateLiveValueTypeChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * Writes straight onto the report instead of going through a DTO, and does not reset fields
     * first. ATTRIBUTE leaves stored ports and port types unchanged, and SELECTED with null UIDs
     * keeps the stored ports. It returns true unconditionally and ignores the live value type
     * result.
     */
    public static Boolean updatePortLiveObjectSelection(TPDPortReportTemplate report,
                                                        PortLiveReportTemplateCreateV1 createWrapper, TPDStorageArray tpdStorageArray)
            throws BaseException
    {
        ObjectSelectionOptions enumeratedOption = TemplateUtils.
                validateObjectSelectionOption(createWrapper.getSelectedObjectSelectionOption());
        report.setNumberOfObjectsSelected(enumeratedOption.name());
        switch (enumeratedOption) {
        case SELECTED:
            if (createWrapper.getSelectedUIDs() != null) {
                List<String> uidList = new ArrayList<String>();
                uidList.addAll(Arrays.asList(createWrapper.getSelectedUIDs().split(",")));
                List<TPDPort> portList = ValidationUtils.validateUIDs(uidList, tpdStorageArray.getAllPorts());
                Set<String> nspList = new HashSet<String>();
                for (TPDPort tpdPort : portList) {
                    nspList.add(tpdPort.getLpid().toString());
                }
                report.setPorts(StringUtils.join(nspList, ","));
            }
            // In SELECTED mode, port types can be supplied alongside explicit ports, and both are
            // stored.
            if (createWrapper.getPortTypes() != null) {
                report.setPortTypes(createWrapper.getPortTypes());
            }
            break;
        case ALL:
            if (createWrapper.getPortTypes() != null) {
                report.setPortTypes(createWrapper.getPortTypes());
            }
            // This clears the ports on the incoming wrapper and on the report.
            createWrapper.setPorts(null);
            report.setPorts(null);
            break;
        case ATTRIBUTE:
            break;
        }
        updateLiveValueType(createWrapper, report);
        return true;
    }

    /**
     * Returns true in practice, because updateVirtuallunLiveObjectSelection returns true on every
     * path.
     */
    public static Boolean updateVlunLiveObjectSelection(
            VlunLiveReportTemplateCreateWrapperV1 createWrapper,
            TPDVlunReportTemplate report, TPDStorageArray tpdStorageArray) throws BaseException
    {
        Boolean changed = false;
        Boolean updateVlunObjectSelectionChanged = updateVirtuallunLiveObjectSelection(report, createWrapper, tpdStorageArray);
        Boolean updateLiveValueTypeChanged = updateLiveValueType(createWrapper, report);
        if (updateVlunObjectSelectionChanged || updateLiveValueTypeChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * Clears all seven selection fields before the switch, so ALL and SELECTED without UIDs leave
     * the template with no filters. SELECTED also records a path string per VLUN, built by
     * getVlunPath. ATTRIBUTE copies the host, host-set, port, volume-set and volume filters,
     * storing the wrapper's vvSets as volume sets.
     */
    public static Boolean updateVirtuallunLiveObjectSelection(TPDVlunReportTemplate reportTemplate,
                                                              VlunLiveReportTemplateCreateWrapperV1 createWrapper, TPDStorageArray tpdStorageArray)
            throws BaseException
    {
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(createWrapper.getSelectedObjectSelectionOption());
        reportTemplate.setNumberOfObjectsSelected(enumeratedOption.name());
        reportTemplate.setLunIds(null);
        reportTemplate.setVolumes(null);
        reportTemplate.setHosts(null);
        reportTemplate.setPorts(null);
        reportTemplate.setVolumeSets(null);
        reportTemplate.setHostSets(null);
        reportTemplate.setPaths(null);

        switch (enumeratedOption) {
        case SELECTED:
            if (createWrapper.getSelectedUIDs() != null) {
                List<String> uidList = new ArrayList<String>();
                uidList.addAll(Arrays.asList(createWrapper.getSelectedUIDs().split(",")));
                List<TPDVlun> vlunList = ValidationUtils.validateUIDs(uidList);
                Set<String> lunIdList = new HashSet<String>();
                Set<String> vvNameList = new HashSet<String>();
                Set<String> hostNameList = new HashSet<String>();
                Set<String> portList = new HashSet<String>();
                Set<String> pathList = new HashSet<String>();
                for (TPDVlun tpdVlun : vlunList) {
                    lunIdList.add(Long.valueOf(tpdVlun.getID()).toString());
                    vvNameList.add(tpdVlun.getVolumeName());
                    hostNameList.add(tpdVlun.getHostName());
                    portList.add(tpdVlun.getLpid().toString());
                    pathList.add(getVlunPath(tpdVlun));
                }
                reportTemplate.setLunIds (StringUtils.join(lunIdList,","));
                reportTemplate.setVolumes (StringUtils.join(vvNameList, ","));
                reportTemplate.setHosts (StringUtils.join(hostNameList, ","));
                reportTemplate.setPorts (StringUtils.join(portList, ","));
                reportTemplate.setPaths(new ArrayList<String>(pathList));
            }
            break;
        case ATTRIBUTE:
            if (createWrapper.getHosts() != null) {
                reportTemplate.setHosts(createWrapper.getHosts());
            }
            if (createWrapper.getHostSets() != null) {
                reportTemplate.setHostSets(createWrapper.getHostSets());
            }
            if (createWrapper.getPorts() != null) {
                reportTemplate.setPorts(createWrapper.getPorts());
            }
            if (createWrapper.getVvSets() != null) {
                reportTemplate.setVolumeSets(createWrapper.getVvSets());
            }
            if (createWrapper.getVolumes() != null) {
                reportTemplate.setVolumes(createWrapper.getVolumes());
            }
            break;
        case ALL:
            break;
        }
        return true;
    }

    /**
     * Path key made of the VLUN ID, volume name, host name, lpid and host WWN joined by commas.
     * Example: ID 5 on volume "vol1" for host "hostA" gives "5,vol1,hostA,<lpid>,<wwn>". A name
     * that itself contains a comma makes the parts ambiguous when split.
     */
    public static String getVlunPath(TPDVlun tpdVlun) {
        return Long.valueOf(tpdVlun.getID()).toString() + "," + tpdVlun.getVolumeName() + "," + tpdVlun.getHostName() + "," +
                tpdVlun.getLpid().toString() + "," + PerformanceReportsLiveUtils.getHostWWN(tpdVlun);
    }

    /**
     * Copies the DTO's option, disk speeds, disk types and drive IDs onto the report, with drive
     * IDs going to setIds. Returns true because the DTO's updated flag always ends true.
     */
    public static Boolean updatePDLiveObjectSelection(TPDPhysicalDiskReportTemplate report,
            PDLiveReportTemplateCreateWrapperV1 createWrapper,
            TPDStorageArray tpdStorageArray) throws BaseException
    {
        Boolean changed = false;
        PDObjectSelectionCreateV1 pdObjectSelectionCreate = updatePDObjectSelection(
                                                                                    createWrapper.getSelectedObjectSelectionOption(),
                                                                                    createWrapper.getSelectedUIDs(),
                                                                                    createWrapper.getDiskTypes(), createWrapper.getDiskSpeeds(),
                                                                                    tpdStorageArray, false);
        report.setNumberOfObjectsSelected(pdObjectSelectionCreate.getObjectSelectionOption());
        report.setDiskSpeeds(pdObjectSelectionCreate.getDiskSpeeds());
        report.setDiskTypes(pdObjectSelectionCreate.getDiskTypes());
        report.setIds(pdObjectSelectionCreate.getPhysicalDrives());
        Boolean updateLiveValueTypeChanged = updateLiveValueType(createWrapper, report);
        if (pdObjectSelectionCreate.getUpdated() || updateLiveValueTypeChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * Physical-disk selection DTO. SELECTED resolves the UIDs against the array's disks and
     * records disk IDs and device types. Disk speeds are set only under ATTRIBUTE. The updated
     * flag ends true on every path.
     */
    public static PDObjectSelectionCreateV1 updatePDObjectSelection(String objectSelectionOption,
            String selectedUIDs,
            String diskTypes,
            String diskSpeeds,
            TPDStorageArray tpdStorageArray, boolean compareWithSystemEnabled) throws BaseException
    {
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
        PDObjectSelectionCreateV1 pdObjectSelectionCreate = new PDObjectSelectionCreateV1 ();
        pdObjectSelectionCreate.setObjectSelectionOption(enumeratedOption.name());
        pdObjectSelectionCreate.setPhysicalDrives(null);
        pdObjectSelectionCreate.setDiskTypes(null);
        pdObjectSelectionCreate.setDiskSpeeds(null);
        pdObjectSelectionCreate.setUpdated(false);

        switch (enumeratedOption) {
        case SELECTED:
            if (selectedUIDs != null) {
                // In SELECTED mode the diskTypes argument is not applied; types come from the
                // device types of the selected disks themselves.
                if (!compareWithSystemEnabled) {
                    List<String> uidList = new ArrayList<String>();
                    uidList.addAll(Arrays.asList(selectedUIDs.split(",")));
                    List<TPDSystemDisk> selectedDiskList = ValidationUtils.validateUIDs(uidList, tpdStorageArray.getDisks());
                    Set<String> diskIdList = new HashSet<String>();
                    Set<String> diskTypeList = new HashSet<String>();
                    for (TPDSystemDisk tpdSystemDisk : selectedDiskList) {
                        diskIdList.add(Long.valueOf(tpdSystemDisk.getID()).toString());
                        diskTypeList.add(tpdSystemDisk.getDevType().toString());
                    }
                    pdObjectSelectionCreate.setPhysicalDrives(StringUtils.join(diskIdList, ","));
                    pdObjectSelectionCreate.setDiskTypes(StringUtils.join(diskTypeList, ","));
                } else {
                    Map<String, String> systemWiseUIDs = processSelectedUIDs(selectedUIDs);
                    Map<String, Set<String>> systemWiseDiskIdMap = new HashMap<String, Set<String>>();
                    Map<String, Set<String>> systemWiseDiskTypeMap = new HashMap<String, Set<String>>();

                    // Compare mode skips system keys with no matching array and buckets disks by
                    // each disk's own array UID.
                    for (Entry<String, String> entry : systemWiseUIDs.entrySet()) {
                        TPDStorageArray array = SystemUtil.getStorageArray(entry.getKey());
                        List<String> uidList = new ArrayList<String>();
                        uidList.addAll(Arrays.asList(entry.getValue().split(",")));

                        if (array != null) {
                            List<TPDBaseObject> selectedObjects = ValidationUtils.validateUIDs(uidList, array.getDisks());
                            for (TPDBaseObject object : selectedObjects) {
                                TPDSystemDisk tpdSystemDisk = (TPDSystemDisk)object;
                                if (!systemWiseDiskIdMap.containsKey(tpdSystemDisk.getArrayUID())) {
                                    systemWiseDiskIdMap.put(tpdSystemDisk.getArrayUID(), new LinkedHashSet<String>());
                                }
                                systemWiseDiskIdMap.get(tpdSystemDisk.getArrayUID()).add(Long.valueOf(tpdSystemDisk.getID()).toString());

                                if (!systemWiseDiskTypeMap.containsKey(tpdSystemDisk.getArrayUID())) {
                                    systemWiseDiskTypeMap.put(tpdSystemDisk.getArrayUID(), new LinkedHashSet<String>());
                                }
                                systemWiseDiskTypeMap.get(tpdSystemDisk.getArrayUID()).add(tpdSystemDisk.getDevType().toString());
                            }
                        }
                    }

                    String systemSeparator = "";
                    StringBuilder diskIdBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseDiskIdMap.entrySet()) {
                        diskIdBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(),","));
                        systemSeparator = ",,,";
                    }

                    systemSeparator = "";
                    StringBuilder diskTypeBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseDiskTypeMap.entrySet()) {
                        diskTypeBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(),","));
                        systemSeparator = ",,,";
                    }
                    pdObjectSelectionCreate.setPhysicalDrives(diskIdBuilder.toString());
                    pdObjectSelectionCreate.setDiskTypes(diskTypeBuilder.toString());
                }
            }
            break;
        case ATTRIBUTE:
            if (diskTypes != null) {
                pdObjectSelectionCreate.setDiskTypes(diskTypes);
            }
            if (diskSpeeds != null) {
                pdObjectSelectionCreate.setDiskSpeeds(diskSpeeds);
            }
            break;
        case ALL:
            break;
        }
        pdObjectSelectionCreate.setUpdated(true);
        return pdObjectSelectionCreate;
    }

    /**
     * File-services node selection. Nodes are cleared first. SELECTED passes the node string
     * through validateFsNodes with the base URI, session token and array UID, then stores the
     * returned integers comma-joined. ATTRIBUTE stores the node string as given. Returns true on
     * every path.
     */
    public static Boolean updateFsHistoricalObjectSelection (FsReportTemplateCreateV1 fsCreateWrapper,
                                                             TPDFsReportTemplate fsReport, URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray) throws BaseException {

        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(fsCreateWrapper.getSelectedObjectSelectionOption());
        fsReport.setNumberOfObjectsSelected(enumeratedOption.name());
        fsReport.setFsNodes(null);

        switch (enumeratedOption) {
        case SELECTED:
            if (fsCreateWrapper.getFsNodes() != null) {
                List<Integer> nodesList = ValidationUtils.validateFsNodes(baseUri, sessionToken, tpdStorageArray.getArrayUID(), fsCreateWrapper.getFsNodes()).getIntegers();
                fsReport.setFsNodes(StringUtils.join(nodesList,","));
            }
            break;
        case ATTRIBUTE:
            if (fsCreateWrapper.getFsNodes() != null) {
                fsReport.setFsNodes(fsCreateWrapper.getFsNodes());
            }
            break;
        case ALL:
            break;
        }
        return true;
    }

    /* File persona default properties update methods */
    public static void updateDefaultFsNetAtTimeProperties(
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report)
    {
        // Unlike most block-component defaults, this one always overwrites the group-bys, whatever
        // isCompareBySelected holds. Order-by is set only for the performance category.
        report.setGroupBys(StringUtils.join(PerformanceReportsUtil.getFsNetDefaultGroupBy (), ","));
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            report.setOrderBy(PerformanceReportsUtil.getFsNetPerformanceDefaultOrderBy ());
            break;
        }
    }

    public static void updateDefaultFsNfsAtTimeProperties(
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report)
    {
        // NFS uses the generic file-services group-by, which SMB shares.
        report.setGroupBys(StringUtils.join(PerformanceReportsUtil.getFsDefaultGroupBy(),","));
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            report.setOrderBy(PerformanceReportsUtil.getFsNfsPerformanceDefaultOrderBy ());
            break;
        }
    }

    /**
     * CPU differs from the other file-services defaults. Its group-by is written only while
     * isCompareBySelected is null, and its order-by is set for every category.
     */
    public static void updateDefaultFsCpuAtTimeProperties(
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report)
    {
        if (report.getIsCompareBySelected() == null) {
            report.setGroupBys(StringUtils.join(PerformanceReportsUtil.getFsCpuDefaultGroupBy(), ","));
        }
        report.setOrderBy(PerformanceReportsUtil.getFsCpuDefaultOrderBy());
    }

    public static void updateDefaultFsSmbAtTimeProperties(
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report)
    {
        report.setGroupBys(StringUtils.join(PerformanceReportsUtil.getFsDefaultGroupBy(), ","));
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            report.setOrderBy(PerformanceReportsUtil.getFsSmbPerformanceDefaultOrderBy());
            break;
        }
    }

    /**
     * FPG defaults set group-by and order-by for any category without consulting the category
     * argument; the memory defaults below behave the same way.
     */
    public static void updateDefaultFsFpgAtTimeProperties(
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report)
    {
        report.setGroupBys(StringUtils.join(PerformanceReportsUtil.getFsFpgDefaultGroupBy(), ","));
        report.setOrderBy(PerformanceReportsUtil.getFsFpgPerformanceDefaultOrderBy());
    }

    public static void updateDefaultFsMemAtTimeProperties(
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report)
    {
        report.setGroupBys(StringUtils.join(PerformanceReportsUtil.getFsMemDefaultGroupBy(), ","));
        report.setOrderBy(PerformanceReportsUtil.getFsMemPerformanceDefaultOrderBy());
    }

    /* File persona historical report object selection methods */
    public static Boolean updateFsFpgHistoricalObjectSelection (FsFpgReportTemplateCreateWrapperV1 createWrapper,
                                                                TPDFsFpgReportTemplate fsFpgReport, URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray) throws BaseException {
        // Both the FPG and node fields are cleared first, so a previous selection does not survive
        // a mode change. SELECTED resolves the UIDs among every file storage pool on the array and
        // stores the pool names. ATTRIBUTE takes nodes and FPG names as given.
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(createWrapper.getSelectedObjectSelectionOption());
        fsFpgReport.setNumberOfObjectsSelected(enumeratedOption.name());
        fsFpgReport.setFsFpgs(null);
        fsFpgReport.setFsNodes(null);

        switch (enumeratedOption) {
        case SELECTED:
            if (createWrapper.getSelectedUIDs() != null) {
                List<String> uidList = new ArrayList<String>();
                uidList.addAll(Arrays.asList(createWrapper.getSelectedUIDs().split(",")));
                IList<TPDFileStoragePool> fpgAllList = TPDApi.getInstance().getFileManager().getFileStoragePools(tpdStorageArray);
                List<TPDFileStoragePool> fpgList = ValidationUtils.validateUIDs(uidList, fpgAllList);
                Set<String> fpgNameList = new HashSet<String>();
                for (TPDFileStoragePool tpdFpg : fpgList) {
                    fpgNameList.add(tpdFpg.getFspName ().toString());
                }
                fsFpgReport.setFsFpgs(StringUtils.join(fpgNameList, ","));
            }
            break;
        case ATTRIBUTE:
            if (createWrapper.getFsNodes() != null) {
                fsFpgReport.setFsNodes(createWrapper.getFsNodes());
            }
            if (createWrapper.getFsFpgs() != null) {
                fsFpgReport.setFsFpgs(createWrapper.getFsFpgs());
            }
            break;
        case ALL:
            break;
        }
        return true;
    }

    /**
     * File-services memory selection has no ATTRIBUTE case, so that option leaves the nodes
     * cleared. SELECTED validates nodes the same way as updateFsHistoricalObjectSelection.
     */
    public static Boolean updateFsMemHistoricalObjectSelection (FsMemReportTemplateCreateWrapperV1 createWrapper,
                                                                TPDFsReportTemplate fsMemReport, URI baseUri, String sessionToken, TPDStorageArray tpdStorageArray) throws BaseException {

        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(createWrapper.getSelectedObjectSelectionOption());
        fsMemReport.setNumberOfObjectsSelected(enumeratedOption.name());
        fsMemReport.setFsNodes(null);

        switch (enumeratedOption) {
        case SELECTED:
            if (createWrapper.getFsNodes() != null) {
                List<Integer> nodesList = ValidationUtils.validateFsNodes(baseUri, sessionToken, tpdStorageArray.getArrayUID(), createWrapper.getFsNodes()).getIntegers();
                fsMemReport.setFsNodes(StringUtils.join(nodesList, ","));
            }
            break;
        case ALL:
            break;
        }
        return true;

    }

    /* Remote copy links object selection methods */
    public static RCLinkObjectSelectionCreateV1 updateRCopyLinksObjectSelection(String objectSelectionOption, String selectedUIDs,
                                                                                String target) throws BaseException
    {
        // Convenience overload that passes compare mode off.
        return updateRCopyLinksObjectSelection (objectSelectionOption, selectedUIDs, target, false);
    }

    /**
     * Remote-copy link DTO. SELECTED gathers the links of every remote-copy configuration returned
     * by TPDApi, resolves the UIDs among them, and stores distinct targets plus "target node"
     * pairs joined by a space. Example: target sysB on node 1 gives "sysB 1". ATTRIBUTE stores
     * only the target.
     */
    public static RCLinkObjectSelectionCreateV1 updateRCopyLinksObjectSelection(String objectSelectionOption, String selectedUIDs,
            String target, boolean isCompareWithSystemEnabled) throws BaseException
    {
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
        RCLinkObjectSelectionCreateV1 objectSelectionCreate = new RCLinkObjectSelectionCreateV1 ();
        objectSelectionCreate.setObjectSelectionOption(enumeratedOption.name());
        objectSelectionCreate.setTarget(null);
        objectSelectionCreate.setRcLinks(null);
        objectSelectionCreate.setUpdated(false);
        switch (enumeratedOption) {
        case SELECTED:
            if (selectedUIDs != null) {
                List<String> uidList = new ArrayList<String>();
                uidList.addAll(Arrays.asList(selectedUIDs.split(",")));
                // The candidate links span all remote-copy configurations, not only those of one
                // array.
                TPDRemoteCopyManagerIfc rcMgr = TPDApi.getInstance().getRemoteCopyManager ();
                List<TPDBaseObject> rcLinks = new ArrayList<TPDBaseObject>();
                IList<TPDRemoteCopy> rcs = rcMgr.getRemoteCopy();
                for (TPDRemoteCopy rc: rcs) {
                    rcLinks.addAll(rc.getLinks());
                }
                List<TPDRemoteCopyLink> validRcLinks = ValidationUtils.validateUIDs(uidList,
                                                                                    rcLinks);
                Set<String> targetList = new HashSet<String>();
                Set<String> recomteCopyLinks = new HashSet<String>();
                for (TPDRemoteCopyLink validRcLink : validRcLinks) {
                    targetList.add (validRcLink.getTarget ());
                    StringBuilder rcLinkTargetNode = new StringBuilder();
                    rcLinkTargetNode.append(validRcLink.getTarget()).append (" ").append(validRcLink.getNode());
                    recomteCopyLinks.add(rcLinkTargetNode.toString ());
                }
                objectSelectionCreate.setTarget(StringUtils.join(targetList, ","));
                objectSelectionCreate.setRcLinks(StringUtils.join(recomteCopyLinks, ","));
            }
            break;
        case ATTRIBUTE:
            if (target != null) {
                objectSelectionCreate.setTarget (target);
            }
            break;
        case ALL:
            break;
        }
        objectSelectionCreate.setUpdated(true);
        return objectSelectionCreate;
    }

    /* Remote copy links historical report at time default properties update method */
    public static void updateDefaultRCopyLinksHistoricalAtTimeProperties (
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report)
    {
        // Remote-copy link defaults: group-by only while isCompareBySelected is null, and order-by
        // for the performance category only.
        if (report.getIsCompareBySelected() == null) {
            report.setGroupBys (StringUtils.join(PerformanceReportsUtil.getRCopyLinkDefaultGroupBy(), ","));
        }
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            report.setOrderBy (PerformanceReportsUtil.getRCopyLinksDefaultOrderBy());
            break;
        }
    }
    
    /**
     * Virtual-volume defaults: conditional group-by, and order-by only for the capacity category.
     */
    public static void updateDefaultVirtualVolumeHistoricalAtTimeProperties (
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report) {
        if (report.getIsCompareBySelected() == null) {
            report.setGroupBys(StringUtils.join(PerformanceReportsUtil.getVirtualVolumeDefaultGroupBy(), ","));
        }
        switch (reportCategory) {
        case CAPACITY_REPORT_CATEGORY:
            report.setOrderBy (PerformanceReportsUtil.getVirtualVolumeDefaultOrderBy());
            break;
        }
    }
    
    /**
     * Virtual-volume selection written directly to the template. Compare mode is derived from the
     * wrapper's compare-with option through TemplateUtils. Ten filter fields are cleared first, so
     * only the chosen mode's values remain. Returns true on every path.
     */
    public static Boolean updateVirtualVolumeObjectSelection(ReportTemplateCreateWrapperV1 vvCreateWrapper,
            TPDVirtualVolumeReportTemplate vvReportTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(vvCreateWrapper.getSelectedObjectSelectionOption());
        vvReportTemplate.setNumberOfObjectsSelected(enumeratedOption.name());
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(vvCreateWrapper.getCompareWithOption());
        String selectedUIDs = vvCreateWrapper.getSelectedUIDs();

        vvReportTemplate.setVolumes(null);
        vvReportTemplate.setSnapCpgs(null);
        vvReportTemplate.setUserCpgs(null);
        vvReportTemplate.setProvTypes(null);
        vvReportTemplate.setVolumeSets(null);
        vvReportTemplate.setVmNames(null);
        vvReportTemplate.setVmHosts(null);
        vvReportTemplate.setVvolSCs(null);
        vvReportTemplate.setVvolState(null);
        vvReportTemplate.setCompression(null);

        switch (enumeratedOption) {
        case SELECTED:
            if (selectedUIDs != null) {
                // Single-system path stores distinct volume names in hash order.
                if (!isCompareWithSystemEnabled) {
                    List<String> uidList = new ArrayList<String>();
                    uidList.addAll(Arrays.asList(selectedUIDs.split(",")));
                    List<TPDVolume> volumeList = ValidationUtils.validateUIDs(uidList);
                    Set<String> vvNameList = new HashSet<String>();
                    for (TPDVolume tpdVolume : volumeList) {
                        vvNameList.add(tpdVolume.getName());
                    }
                    vvReportTemplate.setVolumes(StringUtils.join(vvNameList, ","));
                } else {
                    // Compare mode buckets volume names by the system key of the grouped input,
                    // then serializes them as key,,names joined by ,,,.
                    Map<String, String> systemWiseUIDs = processSelectedUIDs(selectedUIDs);
                    Map<String, Set<String>> systemWiseVVNameMap = new HashMap<String, Set<String>>();

                    for (Entry<String, String> entry : systemWiseUIDs.entrySet()) {
                        List<String> uidList = new ArrayList<String>();
                        uidList.addAll(Arrays.asList(entry.getValue().split(",")));
                        List<TPDBaseObject> selectedObjects = ValidationUtils.validateUIDs(uidList);

                        for (TPDBaseObject object : selectedObjects) {
                            TPDVolume tpdVolume = (TPDVolume)object;

                            if (!systemWiseVVNameMap.containsKey(entry.getKey())) {
                                systemWiseVVNameMap.put(entry.getKey(), new LinkedHashSet<String>());
                            }
                            systemWiseVVNameMap.get(entry.getKey()).add(tpdVolume.getName());
                        }
                    }

                    String systemSeparator = "";
                    StringBuilder vvNameBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseVVNameMap.entrySet()) {
                        vvNameBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(), ","));
                        systemSeparator = ",,,";
                    }
                    vvReportTemplate.setVolumes(vvNameBuilder.toString());
                }
            }
            break;
        case ATTRIBUTE:
            // The attribute filters exist only on the VV data wrapper subtype. Any other wrapper
            // type, such as the live wrapper passed in by updateVVLiveObjectSelection, reaches
            // this case with every attribute field left null.
            if (vvCreateWrapper instanceof VVReportTemplateCreateDataWrapperV1) {
                VVReportTemplateCreateDataWrapperV1 vvTemplateCreateWrapper = (VVReportTemplateCreateDataWrapperV1) vvCreateWrapper;
                if (vvTemplateCreateWrapper.getUserCpg() != null) {
                    vvReportTemplate.setUserCpgs(vvTemplateCreateWrapper.getUserCpg());
                }
                if (vvTemplateCreateWrapper.getSnapCpg() != null) {
                    vvReportTemplate.setSnapCpgs(vvTemplateCreateWrapper.getSnapCpg());
                }
                if (vvTemplateCreateWrapper.getVvSet() != null) {
                    vvReportTemplate.setVolumeSets(vvTemplateCreateWrapper.getVvSet());
                }
                if (vvTemplateCreateWrapper.getProvType() != null) {
                    vvReportTemplate.setProvTypes(vvTemplateCreateWrapper.getProvType());
                }
                if (vvTemplateCreateWrapper.getVmNames() != null) {
                    vvReportTemplate.setVmNames(vvTemplateCreateWrapper.getVmNames());
                }
                if (vvTemplateCreateWrapper.getVmHosts() != null) {
                    vvReportTemplate.setVmHosts(vvTemplateCreateWrapper.getVmHosts());
                }
                if (vvTemplateCreateWrapper.getVvolSC() != null) {
                    vvReportTemplate.setVvolSCs(vvTemplateCreateWrapper.getVvolSC());
                }
                if (vvTemplateCreateWrapper.getVvolState() != null) {
                    vvReportTemplate.setVvolState(vvTemplateCreateWrapper.getVvolState());
                }
                if (vvTemplateCreateWrapper.getCompression() != null) {
                    vvReportTemplate.setCompression(vvTemplateCreateWrapper.getCompression());
                }
            }
            break;
        case ALL:
            break;
        }

        return true;
    }

    /* CPG default properties update method */
    public static void updateDefaultCpgHistoricalAtTimeProperties (
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report)
    {
        // CPG defaults: conditional group-by, and order-by only for the capacity category.
        if (report.getIsCompareBySelected() == null) {
            report.setGroupBys (StringUtils.join(PerformanceReportsUtil.getCpgDefaultGroupBy(), ","));
        }
        switch (reportCategory) {
        case CAPACITY_REPORT_CATEGORY:
            report.setOrderBy (PerformanceReportsUtil.getCpgDefaultOrderBy());
            break;
        }
    }

    /* System Space default properties update method */
    public static void updateDefaultSysSpaceHistoricalAtTimeProperties (PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report) {
        // System-space defaults: conditional group-by, and order-by only for the capacity
        // category.
        if (report.getIsCompareBySelected() == null) {
            report.setGroupBys (StringUtils.join(PerformanceReportsUtil.getSysSpaceDefaultGroupBy(), ","));
        }
        switch (reportCategory) {
        case CAPACITY_REPORT_CATEGORY:
            report.setOrderBy (PerformanceReportsUtil.getSysSpaceDefaultOrderBy());
            break;
        }
    }
    
    /**
     * CPG selection written directly to the template, with three fields cleared first. SELECTED
     * records CPG names, device types and RAID type names. ATTRIBUTE sets only disk and RAID
     * types, so CPG names stay null in that mode. Returns true on every path.
     */
    public static Boolean updateCpgHistoricalObjectSelection(CPGReportTemplateCreateDataWrapperV1 cpgCreateWrapper,
            TPDCpgReportTemplate cpgReportTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(cpgCreateWrapper.getSelectedObjectSelectionOption());
        cpgReportTemplate.setNumberOfObjectsSelected(enumeratedOption.name());
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(cpgCreateWrapper.getCompareWithOption());
        String selectedUIDs = cpgCreateWrapper.getSelectedUIDs();

        cpgReportTemplate.setCpgs(null);
        cpgReportTemplate.setDiskTypes(null);
        cpgReportTemplate.setRaidTypes(null);

        switch (enumeratedOption) {
        case SELECTED:
            if (selectedUIDs != null) {
                if (!isCompareWithSystemEnabled) {
                    List<String> uidList = new ArrayList<String>();
                    uidList.addAll(Arrays.asList(selectedUIDs.split(",")));

                    List<TPDCpg> cpgList = ValidationUtils.validateUIDs(uidList);
                    Set<String> cpgNameList = new HashSet<String>();
                    Set<String> diskTypeList = new HashSet<String>();
                    Set<String> raidTypeList = new HashSet<String>();
                    for (TPDCpg tpdCpg : cpgList) {
                        cpgNameList.add(tpdCpg.getName());
                        diskTypeList.add(tpdCpg.getDeviceType().toString());
                        raidTypeList.add(tpdCpg.getRaid().name());
                    }

                    cpgReportTemplate.setCpgs(StringUtils.join(cpgNameList, ","));
                    cpgReportTemplate.setDiskTypes(StringUtils.join(diskTypeList, ","));
                    cpgReportTemplate.setRaidTypes(StringUtils.join(raidTypeList, ","));
                } else {
                    // Compare mode keeps three per-system maps keyed by the system key, each
                    // serialized separately as key,,values joined by ,,,.
                    Map<String, String> systemWiseUIDs = processSelectedUIDs(selectedUIDs);
                    Map<String, Set<String>> systemWiseCpgsMap = new HashMap<String, Set<String>>();
                    Map<String, Set<String>> systemWiseDiskTypeMap = new HashMap<String, Set<String>>();
                    Map<String, Set<String>> systemWiseRaidTypeMap = new HashMap<String, Set<String>>();

                    for (Entry<String, String> entry : systemWiseUIDs.entrySet()) {
                        List<String> uidList = new ArrayList<String>();
                        uidList.addAll(Arrays.asList(entry.getValue().split(",")));
                        List<TPDBaseObject> selectedObjects = ValidationUtils.validateUIDs(uidList);

                        for (TPDBaseObject object : selectedObjects) {
                            TPDCpg tpdCpg = (TPDCpg)object;

                            if (!systemWiseCpgsMap.containsKey(entry.getKey())) {
                                systemWiseCpgsMap.put(entry.getKey(), new LinkedHashSet<String>());
                            }
                            systemWiseCpgsMap.get(entry.getKey()).add(tpdCpg.getName());

                            if (!systemWiseDiskTypeMap.containsKey(entry.getKey())) {
                                systemWiseDiskTypeMap.put(entry.getKey(), new LinkedHashSet<String>());
                            }
                            systemWiseDiskTypeMap.get(entry.getKey()).add(tpdCpg.getDeviceType().toString());

                            if (!systemWiseRaidTypeMap.containsKey(entry.getKey())) {
                                systemWiseRaidTypeMap.put(entry.getKey(), new LinkedHashSet<String>());
                            }
                            systemWiseRaidTypeMap.get(entry.getKey()).add(tpdCpg.getRaid().name());
                        }
                    }

                    String systemSeparator = "";
                    StringBuilder cpgBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseCpgsMap.entrySet()) {
                        cpgBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(), ","));
                        systemSeparator = ",,,";
                    }

                    systemSeparator ="";
                    StringBuilder diskTypeBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseDiskTypeMap.entrySet()) {
                        diskTypeBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(), ","));
                        systemSeparator = ",,,";
                    }

                    systemSeparator ="";
                    StringBuilder raidTypeBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseRaidTypeMap.entrySet()) {
                        raidTypeBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(), ","));
                        systemSeparator = ",,,";
                    }
                    cpgReportTemplate.setCpgs(cpgBuilder.toString());
                    cpgReportTemplate.setDiskTypes(diskTypeBuilder.toString());
                    cpgReportTemplate.setRaidTypes(raidTypeBuilder.toString());
                }
            }
            break;
        case ATTRIBUTE:
            if (cpgCreateWrapper.getDiskTypes() != null) {
                cpgReportTemplate.setDiskTypes(cpgCreateWrapper.getDiskTypes());
            }
            if (cpgCreateWrapper.getRaidTypes() != null) {
                cpgReportTemplate.setRaidTypes(cpgCreateWrapper.getRaidTypes());
            }
            break;
        case ALL:
            break;
        }
        return true;
    }

    /**
     * Only ATTRIBUTE and ALL have cases. SELECTED falls through the switch and leaves disk types
     * null after the reset.
     */
    public static Boolean updateSysSpaceHistoricalObjectSelection(SysSpaceReportTemplateCreateWrapperV1 sysSpaceCreateWrapper,
                                                                  TPDSysSpaceReportTemplate cpgReportTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(sysSpaceCreateWrapper.getSelectedObjectSelectionOption());
        cpgReportTemplate.setNumberOfObjectsSelected(enumeratedOption.name());
        
        cpgReportTemplate.setDiskTypes(null);

        switch (enumeratedOption) {
            case ATTRIBUTE:
                if (sysSpaceCreateWrapper.getDiskTypes() != null) {
                    cpgReportTemplate.setDiskTypes(sysSpaceCreateWrapper.getDiskTypes());
                }
                break;
            case ALL:
                break;
        }
        return true;
    }

    /* Remote copy Volumes default properties update method */
    public static void updateDefaultRemoteCopyVolumeHistoricalAtTimeProperties (PerformanceReportCategory reportCategory,
            TPDRemoteCopyReportTemplate report) {
        // Remote-copy volume defaults also set a stat-type order-by for the performance category,
        // alongside the regular order-by.
        if (report.getIsCompareBySelected() == null) {
            report.setGroupBys (StringUtils.join(PerformanceReportsUtil.getRCopyVolumesDefaultGroupBy(), ","));
        }
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            report.setOrderBy (PerformanceReportsUtil.getRCopyVolumesDefaultOrderBy());
            report.setStatTypeOrderBy (PerformanceReportsUtil.getRCopyVolumesDefaultStatTypeOrderBy());
            break;
        }
    }

    /* Remote copy Volume object selection method */
    public static RCopyVolumeObjectSelectionCreateV1 updateRCopyVolumeObjectSelection(String objectSelectionOption,
            String selectedUIDs, String rcTargets, String rcModes, String rcGroups, String vvSets)
                    throws BaseException
    {
        // Convenience overload that passes compare mode off.
        return updateRCopyVolumeObjectSelection(objectSelectionOption, selectedUIDs, rcTargets, rcModes, rcGroups, vvSets, false);
    }

    /**
     * Remote-copy volume DTO. SELECTED resolves the UIDs among the volumes of every remote-copy
     * configuration and records group, target system and volume names. If TPDApi returns no
     * configuration list, these fields stay null. ATTRIBUTE copies targets, modes, groups and
     * volume sets as given.
     */
    public static RCopyVolumeObjectSelectionCreateV1 updateRCopyVolumeObjectSelection(String objectSelectionOption,
            String selectedUIDs, String rcTargets, String rcModes, String rcGroups, String vvSets, boolean isCompareWithSystemEnabled)
                    throws BaseException
    {
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
        RCopyVolumeObjectSelectionCreateV1 rcvvObjectSelectionCreate = new RCopyVolumeObjectSelectionCreateV1();
        rcvvObjectSelectionCreate.setObjectSelectionOption(enumeratedOption.name());
        rcvvObjectSelectionCreate.setGroups(null);
        rcvvObjectSelectionCreate.setTargets(null);
        rcvvObjectSelectionCreate.setVolumes(null);
        rcvvObjectSelectionCreate.setModes(null);
        rcvvObjectSelectionCreate.setVvSets(null);
        rcvvObjectSelectionCreate.setUpdated(false);
        switch (enumeratedOption) {
        case SELECTED:
            if (selectedUIDs != null) {
                if (!isCompareWithSystemEnabled) {
                    List<String> uidList = new ArrayList<String>();
                    uidList.addAll (Arrays.asList(selectedUIDs.split (",")));
                    TPDRemoteCopyManagerIfc rcMgr = TPDApi.getInstance().getRemoteCopyManager ();
                    IList<TPDRemoteCopy> rcs = rcMgr.getRemoteCopy();
                    List<TPDBaseObject> rcVolumeTpdObjectList = new ArrayList<TPDBaseObject>();
                    // A configuration whose volume list is null is skipped rather than added.
                    if (rcs != null) {
                        for (TPDRemoteCopy remoteCopy: rcs) {
                            List<TPDRemoteCopyGroupVolume> rcVolumesTpdObjs = remoteCopy.getVolumes();
                            if (rcVolumesTpdObjs != null)
                                rcVolumeTpdObjectList.addAll (rcVolumesTpdObjs);
                        }
                        Set<String> groupNameNameList = new HashSet<String>();
                        Set<String> targetNameList = new HashSet<String>();
                        Set<String> volumeNameList = new HashSet<String>();
                        List<TPDRemoteCopyGroupVolume> validVolumes = ValidationUtils.validateUIDs (uidList, rcVolumeTpdObjectList);
                        for (TPDRemoteCopyGroupVolume validVolume : validVolumes) {
                            groupNameNameList.add (validVolume.getGroupName ());
                            targetNameList.add (validVolume.getSystemName ());
                            volumeNameList.add (validVolume.getName());
                        }
                        rcvvObjectSelectionCreate.setGroups(StringUtils.join(groupNameNameList, ","));
                        rcvvObjectSelectionCreate.setTargets(StringUtils.join(targetNameList, ","));
                        rcvvObjectSelectionCreate.setVolumes(StringUtils.join(volumeNameList, ","));
                    }
                } else {
                    Map<String, String> systemWiseUIDs = processSelectedUIDs(selectedUIDs);
                    Map<String, Set<String>> systemWiseGroupsMap = new HashMap<String, Set<String>>();
                    Map<String, Set<String>> systemWiseTargetsMap = new HashMap<String, Set<String>>();
                    Map<String, Set<String>> systemWiseVolumesMap = new HashMap<String, Set<String>>();

                    for (Entry<String, String> entry : systemWiseUIDs.entrySet()) {
                        // In compare mode the candidate volume list is rebuilt from all
                        // remote-copy configurations for each system key. The buckets use each
                        // volume's own array UID, so the grouping comes from the volumes rather
                        // than from the key.
                        TPDStorageArray arr = SystemUtil.getStorageArray(entry.getKey());
                        List<String> uidList = new ArrayList<String>();
                        uidList.addAll(Arrays.asList(entry.getValue().split(",")));

                        TPDRemoteCopyManagerIfc rcMgr = TPDApi.getInstance().getRemoteCopyManager ();
                        IList<TPDRemoteCopy> rcs = rcMgr.getRemoteCopy();
                        List<TPDBaseObject> rcVolumeTpdObjectList = new ArrayList<TPDBaseObject>();
                        if (rcs != null) {
                            for (TPDRemoteCopy remoteCopy: rcs) {
                                List<TPDRemoteCopyGroupVolume> rcVolumesTpdObjs = remoteCopy.getVolumes();
                                if (rcVolumesTpdObjs != null)
                                    rcVolumeTpdObjectList.addAll (rcVolumesTpdObjs);
                            }
                            List<TPDBaseObject> validVolumes = ValidationUtils.validateUIDs (uidList, rcVolumeTpdObjectList);
                            for (TPDBaseObject selectedObject : validVolumes) {
                                TPDRemoteCopyGroupVolume tpdRCopyGroupVolume = (TPDRemoteCopyGroupVolume) selectedObject;
                                if (!systemWiseGroupsMap.containsKey(tpdRCopyGroupVolume.getArrayUID())) {
                                    systemWiseGroupsMap.put(tpdRCopyGroupVolume.getArrayUID(), new LinkedHashSet<String>());
                                }
                                systemWiseGroupsMap.get(tpdRCopyGroupVolume.getArrayUID()).add(tpdRCopyGroupVolume.getGroupName());

                                if (!systemWiseTargetsMap.containsKey(tpdRCopyGroupVolume.getArrayUID())) {
                                    systemWiseTargetsMap.put(tpdRCopyGroupVolume.getArrayUID(), new LinkedHashSet<String>());
                                }
                                systemWiseTargetsMap.get(tpdRCopyGroupVolume.getArrayUID()).add(tpdRCopyGroupVolume.getSystemName());

                                if (!systemWiseVolumesMap.containsKey(tpdRCopyGroupVolume.getArrayUID())) {
                                    systemWiseVolumesMap.put(tpdRCopyGroupVolume.getArrayUID(), new LinkedHashSet<String>());
                                }
                                systemWiseVolumesMap.get(tpdRCopyGroupVolume.getArrayUID()).add(tpdRCopyGroupVolume.getName());

                            }
                        }
                    }

                    String systemSeparator = "";
                    StringBuilder groupNameBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseGroupsMap.entrySet()) {
                        groupNameBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(),","));
                        systemSeparator = ",,,";
                    }

                    systemSeparator = "";
                    StringBuilder targetNameBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseTargetsMap.entrySet()) {
                        targetNameBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(),","));
                        systemSeparator = ",,,";
                    }

                    systemSeparator = "";
                    StringBuilder volumeNameBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseVolumesMap.entrySet()) {
                        volumeNameBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(),","));
                        systemSeparator = ",,,";
                    }

                    rcvvObjectSelectionCreate.setGroups(groupNameBuilder.toString());
                    rcvvObjectSelectionCreate.setTargets(targetNameBuilder.toString());
                    rcvvObjectSelectionCreate.setVolumes(volumeNameBuilder.toString());
                }
            }
            break;
        case ATTRIBUTE:
            if (rcTargets != null) {
                rcvvObjectSelectionCreate.setTargets(rcTargets);
            }
            if (rcModes != null) {
                rcvvObjectSelectionCreate.setModes(rcModes);
            }
            if (rcGroups != null) {
                rcvvObjectSelectionCreate.setGroups(rcGroups);
            }
            if (vvSets != null) {
                rcvvObjectSelectionCreate.setVvSets(vvSets);
            }
            break;
        case ALL:
            break;
        }
        rcvvObjectSelectionCreate.setUpdated(true);
        return rcvvObjectSelectionCreate;
    }

    /**
     * QoS defaults set only order-by, for the performance category; group-bys are left as stored.
     */
    public static void updateDefaultQoSHistoricalAtTimeProperties (PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report) {
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            report.setOrderBy (PerformanceReportsUtil.getQosDefaultOrderBy());
            break;
        }
    }

    /**
     * QoS DTO that stores resolved TPDQos objects rather than a joined string. There is no
     * ATTRIBUTE case, so that option leaves the rules null. In compare mode a key with no matching
     * array contributes nothing. Rules from all systems are flattened into one list without a
     * system prefix.
     */
    public static QoSObjectSelectionCreateV1 updateQosObjectSelection (String objectSelectionOption, String selectedUIDs, boolean isCompareWithSystemEnabled)
        throws BaseException {
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
        QoSObjectSelectionCreateV1 qoSObjectSelectionCreate = new QoSObjectSelectionCreateV1();
        qoSObjectSelectionCreate.setObjectSelectionOption(enumeratedOption.name());
        qoSObjectSelectionCreate.setRules(null);
        qoSObjectSelectionCreate.setUpdated(false);

        switch (enumeratedOption) {
        case SELECTED:
            if (selectedUIDs != null) {
                if (!isCompareWithSystemEnabled) {
                    List<String> uidList = new ArrayList<String>();
                    uidList.addAll(Arrays.asList(selectedUIDs.split(",")));
                    List<TPDQos> qosRuleList = ValidationUtils.validateUIDs(uidList);
                    qoSObjectSelectionCreate.setRules(qosRuleList);
                } else {
                    Map<String, String> systemWiseUIDs = processSelectedUIDs(selectedUIDs);
                    Map<String, Set<String>> systemWiseNodeIdMap = new HashMap<String, Set<String>>();
                    List<TPDQos> rulesListSystemWise = new ArrayList<TPDQos>();
                    for (Entry<String, String> entry : systemWiseUIDs.entrySet()) {
                        TPDStorageArray arr = SystemUtil.getStorageArray(entry.getKey());
                        List<String> uidList = new ArrayList<String>();
                        uidList.addAll(Arrays.asList(entry.getValue().split(",")));

                        if (arr != null) {
                            List<TPDQos> selectedObjects = ValidationUtils.validateUIDs(uidList);
                            rulesListSystemWise.addAll(selectedObjects);
                        }
                    }
                    qoSObjectSelectionCreate.setRules(rulesListSystemWise);
                }
            }
            break;
        case ALL:
            break;
        }

        qoSObjectSelectionCreate.setUpdated(true);
        return qoSObjectSelectionCreate;
    }

    /**
     * Convenience overload that passes compare mode off.
     */
    public static NodeObjectSelectionCreateV1 updateNodeObjectSelection(String objectSelectionOption, String selectedUIDs,
            String node, TPDStorageArray array) throws BaseException {
        return updateNodeObjectSelection(objectSelectionOption, selectedUIDs, node, array, false);
    }

    /**
     * Node DTO. SELECTED resolves the UIDs against the array's controller nodes and stores their
     * numeric IDs. Compare mode buckets IDs by each node's own array UID. ATTRIBUTE stores the
     * node string as given. The updated flag ends true on every path.
     */
    public static NodeObjectSelectionCreateV1 updateNodeObjectSelection(String objectSelectionOption, String selectedUIDs,
            String node, TPDStorageArray array, boolean isCompareWithSystemEnabled)
            throws BaseException
    {
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
        NodeObjectSelectionCreateV1 nodeObjectSelectionCreate = new NodeObjectSelectionCreateV1 ();
        nodeObjectSelectionCreate.setObjectSelectionOption(enumeratedOption.name());
        nodeObjectSelectionCreate.setNode(null);
        nodeObjectSelectionCreate.setUpdated(false);
        switch (enumeratedOption) {
        case SELECTED:
            if (selectedUIDs != null) {
                if (!isCompareWithSystemEnabled) {
                    List<String> uidList = new ArrayList<String>();
                    uidList.addAll(Arrays.asList(selectedUIDs.split(",")));
                    List<TPDControllerNode> nodeList = ValidationUtils.validateUIDs(uidList, array.getNodes());
                    Set<String> nodeIdList = new HashSet<String>();
                    for (TPDControllerNode tpdControllerNode : nodeList) {
                        nodeIdList.add(Long.valueOf(tpdControllerNode.getID()).toString());
                    }
                    nodeObjectSelectionCreate.setNode(StringUtils.join(nodeIdList, ","));
                } else {
                    Map<String, String> systemWiseUIDs = processSelectedUIDs(selectedUIDs);
                    Map<String, Set<String>> systemWiseNodeIdMap = new HashMap<String, Set<String>>();
                    for (Entry<String, String> entry : systemWiseUIDs.entrySet()) {
                        TPDStorageArray arr = SystemUtil.getStorageArray(entry.getKey());
                        List<String> uidList = new ArrayList<String>();
                        uidList.addAll(Arrays.asList(entry.getValue().split(",")));

                        if (arr != null) {
                            List<TPDBaseObject> selectedObjects = ValidationUtils.validateUIDs(uidList, arr.getNodes());
                            for (TPDBaseObject object : selectedObjects) {
                                TPDControllerNode tpdControllerNode = (TPDControllerNode)object;
                                if (!systemWiseNodeIdMap.containsKey(tpdControllerNode.getArrayUID())) {
                                    systemWiseNodeIdMap.put(tpdControllerNode.getArrayUID(), new LinkedHashSet<String>());
                                }
                                systemWiseNodeIdMap.get(tpdControllerNode.getArrayUID()).add(Long.valueOf(tpdControllerNode.getID()).toString());
                            }
                        }
                    }

                    String systemSeparator = "";
                    StringBuilder nodeIdBuilder = new StringBuilder();
                    for (Entry<String, Set<String>> entry : systemWiseNodeIdMap.entrySet()) {
                        nodeIdBuilder.append(systemSeparator).append(entry.getKey()).append(",,").append(StringUtils.join(entry.getValue(),","));
                        systemSeparator = ",,,";
                    }
                    nodeObjectSelectionCreate.setNode(nodeIdBuilder.toString());
                }
            }
            break;
        case ATTRIBUTE:
            if (node != null) {
                nodeObjectSelectionCreate.setNode (node);
            }
            break;
        case ALL:
            break;
        }
        nodeObjectSelectionCreate.setUpdated(true);
        return nodeObjectSelectionCreate;
    }

    /**
     * Copies the DTO's option and nodes onto the report and applies the live value type. Returns
     * true because the DTO's updated flag always ends true.
     */
    public static Boolean updateNodeLiveObjectSelection(TPDNodeReportTemplate report,
            NodeLiveReportTemplateCreateWrapperV1 createWrapper,
            TPDStorageArray tpdStorageArray) throws BaseException
    {
        Boolean changed = false;
        NodeObjectSelectionCreateV1 nodeObjectSelectionCreate = updateNodeObjectSelection(
                createWrapper.getSelectedObjectSelectionOption(),
                createWrapper.getSelectedUIDs(),
                createWrapper.getNode(),tpdStorageArray);
        report.setNumberOfObjectsSelected(nodeObjectSelectionCreate.getObjectSelectionOption());
        report.setNodes(nodeObjectSelectionCreate.getNode());
        Boolean updateLiveValueTypeChanged = updateLiveValueType(createWrapper, report);
        if (nodeObjectSelectionCreate.getUpdated() || updateLiveValueTypeChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * Uses the non-compare overload and stores only the option and the "target node" link pairs on
     * the report; the DTO's target list is not copied. Returns true because the DTO's updated flag
     * always ends true.
     */
    public static Boolean updateRCopyLinkLiveObjectSelection(
            TPDRemoteCopyReportTemplate report,
            RCopyLinkLiveReportCreateWrapperV1 createWrapper,
            TPDStorageArray tpdStorageArray) throws BaseException
    {
        Boolean changed = false;
        RCLinkObjectSelectionCreateV1 rcLinkObjectSelection = updateRCopyLinksObjectSelection (
                createWrapper.getSelectedObjectSelectionOption(),
                createWrapper.getSelectedUIDs(),
                createWrapper.getRcTargets());
        report.setNumberOfObjectsSelected(rcLinkObjectSelection.getObjectSelectionOption());
        report.setRcLinks(rcLinkObjectSelection.getRcLinks());
        Boolean updateLiveValueTypeChanged = updateLiveValueType(createWrapper, report);
        if (rcLinkObjectSelection.getUpdated() || updateLiveValueTypeChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * QoS live selection, with compare mode off. Returns true because the DTO's updated flag
     * always ends true.
     */
    public static Boolean updateQosLiveObjectSelection(TPDQosReportTemplate report,
            QosLiveReportTemplateCreateDataWrapperV1 createWrapper,
            TPDStorageArray tpdStorageArray) throws BaseException {
        Boolean changed = false;
        QoSObjectSelectionCreateV1 qosObjectSelectionCreate = updateQosObjectSelection(
                createWrapper.getSelectedObjectSelectionOption(),
                createWrapper.getSelectedUIDs(), false);
        report.setNumberOfObjectsSelected(qosObjectSelectionCreate.getObjectSelectionOption());
        report.setRules(qosObjectSelectionCreate.getRules());
        Boolean updateLiveValueTypeChanged = updateLiveValueType(createWrapper, report);
        if (qosObjectSelectionCreate.getUpdated() || updateLiveValueTypeChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * Node CPU defaults write group-by only while isCompareBySelected is null. The cache and
     * adaptive-flash-cache variants below overwrite it unconditionally.
     */
    public static void updateDefaultNodeCpuHistoricalAtTimeProperties (PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report)
    {
        if (report.getIsCompareBySelected() == null) {
            report.setGroupBys (StringUtils.join(PerformanceReportsUtil.getNodeDefaultGroupBy(), ","));
        }
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            report.setOrderBy (PerformanceReportsUtil.getNodeCpuDefaultOrderBy());
            break;
        }
    }

    public static void updateDefaultNodeCacheHistoricalAtTimeProperties (PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report) {
        report.setGroupBys (StringUtils.join(PerformanceReportsUtil.getNodeDefaultGroupBy(), ","));
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            report.setOrderBy (PerformanceReportsUtil.getNodeCacheDefaultOrderBy());
            break;
        }
    }

    public static void updateDefaultNodeAdaptiveFlashCacheHistoricalAtTimeProperties(
            PerformanceReportCategory reportCategory,
            TPDPerformanceReportTemplate report) {
        report.setGroupBys(StringUtils.join(PerformanceReportsUtil.getNodeDefaultGroupBy(), ","));
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            report.setOrderBy(PerformanceReportsUtil.getNodeAdaptiveFlashCacheDefaultOrderBy());
            break;
        }
    }

    /**
     * The presence of UIDs alone decides between SELECTED and ALL; the wrapper's selection option
     * is not read. Selected UIDs are resolved against the array's adaptive-optimization
     * configurations, and their numeric IDs are stored.
     */
    public static Boolean updateAOConfigurationObjectSelection(TPDAoReportTemplate reportTemplate,
            ReportTemplateCreateWrapperV1 createWrapper, TPDStorageArray tpdStorageArray) throws BaseException {
        if (createWrapper.getSelectedUIDs() != null) {
            List<String> uidList = new ArrayList<String>();
            uidList.addAll(Arrays.asList(createWrapper.getSelectedUIDs().split(",")));
            IList<TPDAOConfiguration> availableAoConfigurations = TPDApi.getInstance().getProvisioningManager().getAdaptiveOptimizationConfigs(tpdStorageArray);
            List<TPDAOConfiguration> aoConfigList = ValidationUtils.validateUIDs(uidList, availableAoConfigurations);
            Set<String> aoConfigs = new HashSet<String>();
            for (TPDAOConfiguration tpdAoConfig : aoConfigList) {
                aoConfigs.add(Long.valueOf(tpdAoConfig.getID()).toString());
            }

            reportTemplate.setAoConfigIDs(StringUtils.join(aoConfigs, ","));
            reportTemplate.setNumberOfObjectsSelected(ObjectSelectionOptions.SELECTED.name());
        } else {
            reportTemplate.setAoConfigIDs(null);
            reportTemplate.setNumberOfObjectsSelected(ObjectSelectionOptions.ALL.name());
        }
        return true;
    }

    /**
     * Requires both configuration UIDs and volume UIDs; otherwise the volume selection resets to
     * ALL, even when volume UIDs were given. The candidate volumes are those belonging to the
     * selected configurations. If fetching volumes for any configuration fails, the method logs
     * and rethrows, and the template is left unchanged.
     */
    public static Boolean updateAOConfigurationVVObjectSelection(TPDAoReportTemplate reportTemplate,
            RegionIODensityReportTemplateCreateWrapperV1 createWrapper, TPDStorageArray tpdStorageArray)
                    throws BaseException {
        if (createWrapper.getSelectedVVUIDs() != null && createWrapper.getSelectedUIDs() != null) {
            Set<String> vvIDs = new HashSet<String>();
            List<TPDBaseObject> vvs = new ArrayList<TPDBaseObject>();
            List<String> aoUidList = new ArrayList<String>();
            List<String> vvUidList = new ArrayList<String>();

            aoUidList.addAll(Arrays.asList(createWrapper.getSelectedUIDs().split(",")));
            vvUidList.addAll(Arrays.asList(createWrapper.getSelectedVVUIDs().split(",")));
            IList<TPDAOConfiguration> availableAoConfigurations = TPDApi.getInstance().getProvisioningManager().getAdaptiveOptimizationConfigs(tpdStorageArray);
            List<TPDAOConfiguration> aoConfigList = ValidationUtils.validateUIDs(aoUidList, availableAoConfigurations);
            for (TPDAOConfiguration object : aoConfigList) {
                try {
                    List<TPDBaseObject> volumes = TPDApi.getInstance().getProvisioningManager().getVolumesForAO(object);
                    vvs.addAll(volumes);
                } catch (TPDException tpdex) {
                    logger.warn("Cannot fetch Volumes for AO CFG", tpdex);
                    throw new BaseException(tpdex);
                }
            }
            // The resolved volumes are matched back to the requested UIDs to collect numeric IDs.
            // vvIDs is a set, so a volume matched more than once still contributes one ID.
            // Example: UIDs resolving to volumes 10 and 12 store "10,12", in hash order.
            List<TPDVolume> vvIDList =  ValidationUtils.validateUIDs(vvUidList, vvs);
            vvUidList.addAll(Arrays.asList(createWrapper.getSelectedVVUIDs().split(",")));
            for (String vvUIDId: vvUidList) {
                for (TPDVolume volumeObject: vvIDList) {
                    if (volumeObject.getUID().equals(vvUIDId)) {
                    vvIDs.add(Long.valueOf(volumeObject.getID()).toString());
                    }
                }
            }
            reportTemplate.setVvIDs(StringUtils.join(vvIDs, ","));
            reportTemplate.setNumberOfVvObjectsSelected(ObjectSelectionOptions.SELECTED.name());
        } else {
            reportTemplate.setVvIDs(null);
            reportTemplate.setNumberOfVvObjectsSelected(ObjectSelectionOptions.ALL.name());
        }
        return true;
    }

    /**
     * CPG counterpart of the previous method: candidate volumes are gathered from the selected
     * CPGs instead of from configurations, using the same matching and the same ALL fallback.
     */
    public static Boolean updateAOCpgVVObjectSelection(TPDAoReportTemplate reportTemplate,
            RegionIODensityReportTemplateCreateWrapperV1 createWrapper, TPDStorageArray tpdStorageArray)
                    throws BaseException {
        if (createWrapper.getSelectedVVUIDs() != null && createWrapper.getSelectedUIDs() != null) {
            Set<String> vvIDs = new HashSet<String>();
            List<TPDVolume> vvs = new ArrayList<TPDVolume>();
            List<String> cpgUidList = new ArrayList<String>();
            List<String> vvUidList = new ArrayList<String>();

            cpgUidList.addAll(Arrays.asList(createWrapper.getSelectedUIDs().split(",")));
            vvUidList.addAll(Arrays.asList(createWrapper.getSelectedVVUIDs().split(",")));
            List<TPDCpg> cpgList = ValidationUtils.validateUIDs(cpgUidList);
            for (TPDCpg object : cpgList) {
                try {
                    IList<TPDVolume> volumes = TPDApi.getInstance().getProvisioningManager().getVolumes(object);
                    volumes.addTo(vvs);
                } catch (TPDException tpdex) {
                    logger.warn("Cannot fetch Volumes for AO CPG", tpdex);
                    throw new BaseException(tpdex);
                }
            }
            List<TPDVolume> vvIDList =  ValidationUtils.validateUIDs(vvUidList, vvs);
            vvUidList.addAll(Arrays.asList(createWrapper.getSelectedVVUIDs().split(",")));
            for (String vvUIDId: vvUidList) {
                for (TPDVolume volumeObject: vvIDList) {
                    if (volumeObject.getUID().equals(vvUIDId)) {
                    vvIDs.add(Long.valueOf(volumeObject.getID()).toString());
                    }
                }
            }
            reportTemplate.setVvIDs(StringUtils.join(vvIDs, ","));
            reportTemplate.setNumberOfVvObjectsSelected(ObjectSelectionOptions.SELECTED.name());
        } else {
            reportTemplate.setVvIDs(null);
            reportTemplate.setNumberOfVvObjectsSelected(ObjectSelectionOptions.ALL.name());
        }
        return true;
    }

    public static void updateRegionIODensityObjectSelection(TPDRegionIODensityReportTemplate reportTemplate,
            RegionIODensityReportTemplateCreateWrapperV1 createWrapper, TPDStorageArray tpdStorageArray) throws BaseException {
        // Selecting by AO configuration clears the CPG names, and selecting by CPG clears the
        // configuration IDs, so the template holds only one kind of selection.
        if (createWrapper.getObjectSelectionByAO()) {
            updateAOConfigurationObjectSelection(reportTemplate, createWrapper, tpdStorageArray);
            reportTemplate.setCpgNames(null);
        } else {
            // The CPG path also uses the presence of UIDs to choose between SELECTED and ALL,
            // storing distinct CPG names.
            if (createWrapper.getSelectedUIDs() != null) {
                List<String> uidList = new ArrayList<String>();
                uidList.addAll(Arrays.asList(createWrapper.getSelectedUIDs().split(",")));
                List<TPDCpg> cpgList = ValidationUtils.validateUIDs(uidList);
                Set<String> cpgNameList = new HashSet<String>();
                for (TPDCpg tpdCpg : cpgList) {
                    cpgNameList.add(tpdCpg.getName());
                }
                reportTemplate.setCpgNames(StringUtils.join(cpgNameList, ","));
                reportTemplate.setNumberOfObjectsSelected(ObjectSelectionOptions.SELECTED.name());
            } else {
                reportTemplate.setCpgNames(null);
                reportTemplate.setNumberOfObjectsSelected(ObjectSelectionOptions.ALL.name());
            }
            reportTemplate.setAoConfigIDs(null);
        }
    }

    public static void updateRegionIODensityVVObjectSelection(TPDRegionIODensityReportTemplate reportTemplate,
            RegionIODensityReportTemplateCreateWrapperV1 createWrapper, TPDStorageArray tpdStorageArray) throws BaseException {
        // Volume selection follows the same AO-or-CPG choice and clears the field of the other
        // mode.
        if (createWrapper.getObjectSelectionByAO()) {
            updateAOConfigurationVVObjectSelection(reportTemplate, createWrapper, tpdStorageArray);
            reportTemplate.setCpgNames(null);
        } else {
            updateAOCpgVVObjectSelection(reportTemplate, createWrapper, tpdStorageArray);
            reportTemplate.setAoConfigIDs(null);
        }
    }

    /**
     * Groups a compare-mode UID string by system through ValidationUtils.processFiltersBySystems
     * with no filter argument. Every caller then treats each map value as that system's
     * comma-separated UIDs.
     */
    private static Map<String, String> processSelectedUIDs(String selectedUIDs) throws BaseException {
        Map<String, String> systemWiseSelectedUID = null;
        systemWiseSelectedUID = ValidationUtils.processFiltersBySystems(null, selectedUIDs);
        return systemWiseSelectedUID;
    }

    /**
     * Fills the fields every new report needs from the creation wrapper. Template type and report
     * category are validated and stored in their toString forms. The plugin name is fixed, and
     * stickyObject is set true. This must run before anything that reads the report type or
     * category, such as setRelAndServiceName or the chart-option updates.
     */
    public static void setCreateExecutorDefaultProperties(TPDPerformanceReportTemplate report,
            ReportTemplateCreateWrapperV1 createWrapper) throws BaseException
    {
        report.setComponentName (createWrapper.getComponentName());
        report.setSubComponentName (createWrapper.getSubComponentName());
        report.setDataType (createWrapper.getReportDataType());
        report.setReportType(createWrapper.getReportType());
        ReportTemplateType templateType = ValidationUtils.validateReportTemplateType(createWrapper.getTemplate());
        report.setTemplateType(templateType.toString());
        report.setPluginName("performancereports");
        PerformanceReportCategory reportCategory = TemplateUtils.validateReportCategory(createWrapper.getReportCategory());
        report.setReportCategory(reportCategory.toString());
        report.setCreationType(createWrapper.getCreationType());
        report.setArrayUserName(createWrapper.getArrayUserName());
        report.setArrayVersion(createWrapper.getArrayVersion());
        report.setStickyObject(true);
    }

    /**
     * The first component to register a CLI command keeps it, and later registrations of the same
     * command are ignored. So the shared map holds one owning component per command, however many
     * internal reports need it.
     */
    public static void checkAndAddLiveCliCommand (Map<String, String> cliCommands,
                                                  String command, String componentName)
    {
        if (!cliCommands.containsKey (command)) {
            cliCommands.put(command, componentName);
        }
    }

    /**
     * Sets the UID for the report object to be created. The UID must have the component name on
     * which the report to be made, ID of the report, and which overall component(among all of those
     * shipped by performance reports) the report belongs
     *
     * @param report
     * @param array
     */
    public static void setCreateReportUIDs (TPDPerformanceReportTemplate report, TPDStorageArray array)
    {
        // Takes the next report ID for this report class from the persist store and builds the
        // UUID seed from the data type, the current milliseconds, "_" and that ID. Example: data
        // type "vv" with ID 12 gives the seed "vv<millis>_12". The same ID becomes the numeric ID,
        // and the array and parent UIDs come from the array.
        long reportId = TPDLocalPersistStore.getInstance().getNextReportId (report.getClass ());
        String objectUID = TPDUuidTracker.getInstance().getUUID(
                report.getClass(),
                array.getParentUID(),
                report.getDataType() + System.currentTimeMillis () + "_" + reportId);
        report.setUID(objectUID);
        report.setID(reportId);
        report.setArrayUID(array.getArrayUID());
        report.setParentUID(array.getParentUID());
    }

    /**
     * Sets the UID for the deleted published report object to be created. The UID is built
     * from the user UID and the ID of the report.
     *
     * @param report
     * @param array
     */
    public static void setCreateReportUIDs (TPDDeletedSysPublishedReports report, TPDStorageArray array)
    {
        // Deleted published reports use a seed made of the user UID, "_" and the next report ID,
        // with no timestamp.
        long reportId = TPDLocalPersistStore.getInstance().getNextReportId (report.getClass ());
        String objectUID = TPDUuidTracker.getInstance().getUUID(
                report.getClass(),
                array.getParentUID(),
                report.getUserUID() + "_" + reportId);
        report.setUID(objectUID);
        report.setID(reportId);
        report.setArrayUID(array.getArrayUID());
        report.setParentUID(array.getParentUID());
    }

    /**
     * Copies each entry into a fresh JsonActionParameters in the map's insertion order; a null map
     * yields empty parameters.
     */
    public static JsonActionParameters<ReportTemplateCreateV1>
            mapToJsonParams(LinkedHashMap<String, Object> paramsMap)
    {
        JsonActionParameters<ReportTemplateCreateV1> componentParams =
                new JsonActionParameters<ReportTemplateCreateV1>();
        if(paramsMap != null) {
            for(Entry<String, Object> entry : paramsMap.entrySet()) {
                componentParams.setParameters(entry.getKey(), entry.getValue());
            }
        }
        return componentParams;
    }

    public static void storeReportInCache (TPDDeletedSysPublishedReports report, URI reqBaseURI,
                                           TPDStorageArray tpdStorageArray, String sessionToken, String arrayUserName)
    {
        // Stamps the creation time, stores the record, and writes a CREATE audit entry using the
        // given array's name and user name.
        report.setAtlasCreated(Calendar.getInstance());
        TPDDataStore.getInstance().put(report);
        AuditEntry entry = new AuditEntry(tpdStorageArray.getArrayName(), arrayUserName, sessionToken, "CREATE",
                "Report", report.getUID(), "SUCCESS", "INFO", report.toString());
        AuditLogger.log(reqBaseURI, sessionToken, entry);
    }

    /**
     * Stores the report object to the cache for subsequent retrieval. It also logs an audit entry
     * that report was created successfully.
     *
     * @param report
     * @param reqBaseURI
     * @param arrayUserName
     * @param sessionToken
     */
    public static void storeReportInCache (TPDPerformanceReportTemplate report, URI reqBaseURI,
            String arrayUserName, String sessionToken)
    {
        // The user name is set before storing, so both the stored object and the audit entry carry
        // it. The array name is resolved from the report's array UID through TPDApi, so
        // setCreateReportUIDs must have set that UID first.
        report.setArrayUserName(arrayUserName);
        report.setAtlasCreated(Calendar.getInstance());
        TPDDataStore.getInstance().put(report);

        String arrayName = TPDApi.getInstance().getArrayName (report.getArrayUID());
        AuditEntry entry = new AuditEntry(arrayName, report.getArrayUserName(),
                sessionToken, "CREATE",
                "Report", report.getUID(), "SUCCESS", "INFO", report.toString());
        AuditLogger.log(reqBaseURI, sessionToken, entry);
    }

    public static void createProxyReport(List<String> internalReportsUIDs,
                                         TPDCompareComponentsReportTemplate report, ComponentInterface componentInstance,
                                         LiveReportTemplateCreateWrapperV1 createWrapper, TPDStorageArray array) throws Exception {
        // The internal report UIDs and the template UID come first, then the wrapper-driven
        // properties, then the UIDs, then license data copied from the template or parent report.
        // The report is not stored here; callers do that through the cache methods.
        report.setInternalReportUIDs(internalReportsUIDs);
        report.setTemplateUID(createWrapper.getTemplateUID());
        setReportProperties(report, createWrapper);
        setUIDs(report, array);
        setLicenseAndVersionData(report, createWrapper);
    }

    /**
     * Creates System Report.It sets all the necessary properties required and hands over
     * to plugin specific methods.
     *
     * @param report
     * @param componentInstance
     * @param createWrapper
     * @param array
     * @throws Exception
     */
    public static void createProxyReport(List<String> internalReportsUIDs,
                                         Map<ComponentCategoryID, String> componetCategoryToInternalReportUID,
                                         Map<String, List<ComponentCategoryID>> reportCategoryToComponentCategoriesMap,
                                         TPDSystemHealthReportTemplate report, ComponentInterface componentInstance,
                                         SystemReportTemplateCreateWrapperV1 createWrapper, TPDStorageArray array) throws Exception {
        // The PDF configuration object is created before setReportProperties, because
        // updatePDFConfiguration inside it dereferences that configuration.
        report.setInternalReportUIDs (internalReportsUIDs);
        report.setComponentCategoryToInternalReportMap(componetCategoryToInternalReportUID);
        report.setReportCategoryToComponentCategoriesMap(reportCategoryToComponentCategoriesMap);
        report.setTemplateUID(createWrapper.getTemplateUID());
        createPDFConfigurationProperties(report);
        setReportProperties(report, createWrapper);
        setUIDs(report, array);
        setLicenseAndVersionData(report, createWrapper);
    }

    /**
     * Replaces any existing PDF configuration with a new, empty one.
     */
    private static void createPDFConfigurationProperties(TPDSystemHealthReportTemplate report) {
        TPDSystemReportPDFConfiguration pdfConfiguration = new TPDSystemReportPDFConfiguration();
        report.setReportPDFConfiguration(pdfConfiguration);
    }

    /**
     * Set SR and Version specific properties of the report once it is created.
     *
     * @param report
     * @param createWrapper
     * @throws BaseException
     */
    protected static void setLicenseAndVersionData (TPDPerformanceReportTemplate report,
            ReportTemplateCreateWrapperV1 createWrapper) throws BaseException
    {
        // templateUID takes precedence over parentReportUID. If neither is set, or the store has
        // no object under that UID, the license flags and minimum version stay as they are. The
        // fetched object is cast to TPDPerformanceReportTemplate.
        if (createWrapper.getTemplateUID() != null) {
            TPDBaseObject tpdBaseObject = TPDDataStore.getInstance().get(createWrapper.getTemplateUID ());
            if (tpdBaseObject != null) {
                TPDPerformanceReportTemplate standardTemplate = (TPDPerformanceReportTemplate)tpdBaseObject;
                report.setTiedWithSrLicense (standardTemplate.isTiedWithSrLicense());
                report.setTiedWithComponentLicense(standardTemplate.isTiedWithComponentLicense());
                report.setMinSupporedVersion(standardTemplate.getMinSupporedVersion());
            }
        } else if (createWrapper.getParentReportUID() != null) {
            TPDBaseObject tpdBaseObject = TPDDataStore.getInstance().get(createWrapper.getParentReportUID ());
            if (tpdBaseObject != null) {
                TPDPerformanceReportTemplate parentReport = (TPDPerformanceReportTemplate)tpdBaseObject;
                report.setTiedWithSrLicense (parentReport.isTiedWithSrLicense());
                report.setTiedWithComponentLicense(parentReport.isTiedWithComponentLicense());
                report.setMinSupporedVersion(parentReport.getMinSupporedVersion());
            }
        }
    }

    protected static void setReportProperties(TPDCompareComponentsReportTemplate report,
                                              LiveReportTemplateCreateWrapperV1 createWrapper) throws BaseException {
        // Defaults come first because they set the report type, which setRelAndServiceName reads.
        // The live info comes next, because setRelAndServiceName may write into it and the live
        // time settings store the polling interval there.
        setCreateExecutorDefaultProperties(report, createWrapper);
        createRealTimeProperties(report);
        setRelAndServiceName(report);
        setReportGeneralSettings(report, createWrapper);
        setReportTimeSettings(report, createWrapper);
    }

    protected static void setReportProperties(TPDSystemHealthReportTemplate report,
                                              SystemReportTemplateCreateWrapperV1 createWrapper) throws BaseException {
        // System health reports get no live info. Their PDF settings are applied last, onto the
        // configuration created by createProxyReport.
        setCreateExecutorDefaultProperties(report, createWrapper);
        setRelAndServiceName(report);
        setReportGeneralSettings(report, createWrapper);
        setReportTimeSettings(report, createWrapper);
        updatePDFConfiguration(report, createWrapper);
    }

    public static Boolean updatePDFConfiguration(TPDSystemHealthReportTemplate report,
                                                 SystemReportTemplateCreateWrapperV1 createWrapper)
    {
        // Both PDF helpers run before the combined test; the result is true if either wrote.
        Boolean changed = false;
        Boolean perfDataTypeChanged = updatePDFConfigPerformanceDataType(createWrapper, report);
        Boolean pdfIncludeContentChanged = updatePDFIncludeContents(createWrapper, report);
        if (perfDataTypeChanged || pdfIncludeContentChanged) {
            changed = true;
        }
        return changed;
    }

    protected static Boolean updatePDFIncludeContents(SystemReportTemplateCreateWrapperV1 createWrapper,
                                                      TPDSystemHealthReportTemplate report)
    {
        Boolean changed = false;
        // The include list is compared against the PDF configuration, which must already exist.
        if ((createWrapper.getPDFIncludeContents() != null) &&
                !createWrapper.getPDFIncludeContents().equals(
                        report.getReportPDFConfiguration().getIncludes())) {
            report.getReportPDFConfiguration().setIncludes(createWrapper.getPDFIncludeContents());
            changed = true;
        }
        return changed;
    }

    /**
     * Returns a fresh live info object for each proxy report, so reports do not share one.
     */
    protected static TPDLiveReportTemplateInfo createLiveReportInfo() {
        return new TPDLiveReportTemplateInfo();
    }

    protected static void setReportTimeSettings(TPDCompareComponentsReportTemplate report,
                                                LiveReportTemplateCreateWrapperV1 createWrapper) throws BaseException {
        updateLiveReportTimeSettings(createWrapper, report);
    }

    protected static void setReportTimeSettings(TPDPerformanceReportTemplate report,
                                                ReportTemplateCreateWrapperV1 createWrapper) throws BaseException {
        updateHistoricalReportTimeSettings(createWrapper, report);
    }

    protected static void createRealTimeProperties(TPDCompareComponentsReportTemplate report) throws BaseException {
        TPDLiveReportTemplateInfo liveReportTemplateInfo = createLiveReportInfo();
        report.setLiveReportTemplateInfo(liveReportTemplateInfo);
    }

    /**
     * Compare reports always use the realtime service and the latest-sample relation. Reports
     * whose type is not ATTIME also get an all-samples relation on their live info. The report
     * type must already be set, or the equals call throws a NullPointerException.
     */
    public static void setRelAndServiceName(TPDCompareComponentsReportTemplate report) {
        report.setServiceName("performancereportsviewrealtime");
        report.setRelName("performanceviewrealtimelatest");
        if (!report.getReportType().equals(ReportType.ATTIME.toString())) {
            report.getLiveReportTemplateInfo().setRelAllSample("performanceviewrealtimeall");
        }
    }

    /**
     * System health reports use the system service and historical relation and need no live info.
     */
    public static void setRelAndServiceName(TPDSystemHealthReportTemplate report) {
        report.setServiceName("performancereportssystemservice");
        report.setRelName("systemperformanceviewhistorical");
    }

    protected static void setReportGeneralSettings(TPDPerformanceReportTemplate report,
                                                   ReportTemplateCreateWrapperV1 createWrapper) throws BaseException {
        updateReportGeneralSettings(createWrapper, report);
    }

    /**
     * Delegates to setCreateReportUIDs, so the ID is drawn from the persist store at this point in
     * createProxyReport.
     */
    protected static void setUIDs(TPDCompareComponentsReportTemplate report, TPDStorageArray array) {
        setCreateReportUIDs(report, array);
    }

    /**
     * Casts to TPDCompareComponentsReportTemplate before starting all its reports; other template
     * types throw a ClassCastException.
     */
    public static void setStateToRunning(TPDPerformanceReportTemplate report) throws Exception {
        PerformanceReportsLiveUtils.setAllReportStateToRunning((TPDCompareComponentsReportTemplate) report);
    }

    /**
     * Chooses create or update by whether the store already holds the report's UID. The create
     * path goes through storeReportInCache, which stamps the creation time and logs CREATE. The
     * update path refreshes the modification time and logs UPDATE with the array name resolved
     * from the report's array UID.
     */
    public static void updateOrCreateInCache(TPDPerformanceReportTemplate report, URI reqBaseURI,
            String sessionToken)
    {
        TPDBaseObject object = TPDDataStore.getInstance().get(report.getUID());
        if (object == null) {
            storeReportInCache (report, reqBaseURI,
                    report.getArrayUserName(),sessionToken);
        } else {
            updateReportInCache(report);
            String arrayName = TPDApi.getInstance().getArrayName (report.getArrayUID());
            AuditEntry entry = new AuditEntry(arrayName, report.getArrayUserName(),
                    sessionToken, "UPDATE",
                    "Report", report.getUID(), "SUCCESS", "INFO", report.toString());
            AuditLogger.log(reqBaseURI, sessionToken, entry);
        }
    }

    /**
     * Asks each internal report's component to add its live stat commands into one shared map.
     * Each internal UID must validate as a report template. The resulting map is what the sampler
     * creation methods take as their command list.
     */
    public static Map<String, String> buildCliCommands(TPDCompareComponentsReportTemplate report, TPDStorageArray array) throws BaseException {
        Map<String, String> cliCommands = new HashMap<String, String>();
        List<String> internalReportUIDs = report.getInternalReportUIDs();
        for (String reportUID : internalReportUIDs) {
            TPDBaseObject object = ValidationUtils.validateTemplateUID(reportUID, "Report Template");
            TPDPerformanceReportTemplate internalReport = (TPDPerformanceReportTemplate)object;
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(internalReport);
            componentInterface.getLiveStatCommads(internalReport, cliCommands, array);
        }
        return cliCommands;
    }

    /**
     * Registers a sampler under the given UID with the shared SampleMapDBStore, polling at the
     * given interval.
     */
    public static void createRealTimeSampler(long pollingInterval, Map<String, String> cliCommands, String samplerUID, TPDStorageArray array) throws TPDException {
        RealTimeFactory realTimeFactory = RealTimeFactory.getInstance();
        realTimeFactory.createSampler(samplerUID, array, pollingInterval, cliCommands, SampleMapDBStore.getInstance ());
    }

    /*
     * This is utility method to set parameters in "componentParams" for creating internal report
     */
    public static void addInternalReportsParams (JsonActionParameters<ReportTemplateCreateV1> componentParams,
                                                 JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
        // The hidden report name is built from the component, fixed text and the current
        // milliseconds, for example "vv_internal report_<millis>". The remaining values are copied
        // from the parent parameters, and the template is forced to INTERNAL_TEMPLATE. The
        // component entry must be present, or toString throws a NullPointerException.
        String hiddenReportName = componentParams.getValue ("component").toString() + "_" + "internal report" + "_" + System.currentTimeMillis();
        componentParams.setParameters("reportName", hiddenReportName);
        componentParams.setParameters("type", parameters.getValue("type"));
        componentParams.setParameters("reportType", parameters.getValue("reportType"));
        componentParams.setParameters("templateCategory", parameters.getValue("templateCategory"));
        componentParams.setParameters("isRestart", parameters.getValue("isRestart"));
        componentParams.setParameters("livePollingInterval", parameters.getValue("livePollingInterval"));
        componentParams.setParameters("systemWWN", parameters.getValue("systemWWN"));
        componentParams.setParameters("template", ReportTemplateType.INTERNAL_TEMPLATE.toString());
        componentParams.setParameters("templateUID", parameters.getValue("templateUID"));
    }

    /*
     * This is utility method to set parameters in "componentParams" for creating internal report
     */
    public static void addHistoricalInternalReportsParams (JsonActionParameters<ReportTemplateCreateV1> componentParams,
                                                           JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
        // Unlike the live variant, the template category is read from the component's own
        // parameters, normalized through toEnum, and written back as the enum name. The restart
        // and polling values are not copied.
        String hiddenReportName = componentParams.getValue ("component").toString() + "_" + "internal report" + "_" + System.currentTimeMillis();
        componentParams.setParameters("reportName", hiddenReportName);
        componentParams.setParameters("type", parameters.getValue("type"));
        componentParams.setParameters("reportType", parameters.getValue("reportType"));
        String reportTemplateCategory = componentParams.getValue("templateCategory").toString();
        PerformanceReportCategory performanceReportCategory = PerformanceReportCategory.toEnum(reportTemplateCategory);
        componentParams.setParameters("templateCategory", performanceReportCategory.name());
        componentParams.setParameters("systemWWN", parameters.getValue("systemWWN"));
        componentParams.setParameters("template", ReportTemplateType.INTERNAL_TEMPLATE.toString());
        componentParams.setParameters("templateUID", parameters.getValue("templateUID"));
        // Both additions depend on the normalized category: performance reports get compare-by
        // settings and histogram reports get the default order-by.
        addCompareByParamsToPerformanceInternalReport(componentParams, performanceReportCategory);
        addDefaultOrderByToHistogramInternalReport(componentParams, performanceReportCategory);
    }

    private static void addCompareByParamsToPerformanceInternalReport(
            JsonActionParameters<ReportTemplateCreateV1> componentParams, PerformanceReportCategory performanceReportCategory) {
        // Performance internal reports are forced into compare-by mode, with the compare-by string
        // built from the component's topn, bottomn and metric values.
        if (performanceReportCategory.equals(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY)) {
            componentParams.setParameters("isCompareBySelected", true);
            String selectedCompareBy = getSelectedCompareByParams(componentParams);
            componentParams.setParameters("compareBy", selectedCompareBy);
        }
    }

    private static void addDefaultOrderByToHistogramInternalReport(
            JsonActionParameters<ReportTemplateCreateV1> componentParams, PerformanceReportCategory performanceReportCategory) {
        if (performanceReportCategory.equals(PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY)) {
            componentParams.setParameters("orderBy", PerformanceReportsUtil.getDefaultHistogramOrderBy());
        }
    }

    /**
     * Builds the string as direction, count, metric. Example: topn "5" with compareByMetric "iops"
     * gives "TOP,5,iops". topn wins when both counts are present, and with neither present only
     * the metric remains. Values are cast to String, so non-string parameters throw a
     * ClassCastException. StringUtils.join renders a null metric as empty, giving "TOP,5,".
     */
    private static String getSelectedCompareByParams(JsonActionParameters<ReportTemplateCreateV1> componentParams) {
        List<String> compareByParams = new ArrayList<String>();
        String topN = (String) componentParams.getValue("topn");
        String bottomN = (String) componentParams.getValue("bottomn");
        if (topN != null) {
            compareByParams.add(CompareByDirection.TOP.name());
            compareByParams.add(topN);
        } else if (bottomN != null) {
            compareByParams.add(CompareByDirection.BOTTOM.name());
            compareByParams.add(bottomN);
        }
        String compareMetric = (String) componentParams.getValue("compareByMetric");
        compareByParams.add(compareMetric);
        return StringUtils.join(compareByParams, ",");
    }

    public static CreateOperationExecutor createInternalReport(JsonActionParameters<ReportTemplateCreateV1> parameters,LinkedHashMap<String, Object> compParamsMap, URI reqBaseURI, String sessionToken) throws Exception {
        // Steps run in order: map to parameters, add internal settings, choose the component from
        // those parameters, get its create executor, and create the internal report. The cast
        // assumes the executor is a CreateReportExecutor. Returns the executor that performed the
        // creation.
        JsonActionParameters<ReportTemplateCreateV1> componentParams = mapToJsonParams(compParamsMap);

        addInternalReportsParams (componentParams, parameters);

        ComponentInterface internalCompInstance =
                PerformanceReportsUtil.getComponentInterface(componentParams);
        CreateOperationExecutor createReportExecutor = internalCompInstance.getCreateReportExecutorInstance(reqBaseURI, sessionToken, componentParams);
        ((CreateReportExecutor)createReportExecutor).createInternalReport();
        return createReportExecutor;
    }

    public static CreateOperationExecutor createHistoricalInternalReports(JsonActionParameters<ReportTemplateCreateV1> parameters,LinkedHashMap<String, Object> compParamsMap, URI reqBaseURI, String sessionToken) throws Exception {
        // Historical variant of createInternalReport; only the parameter-enrichment step differs.
        JsonActionParameters<ReportTemplateCreateV1> componentParams = mapToJsonParams(compParamsMap);

        addHistoricalInternalReportsParams (componentParams, parameters);

        ComponentInterface internalCompInstance =
                PerformanceReportsUtil.getComponentInterface(componentParams);
        CreateOperationExecutor createReportExecutor = internalCompInstance.getCreateReportExecutorInstance(reqBaseURI, sessionToken, componentParams);
        ((CreateReportExecutor)createReportExecutor).createInternalReport();
        return createReportExecutor;
    }

    public static void editHistoricalInternalReports(LinkedHashMap<String, Object> compParamsMap, URI reqBaseURI,
            String sessionToken, TPDPerformanceReportTemplate internalReport) throws Exception {
        // Editing adds no internal naming or template settings. Only the compare-by settings are
        // added, and only when the existing internal report's stored category is performance. The
        // edit executor then runs synchronously.
        JsonActionParameters<ReportTemplateCreateV1> componentParams = mapToJsonParams(compParamsMap);

        ComponentInterface internalCompInstance =
                PerformanceReportsUtil.getComponentInterface(componentParams);
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(internalReport.getReportCategory());
        addCompareByParamsToPerformanceInternalReport(componentParams, reportCategory);
        UpdateOperationExecutor updateReportExecutor = internalCompInstance.getEditReportExecutorInstance(reqBaseURI, sessionToken, componentParams,internalReport);
        updateReportExecutor.execute();
    }

    /**
     * Message reporting live report update failures
     *
     * @param paramsMap
     * @return
     */
    public static String getInternalReportUpdateMsg (LinkedHashMap<String, Object> paramsMap)
    {
        // Builds a one-line description from the live parameters. Example: component vv, metric
        // iops, option ALL and value type avg give " Component Name: vv, Metric Type: iops, Object
        // Selection Option: ALL, Live Value Types: avg". Missing keys appear as "null".
        StringBuilder errorMsg = new StringBuilder();
        String component = (String)paramsMap.get("component");
        String metricType = (String)paramsMap.get("metricType");
        String selectedObjectSelectionOption = (String)paramsMap.get("selectedObjectSelectionOption");
        String liveValueTypes = (String)paramsMap.get("liveValueTypes");
        errorMsg.append(" Component Name: ").append(component).append(", Metric Type: ").append(metricType).append(", Object Selection Option: ").append(
                selectedObjectSelectionOption).append(", Live Value Types: ").append(
                liveValueTypes);
        return errorMsg.toString();
    }

    /**
     * Message reporting historical internal report update failures
     *
     * @param paramsMap
     * @return
     */
    public static String getHistoricalInternalReportUpdateMsg (LinkedHashMap<String, Object> paramsMap)
    {
        // Example output: "{Component:vv, SubComponentName:x, ComponentCategory:c,
        // ReportTemplateCategory:t}". The subcomponent part is omitted when it is null, while
        // other missing values print as "null".
        StringBuilder errorMsg = new StringBuilder();
        String component = (String)paramsMap.get("component");
        String subComponent = (String)paramsMap.get("subComponentName");
        String componentCategory = (String)paramsMap.get("componentCategory");
        String reportTemplateCategory = (String)paramsMap.get("templateCategory");
        errorMsg.append ("{Component:").append (component);
        if (subComponent != null) {
            errorMsg.append (", SubComponentName:").append (subComponent);
        }
        errorMsg.append (", ComponentCategory:").append (componentCategory);
        errorMsg.append (", ReportTemplateCategory:").append (reportTemplateCategory).append ("}");
        return errorMsg.toString ();
    }

    public static void createSampler(LiveReportTemplateCreateWrapperV1 wrapper, TPDCompareComponentsReportTemplate report, TPDStorageArray array, Map<String, String> cliCommands) throws Exception {
        RealTimeFactory realTimeFactory = RealTimeFactory.getInstance();
        // The polling interval is parsed from the wrapper's string, so a non-numeric or null value
        // throws a NumberFormatException. The sampler is keyed by the report UID, so setUIDs must
        // already have run.
        long polingInterval = Long.parseLong(wrapper.getPollingInterval());
        realTimeFactory.createSampler(report.getUID(), array, polingInterval, cliCommands, SampleMapDBStore.getInstance());
    }

    /**
     * It Create Live report Params map which used to create cahce live report
     *
     * @param defaultSelectedLiveSeries
     * @return
     * @throws BaseException
     */
    public static ArrayList<LinkedHashMap<String, Object>> createDefaultInternalReportParams(
        List<SelectedSeriesV1> defaultSelectedLiveSeries) throws BaseException
    {
        // For each series, this takes only the first metric, the first live value type and the
        // first object-selection option. An empty list in any of them throws an
        // IndexOutOfBoundsException. The resulting maps carry the keys that createInternalReport
        // and the update-message builder read.
        ArrayList<LinkedHashMap<String, Object>> internalParams = new ArrayList<LinkedHashMap<String, Object>>();
        for (SelectedSeriesV1 selectedSeries : defaultSelectedLiveSeries) {
            LinkedHashMap<String, Object> internalReportParams = new LinkedHashMap<String, Object>();
            String metric = selectedSeries.getMetric().getMetrics().get(0).getKey();
            String valueTpe = selectedSeries.getSelectedLiveValueTypes().get(0).getKey();
            String objectSelectionOption =
                selectedSeries.getSelectedObjectSelectionOption().get(0).getKey();
            internalReportParams.put("component", selectedSeries.getComponent());
            internalReportParams.put("subComponentName", selectedSeries.getSubComponent());
            internalReportParams.put("metricType", metric);
            internalReportParams.put("selectedObjectSelectionOption", objectSelectionOption);
            internalReportParams.put("liveValueTypes", valueTpe);
            internalParams.add(internalReportParams);
        }
        return internalParams;
    }

    public static Boolean updateRCopyVolumeLiveObjectSelection(
            TPDRemoteCopyReportTemplate report,
            RCopyVolumeLiveReportTemplateCreateWrapperV1 rcvvCreateWrapper,
            TPDStorageArray array) throws BaseException
    {
        // Parses the '#'-separated live UIDs and copies targets, modes, groups, volume sets and
        // volumes onto the report; link values are not stored. Returns true because the DTO's
        // updated flag always ends true.
        Boolean changed = false;
        RCopyVolumeObjectSelectionCreateV1 rcvvObjectSelectionCreate =
                updateRCopyVolumeRealTimeObjectSelection (rcvvCreateWrapper.getSelectedObjectSelectionOption(),
                        rcvvCreateWrapper.getSelectedUIDs(),
                        rcvvCreateWrapper.getRcTargets(),
                        rcvvCreateWrapper.getRCModes(),
                        rcvvCreateWrapper.getRCGroups(),
                        rcvvCreateWrapper.getVvSets());
        report.setNumberOfObjectsSelected(rcvvObjectSelectionCreate.getObjectSelectionOption());
        report.setTargets(rcvvObjectSelectionCreate.getTargets ());
        report.setModes(rcvvObjectSelectionCreate.getModes ());
        report.setGroups(rcvvObjectSelectionCreate.getGroups ());
        report.setVolumeSets(rcvvObjectSelectionCreate.getVvSets ());
        report.setVolumes(rcvvObjectSelectionCreate.getVolumes ());
        Boolean updateLiveValueTypeChanged = updateLiveValueType(rcvvCreateWrapper, report);
        if (rcvvObjectSelectionCreate.getUpdated() || updateLiveValueTypeChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * This is for Node Link live report.
     *
     * @param report
     * @param createWrapper
     * @return
     * @throws BaseException
     */
    public static Boolean updateNodeLinkLiveObjectSelection(TPDNodeReportTemplate report,
                                                            NodeLiveReportTemplateCreateWrapperV1 createWrapper) throws BaseException {
        // Copies the five node-link fields onto the report and applies the live value type.
        // Returns true because the DTO's updated flag always ends true.
        Boolean changed = false;
        NodeObjectSelectionCreateV1 nodeObjectSelectionCreate = updateNodeLinkRealTimeObjectSelection(
                createWrapper.getSelectedObjectSelectionOption(),
                createWrapper.getSelectedUIDs(),
                createWrapper.getNode(),
                createWrapper.getAsicId(),
                createWrapper.getName(),
                createWrapper.getToNode(),
                createWrapper.getToAsic());
        report.setNumberOfObjectsSelected(nodeObjectSelectionCreate.getObjectSelectionOption());
        report.setNodes(nodeObjectSelectionCreate.getNode());
        report.setAsicId(nodeObjectSelectionCreate.getAsicId());
        report.setName(nodeObjectSelectionCreate.getName());
        report.setToNode(nodeObjectSelectionCreate.getToNode());
        report.setToAsic(nodeObjectSelectionCreate.getToAsic());
        Boolean updateLiveValueTypeChanged = updateLiveValueType(createWrapper, report);
        if (nodeObjectSelectionCreate.getUpdated() || updateLiveValueTypeChanged) {
            changed = true;
        }
        return changed;
    }

    /**
     * This is method is for fetching Multiple objects selected for the NodeLink.
     *
     * @param objectSelectionOption
     * @param selectedUIDs
     * @param node
     * @param asicId
     * @param name
     * @param toNode
     * @param toAsic
     * @return
     * @throws BaseException
     */
    private static NodeObjectSelectionCreateV1
            updateNodeLinkRealTimeObjectSelection(String objectSelectionOption,
                                                  String selectedUIDs,
                                                  String node,
                                                  String asicId,
                                                  String name,
                                                  String toNode,
                                                  String toAsic) throws BaseException {
        // SELECTED UIDs have five '#'-separated parts: node, name, ASIC, to-node and to-ASIC. Each
        // part goes into its own set, so pairings across fields are lost. Example: "0#l1#2#1#3"
        // and "1#l2#2#0#3" yield nodes 0 and 1, a single ASIC 2 and a single to-ASIC 3. A UID with
        // fewer than five parts throws an IndexOutOfBoundsException.
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
        NodeObjectSelectionCreateV1 nodeLinkObjectSelectionCreate = new NodeObjectSelectionCreateV1 ();
        nodeLinkObjectSelectionCreate.setObjectSelectionOption(enumeratedOption.name());
        nodeLinkObjectSelectionCreate.setNode(null);
        nodeLinkObjectSelectionCreate.setAsicId(null);
        nodeLinkObjectSelectionCreate.setName(null);
        nodeLinkObjectSelectionCreate.setToNode(null);
        nodeLinkObjectSelectionCreate.setToAsic(null);
        nodeLinkObjectSelectionCreate.setUpdated(false);
        switch(enumeratedOption) {
        case SELECTED:
            if (selectedUIDs != null) {
                List<String> uidList = new ArrayList<String>();
                uidList.addAll(Arrays.asList(selectedUIDs.split(",")));
                Set<String> nodeIdSet = new  HashSet<String>();
                Set<String> asicIdSet = new  HashSet<String>();
                Set<String> nameSet = new  HashSet<String>();
                Set<String> toNodeSet = new  HashSet<String>();
                Set<String> toAsicSet = new  HashSet<String>();
                for(String nodeLinkUIDs : uidList) {
                    List<String> nodeLinkIdentifiers = Arrays.asList(nodeLinkUIDs.split("#"));
                    nodeIdSet.add(nodeLinkIdentifiers.get(0));
                    nameSet.add(nodeLinkIdentifiers.get(1));
                    asicIdSet.add(nodeLinkIdentifiers.get(2));
                    toNodeSet.add(nodeLinkIdentifiers.get(3));
                    toAsicSet.add(nodeLinkIdentifiers.get(4));
                }
                nodeLinkObjectSelectionCreate.setNode(StringUtils.join(nodeIdSet, ","));
                nodeLinkObjectSelectionCreate.setAsicId(StringUtils.join(asicIdSet, ","));
                nodeLinkObjectSelectionCreate.setName(StringUtils.join(nameSet, ","));
                nodeLinkObjectSelectionCreate.setToNode(StringUtils.join(toNodeSet, ","));
                nodeLinkObjectSelectionCreate.setToAsic(StringUtils.join(toAsicSet, ","));
            }
            break;
        default:
            break;
        }
        nodeLinkObjectSelectionCreate.setUpdated(true);
        return nodeLinkObjectSelectionCreate;
    }

    /**
     * This Initialises Remote Copy live objects
     *
     * @param objectSelectionOption
     * @param selectedUIDs
     * @param rcTargets
     * @param rcModes
     * @param rcGroups
     * @param vvSets
     * @return
     * @throws BaseException
     */
    private static RCopyVolumeObjectSelectionCreateV1
            updateRCopyVolumeRealTimeObjectSelection(String objectSelectionOption,
                                                     String selectedUIDs,
                                                     String rcTargets,
                                                     String rcModes,
                                                     String rcGroups,
                                                     String vvSets) throws BaseException {
        // SELECTED UIDs have five '#'-separated parts: volume, group, target, mode and link, each
        // collected into its own set. ATTRIBUTE and ALL leave every field null here, because the
        // filter arguments are applied only in the historical selection method.
        ObjectSelectionOptions enumeratedOption = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
        RCopyVolumeObjectSelectionCreateV1 rcvvObjectSelectionCreate = new RCopyVolumeObjectSelectionCreateV1();
        rcvvObjectSelectionCreate.setObjectSelectionOption(enumeratedOption.name());
        rcvvObjectSelectionCreate.setGroups(null);
        rcvvObjectSelectionCreate.setTargets(null);
        rcvvObjectSelectionCreate.setVolumes(null);
        rcvvObjectSelectionCreate.setModes(null);
        rcvvObjectSelectionCreate.setVvSets(null);
        rcvvObjectSelectionCreate.setUpdated(false);
        switch (enumeratedOption) {
        case SELECTED:
            if (selectedUIDs != null) {
                List<String> uidList = new ArrayList<String>();
                uidList.addAll (Arrays.asList(selectedUIDs.split (",")));
                Set<String> groupNameNameList = new HashSet<String>();
                Set<String> targetNameList = new HashSet<String>();
                Set<String> volumeNameList = new HashSet<String>();
                Set<String> targetModeList = new HashSet<String>();
                Set<String> targetLinkList = new HashSet<String>();
                for(String rcvvUID : uidList) {
                    List<String> rcvvIdentifiers = Arrays.asList(rcvvUID.split("#"));
                    volumeNameList.add(rcvvIdentifiers.get(0));
                    groupNameNameList.add(rcvvIdentifiers.get(1));
                    targetNameList.add(rcvvIdentifiers.get(2));
                    targetModeList.add(rcvvIdentifiers.get(3));
                    targetLinkList.add(rcvvIdentifiers.get(4));
                }
                rcvvObjectSelectionCreate.setVolumes(StringUtils.join(volumeNameList, ","));
                rcvvObjectSelectionCreate.setGroups(StringUtils.join(groupNameNameList, ","));
                rcvvObjectSelectionCreate.setTargets(StringUtils.join(targetNameList, ","));
                rcvvObjectSelectionCreate.setModes(StringUtils.join(targetModeList, ","));
                rcvvObjectSelectionCreate.setLinks(StringUtils.join(targetLinkList, ","));
            }
            break;
            default:
                break;
        }
        rcvvObjectSelectionCreate.setUpdated(true);
        return rcvvObjectSelectionCreate;
    }

    public static Boolean updateVVLiveObjectSelection(TPDVirtualVolumeReportTemplate report,
            LiveReportTemplateCreateWrapperV1 createWrapper, TPDStorageArray tpdStorageArray) throws BaseException {
        // Reuses the historical VV selection, then overwrites the stored option with the wrapper's
        // option string as given. Then it applies the live value type. Returns true because
        // updateVirtualVolumeObjectSelection returns true on every path.
        Boolean changed = false;
        Boolean vvObjectSelectionChanged = updateVirtualVolumeObjectSelection(createWrapper, report, tpdStorageArray);
        report.setNumberOfObjectsSelected(createWrapper.getSelectedObjectSelectionOption());
        Boolean updateLiveValueTypeChanged = updateLiveValueType(createWrapper, report);
        if (vvObjectSelectionChanged || updateLiveValueTypeChanged) {
            changed = true;
        }
        return changed;
    }
}
