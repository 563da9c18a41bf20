// Stand-in for the host web framework: the base class of REST resources (logic module lookup and response helpers).
package com.hp.tpd.share;

import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableCollection;
import com.hp.tpd.share.collections.FilterableViewCollection;
import com.hp.tpd.share.logic.module.ApiVersion;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

public class ServerResource {

    /**
     * A new instance of the class that implements a logic interface for an API version. The class
     * is named by rule: interface {@code <pkg>.interfaces.X} is implemented by
     * {@code <pkg>.tpd.Device<X>V<version>}; a missing or blank version is 1.
     */
    public static <T> T getLogicModule(final String apiVersion, final Class<T> logicInterface)
            throws LogicModuleNotFoundException {
        final String interfacePackage = logicInterface.getPackage().getName();
        final String basePackage = interfacePackage.endsWith(".interfaces")
                ? interfacePackage.substring(0, interfacePackage.length() - ".interfaces".length()) : interfacePackage;
        final String className = basePackage + ".tpd.Device" + logicInterface.getSimpleName() + "V"
                + ApiVersion.parse(apiVersion).getVersion();
        try {
            final Class<?> type = Class.forName(className, true, logicInterface.getClassLoader());
            return logicInterface.cast(type.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new LogicModuleNotFoundException("No logic module " + className + " for " + logicInterface.getName(), e);
        }
    }

    protected Response okResponse(final Object entity) {
        return Response.ok(entity).build();
    }

    /** 202 with the task that was started and where to follow it. */
    protected Response acceptedResponse(final Object task, final Object location) {
        final Response.ResponseBuilder builder = Response.status(Response.Status.ACCEPTED).entity(task);
        return location == null ? builder.build() : builder.location(URI.create(location.toString())).build();
    }

    /**
     * The address of another method of the resource class, its path parameters filled in order;
     * the method redirected from only names the caller.
     */
    protected String getRedirectString(final UriInfo uriInfo, final Class<?> resourceClass, final String fromMethod,
            final String toMethod, final Object... pathValues) {
        return uriInfo.getBaseUriBuilder().path(resourceClass).path(resourceClass, toMethod).build(pathValues).toString();
    }

    /** 301 to the address given. */
    protected Response movedResponse(final String location) {
        return Response.status(Response.Status.MOVED_PERMANENTLY).location(URI.create(location)).build();
    }

    protected Response noContentResponse() {
        return Response.noContent().build();
    }

    /** 200 with the members as the request's query filters, sorts and pages them. */
    protected <T> Response buildResponse(final List<T> members, final Class<T> memberType, final UriInfo uriInfo) {
        return buildResponse(new FilterableViewCollection<>(members, memberType).filter(new ChrpFilter(uriInfo)), uriInfo);
    }

    /** 200 with the collection as filtered, sorted and paged. */
    protected Response buildResponse(final FilterableCollection<?> collection, final UriInfo uriInfo) {
        return Response.ok(collection.getEntity()).build();
    }
}
