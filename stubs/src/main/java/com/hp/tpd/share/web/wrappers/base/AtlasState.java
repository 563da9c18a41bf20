// Stand-in for the host web framework: the status shown on the console map for an object.
package com.hp.tpd.share.web.wrappers.base;

public enum AtlasState {
    NORMAL, DEGRADED, FAILED, UNKNOWN
}
