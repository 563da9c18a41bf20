/*
 * Exposes the inherited shared MetaRestService at /metaservice, registered as metaservice, adding
 * no members of its own.
 */
package com.hp.tpd.performancereports.web.v1.service;

import com.hp.tpd.share.web.annotations.RegisterService;

import javax.ws.rs.Path;

@Path("/metaservice")
@RegisterService ("metaservice")
public class MetaRestService extends com.hp.tpd.share.metaservice.MetaRestService {
}
