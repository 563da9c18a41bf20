// Stand-in for the host web framework: the meta service of a plug-in (build version, registered services, menus and search actions).
package com.hp.tpd.share.metaservice;

import com.hp.tpd.resteasy.apps.SsmcApplicationInitializer;
import com.hp.tpd.resteasy.apps.SsmcApplicationInitializer.LinkRelation;
import com.hp.tpd.resteasy.apps.SsmcApplicationInitializer.Registration;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.search.SearchIndexDiscovery;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/** A plug-in subclasses this at its own path; the answer describes the plug-in it is part of. */
public class MetaRestService {

    /** System property tpd.build.version, else the version in the stand-in jar's manifest, else 1.0.0. */
    public static String getBuildVersion() {
        final String packaged = MetaRestService.class.getPackage().getImplementationVersion();
        return ServerConfig.getValue("tpd.build.version", packaged != null ? packaged : "1.0.0");
    }

    @GET
    @Produces("application/json;charset=UTF-8")
    public Response getMetaData(@HeaderParam("Authorization") final String sessionToken, @Context final UriInfo uriInfo) {
        final Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("buildVersion", getBuildVersion());
        for (final Registration registration : SsmcApplicationInitializer.getRegistrations()) {
            if (!registration.getServices().containsValue(getClass())) {
                continue;
            }
            meta.put("application", registration.getApplicationName());
            meta.put("plugin", registration.getPluginName());
            meta.put("basePath", registration.getBasePath());
            final Map<String, Map<String, Map<String, String>>> services = new TreeMap<>();
            registration.getLinkRelations().forEach((service, relations) -> {
                final Map<String, Map<String, String>> byName = new TreeMap<>();
                for (final LinkRelation relation : relations.values()) {
                    final Map<String, String> entry = new LinkedHashMap<>();
                    entry.put("path", relation.getPath());
                    entry.put("method", relation.getHttpMethod());
                    byName.put(relation.getRelation(), entry);
                }
                services.put(service, byName);
            });
            meta.put("services", services);
            final Map<String, Boolean> menus = new TreeMap<>();
            registration.getMegaMenus().forEach((name, enabled) ->
                    menus.put(name, enabled.apply(uriInfo.getRequestUri(), sessionToken)));
            meta.put("megaMenus", menus);
        }
        meta.put("searchActions", SearchIndexDiscovery.INSTANCE.getActions());
        return Response.ok(meta).build();
    }
}
