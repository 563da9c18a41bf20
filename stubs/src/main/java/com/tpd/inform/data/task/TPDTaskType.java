// Stand-in for the array client library: task types
package com.tpd.inform.data.task;

public enum TPDTaskType {
    USER_OPERATION, DISCOVERY
}
