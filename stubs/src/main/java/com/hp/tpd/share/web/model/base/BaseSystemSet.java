// Stand-in for the host web framework: the base of request bodies that act on a set of systems.
package com.hp.tpd.share.web.model.base;

public interface BaseSystemSet {
}
