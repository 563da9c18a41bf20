// Stand-in for the array client library: the licensed features of an array.
package com.tpd.inform.api;

public enum TPDFeature {
    SYSTEM_REPORTER
}
