// Stand-in for the host web framework: marks a REST method whose results the console's search indexes.
package com.hp.tpd.share.search;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IndexResourceForSearch {
    Class<?> returnType();

    boolean alwaysUseViewService() default true;

    String category();

    String searchGroup();
}
