// Stand-in for the host web framework: an object that carries hypermedia links.
package com.hp.tpd.share.web.model.base;

import java.util.List;
import java.util.Objects;

import org.codehaus.jackson.annotate.JsonProperty;

public interface BaseHypermedia {

    /** The links, in the order added; implementers keep them in a mutable list. */
    @JsonProperty("links")
    List<Link> getLinks();

    /** Adds a link; it replaces an earlier link of the same relation and method in its place. */
    default void addLink(final String rel, final String method, final String href) {
        final List<Link> links = getLinks();
        for (int i = 0; i < links.size(); i++) {
            if (links.get(i).getRel().equals(rel) && Objects.equals(links.get(i).getMethod(), method)) {
                links.set(i, new Link(rel, method, href));
                return;
            }
        }
        links.add(new Link(rel, method, href));
    }

    /** One link: relation name, HTTP method and address. */
    final class Link {

        private final String rel;

        private final String method;

        private final String href;

        public Link(final String rel, final String method, final String href) {
            this.rel = rel;
            this.method = method;
            this.href = href;
        }

        @JsonProperty("rel")
        public String getRel() {
            return rel;
        }

        @JsonProperty("method")
        public String getMethod() {
            return method;
        }

        @JsonProperty("href")
        public String getHref() {
            return href;
        }
    }
}
