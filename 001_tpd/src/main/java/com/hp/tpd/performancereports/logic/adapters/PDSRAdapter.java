package com.hp.tpd.performancereports.logic.adapters;

import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDDevSpeed;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterDiskType;

import java.util.List;

/**
 * Base class to hold common query parameters for PD data fetches from SR.
 * 
 */
public abstract class PDSRAdapter extends BaseSRAdapter {

    /**
     * Filters copied into PD ops by the subclasses. The setters store list references, so later
     * changes to a caller's list show up in the next generated op.
     */
    private List<TPDDevSpeed> diskSpeeds;
    private List<TPDSysReporterDiskType> diskTypes;
    private List<TPDSystemDisk> disksList; // to support system disk ids input
                                           // for SR stats fetch

    public List<TPDDevSpeed> getDiskSpeeds() {
        return diskSpeeds;
    }

    public void setDiskSpeeds(List<TPDDevSpeed> diskSpeeds) {
        this.diskSpeeds = diskSpeeds;
    }

    public List<TPDSystemDisk> getDisksList() {
        return disksList;
    }

    public void setDisksList(List<TPDSystemDisk> disksList) {
        this.disksList = disksList;
    }

    public List<TPDSysReporterDiskType> getDiskTypes() {
        return diskTypes;
    }

    public void setDiskTypes(List<TPDSysReporterDiskType> diskType) {
        this.diskTypes = diskType;
    }
}
