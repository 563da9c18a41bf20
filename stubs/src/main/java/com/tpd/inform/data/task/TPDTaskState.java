// Stand-in for the array client library: task states
package com.tpd.inform.data.task;

public enum TPDTaskState {
    RUNNING, COMPLETED, FAILED
}
