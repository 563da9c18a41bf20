// Stand-in for the array client library: a user of an array
package com.tpd.inform.data.user;

import com.tpd.inform.data.base.TPDBaseObject;

public class TPDArrayUser extends TPDBaseObject {
    private static final long serialVersionUID = 1L;
}
