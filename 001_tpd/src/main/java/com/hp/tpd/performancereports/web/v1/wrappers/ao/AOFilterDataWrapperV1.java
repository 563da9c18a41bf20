/*
 * Presents one adaptive optimization configuration for filtering. It reads each value on demand
 * from the wrapped API object, returned by getApiObject and cast to TPDAOConfiguration. Every
 * setter is a no-op, so values change only through the wrapped object. That object must be set
 * before any getter is called, and it must really be a TPDAOConfiguration, or the cast throws
 * ClassCastException. CPG names fall back to a placeholder when they are null. The schedule string
 * is fetched from the task manager on every call.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.web.v1.model.ao.AOFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterDataWrapperV1;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.ao.aggregate.TPDAOSummaryTaskInfo;
import com.tpd.inform.data.exception.TPDException;

/**
 * Wrapper for wrapping TPDAOConfiguration object.
 *
 */
public class AOFilterDataWrapperV1 extends FilterDataWrapperV1 implements AOFilterDataV1 {

    private static final Logger logger = Logger.getLogger(AOFilterDataWrapperV1.class);
    /**
     * A single hyphen, shown in place of a CPG name that the configuration does not have.
     */
    private static final String EM_DASH = "-";

    /**
     * {@inheritDoc}
     */
    @Override
    public Long getTier0CpgID() {
        // The ID is passed through as is and may be null. Unlike the name getters, it gets no
        // placeholder.
        return ((TPDAOConfiguration) super.getApiObject()).getTier0cpgID();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTier0CpgID(Long tier0CpgID) {
        // Not needed.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTier0CpgName() {
        // Reads the name twice from the wrapped object and returns "-" when it is null. For
        // example, a tier with no CPG shows "-" rather than an empty cell.
        return ((TPDAOConfiguration) super.getApiObject()).getTier0cpgName() != null
                ? ((TPDAOConfiguration) super.getApiObject()).getTier0cpgName() : EM_DASH;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTier0CpgName(String tier0CpgName) {
        // Not needed.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long getTier1CpgID() {
        return ((TPDAOConfiguration) super.getApiObject()).getTier1cpgID();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTier1CpgID(Long tier1CpgID) {
        // Not needed.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTier1CpgName() {
        return ((TPDAOConfiguration) super.getApiObject()).getTier1cpgName() != null
                ? ((TPDAOConfiguration) super.getApiObject()).getTier1cpgName() : EM_DASH;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTier1CpgName(String tier1CpgName) {
        // Not needed.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long getTier2CpgID() {
        return ((TPDAOConfiguration) super.getApiObject()).getTier2cpgID();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTier2CpgID(Long tier2CpgID) {
        // Not needed.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTier2CpgName() {
        return ((TPDAOConfiguration) super.getApiObject()).getTier2cpgName() != null
                ? ((TPDAOConfiguration) super.getApiObject()).getTier2cpgName() : EM_DASH;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTier2CpgName(String tier2CpgName) {
        // Not needed.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMode() {
        // The mode object is dereferenced directly, so this call needs the configuration to have a
        // mode set.
        return ((TPDAOConfiguration) super.getApiObject()).getMode().getDescription();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMode(String mode) {
        // Not needed.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSchedule() {
        // Builds a "total/suspended" count string. For example, 4 schedules with 1 suspended gives
        // "4/1".
        TPDAOSummaryTaskInfo aoTaskInfo;
        String aoSchedule = "";
        try {
            // Each call goes to the task manager again. Nothing is cached, so repeated calls can
            // return different counts if schedules change in between.
            aoTaskInfo = TPDApi.getInstance().getTaskManager()
                    .getTaskSummaryForAdaptiveOptimizationConfig((TPDAOConfiguration) super.getApiObject());
            aoSchedule = aoTaskInfo.getNumberOfSchedules() + "/" + aoTaskInfo.getNumberOfSuspendedSchedules();
        }
        catch (TPDException tpdEx) {
            // A failed lookup is logged as a warning and not rethrown. Callers then see "-/-"
            // instead of an exception.
            logger.warn("Failed to fetch AO Summary Task Info " + tpdEx.getMessage());
            aoSchedule = "-/-";
        }
        return aoSchedule;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSchedule(String schedule) {
        // Not needed.
    }
}
