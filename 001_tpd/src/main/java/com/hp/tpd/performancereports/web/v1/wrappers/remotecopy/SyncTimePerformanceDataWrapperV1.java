/*
 * Holds the list of Remote Copy sync time samples behind a getter and setter pair. It defines no
 * equals or hashCode of its own, so comparisons fall to the parent class.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SyncTimePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;

import java.util.List;

/**
 * Class contains data sample values for Remote Copy Sync Time
 */
public class SyncTimePerformanceDataWrapperV1 extends BaseDataWrapperV1
    implements SyncTimePerformanceDataV1
{
    /**
     * Null until the setter runs, and the getter returns the list reference it was given.
     */
    private List<DataSampleV1> syncTimeSamples = null;

    @Override
    public List<DataSampleV1> getRemoteCopySyncTimeSamples()
    {
        return syncTimeSamples;
    }

    @Override
    public void setRemoteCopySyncTimeSamples( List<DataSampleV1> remoteCopySyncTimeSamples )
    {
        this.syncTimeSamples = remoteCopySyncTimeSamples;
    }
}
