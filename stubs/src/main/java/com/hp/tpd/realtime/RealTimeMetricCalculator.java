// Stand-in for the host web framework: turns two consecutive live samples into metric values per object.
package com.hp.tpd.realtime;

import com.tpd.inform.data.sysreporter.TPDSysReporterData;

import java.util.List;
import java.util.Map;

public interface RealTimeMetricCalculator {

    /** previousSamples is null for the first sample of a series. */
    Map<RealTimeObjects, TPDSysReporterData> calculateMetricValues(RealTimeIndentifierValuesMap currentSamples,
            RealTimeIndentifierValuesMap previousSamples, List<RealTimeObjects> objects, long timestamp);
}
