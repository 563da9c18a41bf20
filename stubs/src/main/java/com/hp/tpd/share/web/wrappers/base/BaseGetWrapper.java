// Stand-in for the host web framework: the base class of the REST model wrappers (links, ordering among its kind).
package com.hp.tpd.share.web.wrappers.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.ArrayList;
import java.util.List;

/** T is the wrapper's own kind, which it is ordered against. */
public abstract class BaseGetWrapper<T> implements BaseGet, Comparable<T> {

    private final List<Link> links = new ArrayList<>();

    @Override
    public List<Link> getLinks() {
        return links;
    }
}
