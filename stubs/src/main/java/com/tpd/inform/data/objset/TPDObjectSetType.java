// Stand-in for the array client library: the kinds of object set
package com.tpd.inform.data.objset;

public enum TPDObjectSetType {
    VOLUME, HOST
}
