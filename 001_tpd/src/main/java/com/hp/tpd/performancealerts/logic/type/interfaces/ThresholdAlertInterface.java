package com.hp.tpd.performancealerts.logic.type.interfaces;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.FilterInterface;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * Interface Class that provides access to all the supported options from which user can select the selection type
 * while creating the Alerts operation. Besides this it also encapsulates all the executors that performs the actual
 * TPD operation.
 */
public interface ThresholdAlertInterface extends FilterInterface {

    /**
     * Get the Standard Alert Template
     * @return StandardAlertTemplateDataV1
     */
    StandardAlertTemplateDataV1 getStandardAlertTemplateDataWrapper(TPDThresholdAlertType thresholdAlertType);

    /**
     * Object Selection type information for creating the alert operation
     * @return List<ObjectSelectionOptions>
     */
    List<ObjectSelectionOptions> getSupportedObjectSelectionTypes();

    /**
     * Get the selected Object Selection Type information for editing the alert operation
     * @return String
     */
    String getSelectedObjectSelectionType(TPDThresholdAlert tpdThresholdAlert);

    /**
     * Get all the available alerts fields with their metadata information for graphing alerts operation
     *
     * @param storageArray from where the alerts fields information is gathered
     * @return List<AlertMetricLocalizedMetadataV1> list of Alerts metadata
     */
    List<AlertMetricLocalizedMetadataV1> getAvailableFields(TPDStorageArray storageArray);


    /**
     * Create the Alert Operation for a given object on a storage array
     * @param storageArrayURIBuilder
     * @param clientUUID
     * @param operation
     * @return
     * @throws BaseException
     */
    public CreateAlertExecutor getCreateAlertExecutorInstance(URI storageArrayURIBuilder, String clientUUID, JsonActionParameters<AlertsOperationV1> operation) throws BaseException;

    /**
     * Modify the Alert Operation for a given object on a storage array
     * @param storageArrayURIBuilder
     * @param clientUUID
     * @param alertTemplateUID
     * @param operation
     * @return
     * @throws BaseException
     */
    public ModifyAlertExecutor getModifyAlertExecutorInstance(URI storageArrayURIBuilder, String clientUUID, String alertTemplateUID, JsonActionParameters<AlertsOperationV1> operation) throws BaseException;

    /**
     * Get Supported Component Type for Alerts
     * @return PerformanceReportsComponent
     */
    PerformanceReportsComponent getComponent();

    /**
     * Get Supported SubComponent Type For Alerts
     * @return PerformanceReportsSubComponent
     */
    PerformanceReportsSubComponent getSubComponent();

    /**
     * Localized Object Selection Data for Alerts
     * @param objectSelections
     * @return Map<LocalizedMetadataV1, String>
     */
    Map<LocalizedMetadataV1, String> getLocalizedObjectSelections(Map<String, String> objectSelections);
}
