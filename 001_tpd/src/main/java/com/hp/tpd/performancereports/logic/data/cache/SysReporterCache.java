/*
 * Pairs an UpdatingValue of a TPDBaseObject with an optional SRStatsRequestState, both replaceable
 * through setters and neither guarded against concurrent access here.
 */
package com.hp.tpd.performancereports.logic.data.cache;

import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.base.TPDBaseObject;

public class SysReporterCache {
    UpdatingValue<TPDBaseObject> updatingValue;
    SRStatsRequestState srStatState;
    /**
     * Leaves srStatState null, so getSrStatState returns null until setSrStatState is called.
     */
    public SysReporterCache(UpdatingValue<TPDBaseObject> updatingValue){
        this.updatingValue = updatingValue;
    }

    public SysReporterCache(UpdatingValue<TPDBaseObject> updatingValue,SRStatsRequestState srStatState){
        this.updatingValue = updatingValue;
        this.srStatState = srStatState;
    }


    public UpdatingValue<TPDBaseObject> getUpdatingValue() {
        return updatingValue;
    }

    public void setUpdatingValue(UpdatingValue<TPDBaseObject> updatingValue) {
        this.updatingValue = updatingValue;
    }

    public SRStatsRequestState getSrStatState() {
        return srStatState;
    }

    public void setSrStatState(SRStatsRequestState srStatState) {
        this.srStatState = srStatState;
    }
}
