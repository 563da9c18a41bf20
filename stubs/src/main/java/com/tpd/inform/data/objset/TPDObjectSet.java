// Stand-in for the array client library: a set of volumes or hosts
package com.tpd.inform.data.objset;

import com.tpd.inform.data.base.TPDBaseObject;
import java.util.ArrayList;
import java.util.List;

public class TPDObjectSet extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private TPDObjectSetType type;
    private List<String> members = new ArrayList<>();

    public TPDObjectSetType getType() {
        return type;
    }

    public void setType(TPDObjectSetType type) {
        this.type = type;
    }

    public List<String> getMembers() {
        return members;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }
}
