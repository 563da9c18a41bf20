// Stand-in for the host web framework: one user preference, a name and its value.
package com.hp.tpd.foundation.web.v1.wrappers;

public class PreferenceWrapperV1 {

    private final String name;

    private final String value;

    public PreferenceWrapperV1(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
