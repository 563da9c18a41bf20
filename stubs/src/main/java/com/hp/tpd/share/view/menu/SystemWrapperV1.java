// Stand-in for the host web framework: a storage system entry of the console (WWN and name).
package com.hp.tpd.share.view.menu;

import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

/** Ordered by name. */
public class SystemWrapperV1 extends BaseGetWrapper<SystemWrapperV1> implements SystemV1 {

    private final String systemWWN;

    private final String name;

    public SystemWrapperV1(final String systemWWN, final String name) {
        this.systemWWN = systemWWN;
        this.name = name;
    }

    @Override
    public String getWWN() {
        return systemWWN;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int compareTo(final SystemWrapperV1 other) {
        return String.valueOf(name).compareTo(String.valueOf(other.name));
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof SystemWrapperV1 && Objects.equals(systemWWN, ((SystemWrapperV1) o).systemWWN)
                && Objects.equals(name, ((SystemWrapperV1) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(systemWWN, name);
    }
}
