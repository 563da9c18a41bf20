// Stand-in for the host web framework: a client-defined list of object UIDs.
package com.hp.tpd.foundation.web.v1.model.lists;

import java.util.ArrayList;
import java.util.List;

public class ListV1 {

    private final String uid;

    private final List<String> members;

    public ListV1(final String uid, final List<String> members) {
        this.uid = uid;
        this.members = new ArrayList<>(members);
    }

    public String getUID() {
        return uid;
    }

    public List<String> getMembers() {
        return members;
    }
}
