// Stand-in for the array client library: the interface tracker of each array.
package com.tpd.inform.comm.tcl.tracker;

/** Every simulated array answers the live statistics commands with the same layouts. */
public final class TPDTclDataTrackerFactory {

    private static final TPDTclDataTrackerFactory INSTANCE = new TPDTclDataTrackerFactory();

    private final TPDTclInterfaceDataTracker tracker = new TPDTclInterfaceDataTracker();

    private TPDTclDataTrackerFactory() {
    }

    public static TPDTclDataTrackerFactory getInstance() {
        return INSTANCE;
    }

    public TPDTclInterfaceDataTracker getIfcTracker(String arrayUID) {
        return tracker;
    }
}
