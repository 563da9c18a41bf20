// Stand-in for the host web framework: marks a class whose fields are all written to JSON, not only its annotated properties.
package com.hp.tpd.share.json.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SerializeAllFields {
}
