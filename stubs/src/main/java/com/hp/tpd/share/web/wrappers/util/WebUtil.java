// Stand-in for the host web framework: the shared Jackson 1 object mapper of the REST layer.
package com.hp.tpd.share.web.wrappers.util;

import com.hp.tpd.share.json.util.SerializeAllFields;

import org.codehaus.jackson.annotate.JsonAutoDetect.Visibility;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.introspect.AnnotatedClass;
import org.codehaus.jackson.map.introspect.AnnotatedMethod;
import org.codehaus.jackson.map.introspect.JacksonAnnotationIntrospector;
import org.codehaus.jackson.map.introspect.VisibilityChecker;

public final class WebUtil {

    private WebUtil() {
    }

    /**
     * A mapper that writes only the properties named with @JsonProperty (and every field of a
     * class marked @SerializeAllFields), leaves out null values (readers of in-band answers take
     * a present property for a set one) and ignores unknown input properties.
     */
    public static ObjectMapper initResolverObjectMapper() {
        final ObjectMapper mapper = new ObjectMapper();
        mapper.setVisibility(JsonMethod.GETTER, Visibility.NONE);
        mapper.setVisibility(JsonMethod.IS_GETTER, Visibility.NONE);
        mapper.setVisibility(JsonMethod.FIELD, Visibility.NONE);
        mapper.setAnnotationIntrospector(new JacksonAnnotationIntrospector() {
            @Override
            public VisibilityChecker<?> findAutoDetectVisibility(final AnnotatedClass ac,
                    final VisibilityChecker<?> checker) {
                final VisibilityChecker<?> found = super.findAutoDetectVisibility(ac, checker);
                return ac.getAnnotated().isAnnotationPresent(SerializeAllFields.class) ? found.withFieldVisibility(Visibility.ANY) : found;
            }

            /** A method that returns nothing is no getter, whatever its @JsonProperty says. */
            @Override
            public String findGettablePropertyName(final AnnotatedMethod am) {
                return am.getRawType() == void.class ? null : super.findGettablePropertyName(am);
            }
        });
        mapper.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
        mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper;
    }
}
