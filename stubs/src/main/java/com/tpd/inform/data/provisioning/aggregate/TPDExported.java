// Stand-in for the array client library: the hosts and host sets a volume is exported to
package com.tpd.inform.data.provisioning.aggregate;

import com.tpd.inform.data.base.TPDBaseObject;
import java.util.ArrayList;
import java.util.List;

public class TPDExported implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private List<TPDBaseObject> objects = new ArrayList<>();

    public List<TPDBaseObject> getObjects() {
        return objects;
    }

    public void setObjects(List<TPDBaseObject> objects) {
        this.objects = objects;
    }
}
