// Stand-in for the host web framework: the base of every REST model, an object that carries hypermedia links.
package com.hp.tpd.share.web.model.base;

public interface BaseGet extends BaseHypermedia {
}
