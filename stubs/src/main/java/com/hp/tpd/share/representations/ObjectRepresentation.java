// Stand-in for the host web framework: the representation of one REST model object, linked to the request it answers.
package com.hp.tpd.share.representations;

import com.hp.tpd.share.web.model.base.BaseHypermedia;

import javax.ws.rs.HttpMethod;
import javax.ws.rs.core.UriInfo;

/** A BaseHypermedia object without a "self" link gets one to the request address. */
public class ObjectRepresentation<T> {

    private final T object;

    public ObjectRepresentation(final T object, final UriInfo uriInfo) {
        this.object = object;
        if (object instanceof BaseHypermedia && uriInfo != null
                && ((BaseHypermedia) object).getLinks().stream().noneMatch(link -> "self".equals(link.getRel()))) {
            ((BaseHypermedia) object).addLink("self", HttpMethod.GET, uriInfo.getRequestUri().toString());
        }
    }

    public T getObject() {
        return object;
    }
}
