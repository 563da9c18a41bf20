// Stand-in for the array client library: a controller node
package com.tpd.inform.data.node;

import com.tpd.inform.data.base.TPDBaseObject;

public class TPDControllerNode extends TPDBaseObject {
    private static final long serialVersionUID = 1L;
}
