// Stand-in for the host web framework: builds absolute links to registered REST methods and adds them to REST models.
package com.hp.tpd.foundation.web;

import com.hp.tpd.resteasy.apps.SsmcApplicationInitializer;
import com.hp.tpd.resteasy.apps.SsmcApplicationInitializer.LinkRelation;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.model.base.BaseHypermedia;

import java.net.URI;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ws.rs.core.UriInfo;

/**
 * A link names the plug-in, the service (@RegisterService) and the relation (@RegisterLinkRelation)
 * it points to. The values fill the path parameters in order, then any {name} templates of the
 * query, which is appended as given ("?a=b", ";uid={uids}"). The server part comes from the base
 * URI, the path from the plug-in's registration.
 */
public final class HypermediaUtil {

    private static final Logger logger = Logger.getLogger(HypermediaUtil.class);

    private static final Pattern TEMPLATE = Pattern.compile("\\{[^}]*}");

    private HypermediaUtil() {
    }

    /** The absolute URI of the relation; 404 when it is not registered. */
    public static String getLinkRelation(final String plugin, final String service, final String relation,
            final String query, final URI baseUri, final String... values) throws BaseException {
        final SsmcApplicationInitializer.Registration registration = SsmcApplicationInitializer.getRegistration(plugin);
        final LinkRelation link = registration == null ? null : registration.getLinkRelation(service, relation);
        if (link == null) {
            throw new BaseException("No link relation " + plugin + "/" + service + "/" + relation, 404);
        }
        final int pathParameters = count(link.getPath());
        final String[] queryValues = values.length > pathParameters
                ? Arrays.copyOfRange(values, pathParameters, values.length) : new String[0];
        return baseUri.getScheme() + "://" + baseUri.getRawAuthority() + registration.getBasePath()
                + link.expand((Object[]) values) + fill(query == null ? "" : query, queryValues);
    }

    /** Adds a link with the relation's own HTTP method. */
    public static void addLinkRelation(final String rel, final String plugin, final String service,
            final String relation, final String query, final UriInfo uriInfo, final BaseHypermedia target,
            final String... values) {
        addLink(rel, plugin, service, relation, null, query, uriInfo, target, values);
    }

    public static void addLinkRelationWithMethod(final String rel, final String plugin, final String service,
            final String relation, final String method, final String query, final UriInfo uriInfo,
            final BaseHypermedia target, final String... values) {
        addLink(rel, plugin, service, relation, method, query, uriInfo, target, values);
    }

    /** The link is named after its relation. */
    public static void addLinkRelationWithMethod(final String plugin, final String service, final String relation,
            final String method, final String query, final UriInfo uriInfo, final BaseHypermedia target,
            final String... values) {
        addLink(relation, plugin, service, relation, method, query, uriInfo, target, values);
    }

    /** The link is named after its relation and has no query. */
    public static void addLinkRelationWithMethod(final String plugin, final String service, final String relation,
            final String method, final UriInfo uriInfo, final BaseHypermedia target, final String... values) {
        addLink(relation, plugin, service, relation, method, "", uriInfo, target, values);
    }

    /** A relation that is not registered (another plug-in's, say) gets no link. */
    private static void addLink(final String rel, final String plugin, final String service, final String relation,
            final String method, final String query, final UriInfo uriInfo, final BaseHypermedia target,
            final String... values) {
        if (target == null) {
            return;
        }
        try {
            final String href = getLinkRelation(plugin, service, relation, query, uriInfo.getBaseUri(), values);
            final SsmcApplicationInitializer.Registration registration = SsmcApplicationInitializer.getRegistration(plugin);
            target.addLink(rel, method != null ? method : registration.getLinkRelation(service, relation).getHttpMethod(),
                    href);
        } catch (final BaseException e) {
            logger.debug("No link " + rel + ": " + e.getMessage());
        }
    }

    private static int count(final String template) {
        final Matcher matcher = TEMPLATE.matcher(template);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    private static String fill(final String template, final String[] values) {
        final Matcher matcher = TEMPLATE.matcher(template);
        final StringBuffer filled = new StringBuffer();
        int index = 0;
        while (matcher.find()) {
            final String value = index < values.length ? values[index] : matcher.group();
            index++;
            matcher.appendReplacement(filled, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(filled);
        return filled.toString();
    }
}
