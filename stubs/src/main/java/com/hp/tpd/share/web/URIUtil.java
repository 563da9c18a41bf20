// Stand-in for the host web framework: builds the address of a service on the same server as a request.
package com.hp.tpd.share.web;

import com.hp.tpd.share.BaseException;

import java.net.URI;
import java.net.URISyntaxException;

public final class URIUtil {

    private URIUtil() {
    }

    /** The scheme, host and port of the base address with the given path, such as /plugin/REST. */
    public static URI buildServiceURI(final URI base, final String servicePath) throws BaseException {
        try {
            return new URI(base.getScheme(), base.getRawAuthority(),
                    servicePath.startsWith("/") ? servicePath : "/" + servicePath, null, null);
        } catch (URISyntaxException e) {
            throw new BaseException("Cannot build the address of " + servicePath + " on " + base, e);
        }
    }
}
