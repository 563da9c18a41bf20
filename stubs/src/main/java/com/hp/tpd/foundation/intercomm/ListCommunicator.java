// Stand-in for the host web framework: the host's list service (lists of object UIDs kept for clients), held in memory.
package com.hp.tpd.foundation.intercomm;

import com.hp.tpd.foundation.web.v1.model.lists.ListV1;
import com.hp.tpd.share.BaseException;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The host fills the lists from its own clients; {@link #putList} stands for that. */
public final class ListCommunicator {

    private static final Map<String, ListV1> LISTS = new ConcurrentHashMap<>();

    private ListCommunicator() {
    }

    public static void putList(final ListV1 list) {
        LISTS.put(list.getUID(), list);
    }

    public static ListV1 getList(final URI requestUri, final String listUID) throws BaseException {
        final ListV1 list = LISTS.get(listUID);
        if (list == null) {
            throw new BaseException("List " + listUID + " not found", 404);
        }
        return list;
    }
}
