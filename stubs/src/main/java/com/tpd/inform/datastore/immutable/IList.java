// Stand-in for the array client library: the list type the data store answers with.
package com.tpd.inform.datastore.immutable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A snapshot list of the store's objects. The list is the caller's own; its elements are the
 * store's shared instances.
 */
public class IList<T> extends ArrayList<T> {

    private static final long serialVersionUID = 1L;

    public IList() {
    }

    public IList(Collection<? extends T> items) {
        super(items);
    }

    public static <T> IList<T> adapt(List<T> items) {
        return new IList<>(items);
    }

    /** The first element, or null when the list is empty. */
    public T getFirst() {
        return isEmpty() ? null : get(0);
    }

    /** Adds every element to the given collection. */
    public void addTo(Collection<? super T> target) {
        target.addAll(this);
    }

    /**
     * A new modifiable list of the same elements, typed as the caller needs (the store answers
     * lists of several classes through one element type).
     */
    @SuppressWarnings("unchecked")
    public <E> List<E> cloneList() {
        return (List<E>) new ArrayList<>(this);
    }
}
