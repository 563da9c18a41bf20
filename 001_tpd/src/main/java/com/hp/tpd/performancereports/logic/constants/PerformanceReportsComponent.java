/*
 * Lists report components and, for each, the subcomponents it can be split into; getSubComponents
 * returns them in a fixed order.
 */
package com.hp.tpd.performancereports.logic.constants;

import java.util.ArrayList;
import java.util.List;

public enum PerformanceReportsComponent {

    /**
     * PerformanceComponentSubComponent parses these constant names with valueOf, so renaming a
     * constant changes which text its constructors accept.
     */
    CPG, NODE, PD, PORT, QOS, VLUN, VV, AO, RC, FS_SMB, FS_FPG, FS_NET, FS_NFS, FS_MEM, FS_CPU, SYSTEM_SPACE, MULTIPLE;

    public List<PerformanceReportsSubComponent> getSubComponents() {
        // A new list is built per call. Only NODE, RC, PORT and VV add entries, so every other
        // component, including MULTIPLE, gets an empty list rather than null.
        List<PerformanceReportsSubComponent> subComponents = new ArrayList<PerformanceReportsSubComponent>();
        switch (this) {
            case NODE:
                subComponents.add(PerformanceReportsSubComponent.NODE_CACHE);
                subComponents.add(PerformanceReportsSubComponent.NODE_FLASHCACHE);
                subComponents.add(PerformanceReportsSubComponent.NODE_CPU);
                subComponents.add(PerformanceReportsSubComponent.NODE_LINK);
                break;
            case RC:
                subComponents.add(PerformanceReportsSubComponent.RC_VOLUME);
                subComponents.add(PerformanceReportsSubComponent.RC_LINK);
                break;
            case PORT:
                subComponents.add(PerformanceReportsSubComponent.PORT_ISCSI);
                subComponents.add(PerformanceReportsSubComponent.PORT_ISCSISESSION);
                subComponents.add(PerformanceReportsSubComponent.PORT_FCOE);
                subComponents.add(PerformanceReportsSubComponent.PORT_DATA);
                subComponents.add(PerformanceReportsSubComponent.PORT_CONTROL);
                break;
            case VV:
                subComponents.add(PerformanceReportsSubComponent.CMP_VV);
                break;
            default:
                break;
        }
        return subComponents;
    }
}
