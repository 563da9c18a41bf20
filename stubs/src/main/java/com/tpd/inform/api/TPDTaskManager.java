// Stand-in for the array client library: the scheduled tasks of arrays.
package com.tpd.inform.api;

import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.ao.aggregate.TPDAOSummaryTaskInfo;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.sim.SimSystem;
import com.tpd.inform.sim.SimulatedArrays;

/**
 * The array JSON gives an AO configuration its schedules in the relations "schedules" and
 * "suspendedSchedules" (counts).
 */
public class TPDTaskManager {

    public TPDAOSummaryTaskInfo getTaskSummaryForAdaptiveOptimizationConfig(TPDAOConfiguration configuration)
            throws TPDException {
        SimSystem system = SimulatedArrays.get().getSystem(configuration.getArrayUID());
        TPDAOSummaryTaskInfo summary = new TPDAOSummaryTaskInfo();
        if (system != null) {
            summary.setNumberOfSchedules(count(system.relation(configuration, "schedules")));
            summary.setNumberOfSuspendedSchedules(count(system.relation(configuration, "suspendedSchedules")));
        }
        return summary;
    }

    private static int count(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }
}
