// Stand-in for the array client library: collection helpers
package com.tpd.inform.data.util;

import com.tpd.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TPDCollectionUtil {

    private TPDCollectionUtil() {
    }

    public static boolean nullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The values as a list that compares by value: an array object stands for its class and UID
     * (when it has one) and a collection for the list of its elements' values. Ops use it for
     * equals and hashCode.
     */
    public static List<Object> valueList(Object... values) {
        List<Object> list = new ArrayList<>();
        for (Object value : values) {
            if (value instanceof TPDBaseObject && ((TPDBaseObject) value).getUID() != null) {
                list.add(value.getClass().getName() + "#" + ((TPDBaseObject) value).getUID());
            } else if (value instanceof Collection) {
                list.add(valueList(((Collection<?>) value).toArray()));
            } else {
                list.add(value);
            }
        }
        return list;
    }
}
