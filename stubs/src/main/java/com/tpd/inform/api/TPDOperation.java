// Stand-in for the array client library: the operations a user may be authorised for on an array.
package com.tpd.inform.api;

import com.tpd.inform.data.base.TPDVersion;

/** Each operation is run on the array by one command. */
public enum TPDOperation {
    CREATE_SR_ALERT("createsralert"),
    MODIFY_SR_ALERT("setsralert"),
    REMOVE_SR_ALERT("removesralert"),
    GROWSR_SYSTEM("growsr");

    private final String command;

    TPDOperation(String command) {
        this.command = command;
    }

    /** The command that runs the operation on an array of the given version. */
    public String getOperationName(TPDVersion version) {
        return command;
    }
}
