/*
 * Provides the file-system part of the performance-report framework, which supports only
 * describing and selecting FS report templates. It returns new template and data wrappers, offers
 * NODE as the single group-by column, and reads object selection from the template's
 * comma-separated node list. It also supplies the FS filter attributes. Every create, edit,
 * start-live, metric, order-by and live-command method throws BaseException, and top/bottom-N is
 * reported as unsupported.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fs.FsObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fs.FsReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FsComponent extends BaseComponent {

    private static FsComponent instance = null;

    /**
     * The constructor is public and hands the component and subcomponent to BaseComponent, so
     * callers construct instances themselves.
     */
    public FsComponent(final PerformanceReportsComponent component, final PerformanceReportsSubComponent subComponent) {
        super (component, subComponent);
    }

    @Override
    public CreateOperationExecutor
    getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken,
                                    JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
        // Report creation is refused for every parameter set; the same holds for the edit and
        // start-live executors below.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public EditReportExecutor getEditReportExecutorInstance(final URI reqBaseURI
            , final String sessionToken, final JsonActionParameters<ReportTemplateCreateV1> parameters
            , final TPDPerformanceReportTemplate report) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public StartLiveReportExecutor getStartLiveReportExecutorInstance(URI reqBaseURI, String sessionToken, String remoteAddress,
                                                                      TPDPerformanceReportTemplate report) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(final PerformanceReportDataType type) throws BaseException {
        // The data type is ignored, and a plain standard wrapper is returned for every type.
        return new StandardTemplateDataWrapperV1();
    }

    @Override
    public ReportTemplateDataV1 getNewReportTemplateDataWrapper(final PerformanceReportDataType type) throws BaseException {
        return new FsReportTemplateDataWrapperV1();
    }

    @Override
    public Class getReportTemplateClass() throws BaseException {
        // Lets the framework map stored FS templates to TPDFsReportTemplate.
        return TPDFsReportTemplate.class;
    }

    @Override
    public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType) throws BaseException {
        // The data type string is ignored, and a new empty FS template is returned each time.
        return new TPDFsReportTemplate();
    }

    @Override
    public List<ReportMetricInterface> getMetricList(final TPDPerformanceReportTemplate reportTemplate
            , final String selectedMetrics, final TPDStorageArray tpdStorageArray) throws BaseException {
        // No metrics are defined for FS, so both metric lookups and the metric class request fail.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<ReportMetricInterface> getSupportMetrics(final TPDPerformanceReportTemplate reportTemplate
            , final TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public Class getMetricClass(final TPDPerformanceReportTemplate reportTemplate) throws
            BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<OrderByInterface> getViewOrderBy(final TPDPerformanceReportTemplate reportTemplate
            , final String selectedOrderBys, final TPDStorageArray
            tpdStorageArray) throws BaseException {
        // Neither order-by overload offers any choices; both throw.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<OrderByInterface>
    getAvailableOrderBy(final TPDPerformanceReportTemplate reportTemplate, final TPDStorageArray
            tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy
            (final TPDStorageArray tpdStorageArray, final PerformanceReportCategory reportCategory) throws BaseException {
        // A new list is built on every call and holds only NODE, whatever the array or report
        // category.
        final List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<TPDSysReporterGroupbyColumn>();
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.NODE);
        return supportedGroupBy;
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
        FsObjectSelectionDataWrapperV1 objectSelection = new FsObjectSelectionDataWrapperV1();
        // Input that is not an FS template yields an empty wrapper with no selection type set.
        if (tpdBaseObject instanceof TPDFsReportTemplate) {
            TPDFsReportTemplate fsReportTemplate = (TPDFsReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(fsReportTemplate.getNumberOfObjectsSelected());
            if (fsReportTemplate.getFsNodes() != null) {
                // A node string such as "0,1" becomes the list ["0","1"]; a null string leaves the
                // node list unset.
                objectSelection.setFsNodes(Arrays.asList(fsReportTemplate.getFsNodes().split(",")));
            }
        }
        return objectSelection;
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute) throws BaseException {
        FsObjectSelectionDataWrapperV1 objectSelection = new FsObjectSelectionDataWrapperV1();
        if (tpdBaseObject instanceof TPDFsReportTemplate) {
            TPDFsReportTemplate fsReportTemplate = (TPDFsReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(fsReportTemplate.getNumberOfObjectsSelected());
            // Nodes are copied only when the selection is ATTRIBUTE; the raw comma string is also
            // stored as the rule text. A null selection value throws at equals.
            if (fsReportTemplate.getNumberOfObjectsSelected().equals(ObjectSelectionOptions.ATTRIBUTE.name())
                    && fsReportTemplate.getFsNodes() != null) {
                objectSelection.setFsNodes(Arrays.asList(fsReportTemplate.getFsNodes().split(",")));
                objectSelection.setObjectsSelectedByRules(fsReportTemplate.getFsNodes());
            }
        }
        return objectSelection;
    }

    @Override
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject, final String arrayUID) throws BaseException {
        // Both the object and the array UID are ignored; the FS attributes are fixed.
        return FilterByAttributeUtils.getFsFilterAttributes();
    }

    @Override
    public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport, Map<String, String> cliCommands,
                                   TPDStorageArray array) throws BaseException {
        // Live statistics are unsupported, so this never adds commands to the map.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
        // Returns false for every category, including null.
        return false;
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation.");
    }
}
