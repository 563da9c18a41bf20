// Stand-in for the host web framework: makes System Reporter adapters into values fetched and refreshed in the background.
package com.hp.tpd.metrics;

import com.hp.tpd.share.UpdatingValue;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.exception.TPDException;

public final class MetricFactory {

    private MetricFactory() {
    }

    /** Fetches one System Reporter result for a T (an array) through the stats manager. */
    public abstract static class NewSRAdapter<T> {

        public abstract TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, T array) throws TPDException;

        protected abstract int getUpdateFrequencyInSeconds();

        protected abstract int getLeaseLengthInSeconds();

        /**
         * Starts fetching at once; with autoUpdate the value is fetched again every update
         * frequency. It expires when it is not read for the lease length.
         */
        public UpdatingValue<TPDBaseObject> createUpdatingValue(final TPDStatsManagerIfc statsMgr, final T array,
                final boolean autoUpdate, final String name) {
            return new UpdatingValue<>(name, () -> fetch(statsMgr, array), autoUpdate, getUpdateFrequencyInSeconds(),
                    getLeaseLengthInSeconds());
        }

        /** As createUpdatingValue, for a value that never expires. */
        public UpdatingValue<TPDBaseObject> createNeverEndingUpdatingValue(final TPDStatsManagerIfc statsMgr,
                final T array, final boolean autoUpdate, final String name) {
            return new UpdatingValue<>(name, () -> fetch(statsMgr, array), autoUpdate, getUpdateFrequencyInSeconds(), 0);
        }
    }
}
