// Stand-in for the host web framework: makes the links of a REST response absolute against the address the request came to.
package com.hp.tpd.share.resteasy.filters;

import com.hp.tpd.share.web.model.base.BaseHypermedia;
import com.hp.tpd.share.web.model.base.BaseHypermedia.Link;

import java.net.URI;
import java.util.ListIterator;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;

/**
 * A link of the response object given as a path (relative to the application) is resolved, in
 * place, against the request's base address.
 */
public class HypermediaResponseFilter implements ContainerResponseFilter {

    @Override
    public void filter(final ContainerRequestContext request, final ContainerResponseContext response) {
        if (!(response.getEntity() instanceof BaseHypermedia)) {
            return;
        }
        final URI base = request.getUriInfo().getBaseUri();
        final ListIterator<Link> links = ((BaseHypermedia) response.getEntity()).getLinks().listIterator();
        while (links.hasNext()) {
            final Link link = links.next();
            final String href = link.getHref();
            if (href != null && !href.contains("://")) {
                links.set(new Link(link.getRel(), link.getMethod(),
                        base.resolve(href.startsWith("/") ? href.substring(1) : href).toString()));
            }
        }
    }
}
