// Stand-in for the array client library: the live statistics commands of the array.
package com.tpd.inform.comm.tcl.socket;

/** Each constant names one command; {@link #get()} starts building it with filters. */
public enum TclDynamicCommands {
    GET_STAT_VV("getstatvv"),
    GET_STAT_VV_CMP("getstatcmpvv"),
    GET_STAT_PORT("getstatport"),
    GET_STAT_FCOE("getstatfcoe"),
    GET_STAT_ISCSI("getstatiscsi"),
    GET_STAT_ISCSI_SESSION("getstatisession"),
    GET_STAT_RC_VV("getstatrcvv"),
    GET_STAT_VLUN("getstatvlun");

    private final String command;

    TclDynamicCommands(String command) {
        this.command = command;
    }

    public TclServerCommand.Builder get() {
        return new TclServerCommand.Builder(command);
    }

    /** The command with no filter: every object. */
    public TclServerCommand build() {
        return get().build();
    }
}
