// Stand-in for the host web framework: marks the REST methods whose requests go to the audit trail.
package com.hp.tpd.foundation.resteasy.filters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.ws.rs.NameBinding;

/** Binds the auditing filters that carry it to the resources and methods that carry it. */
@NameBinding
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Audited {
}
