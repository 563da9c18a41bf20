// Stand-in for the host web framework: the JSON body of an action request as a map of named values.
package com.hp.tpd.share.converters;

import com.hp.tpd.share.web.wrappers.util.WebUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonAnyGetter;
import org.codehaus.jackson.annotate.JsonAnySetter;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Every property of the request body is kept by name; JSON objects become maps and arrays lists.
 * T is the model type the body describes.
 */
public class JsonActionParameters<T> {

    private static final ObjectMapper MAPPER = WebUtil.initResolverObjectMapper();

    private final Map<String, Object> parameters = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <V> V getValue(final String name) {
        return (V) parameters.get(name);
    }

    @JsonAnySetter
    public void setParameters(final String name, final Object value) {
        parameters.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getParameters() {
        return parameters;
    }

    /** The body as an object of the given class, its properties filled by name. */
    public <W> W convert(final Class<W> type) {
        return MAPPER.convertValue(parameters, type);
    }
}
