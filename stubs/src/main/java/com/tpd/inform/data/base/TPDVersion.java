// Stand-in for the array client library: an array OS version (base "x.y.z", build, patch) with ordering
package com.tpd.inform.data.base;

import java.io.Serializable;
import java.util.Objects;

/**
 * A version such as base "3.3.1", build "215" and an optional patch. Versions are ordered by the
 * numeric parts of the base, then the build number, then the patch; an unset build or patch counts
 * as 0.
 */
public class TPDVersion implements Serializable, Comparable<TPDVersion> {
    private static final long serialVersionUID = 1L;

    private final String base;
    private final String build;
    private final String patch;

    private TPDVersion(String base, String build, String patch) {
        this.base = base == null ? "" : base;
        this.build = build;
        this.patch = patch;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Reads a dotted version "base[.build[.patch]]" where the base has three parts, e.g. "3.3.1.215". */
    public static TPDVersion valueOf(String dotted) {
        String[] parts = dotted.trim().split("\\.");
        Builder builder = newBuilder();
        builder.setBase(String.join(".", java.util.Arrays.copyOf(parts, Math.min(3, parts.length))));
        if (parts.length > 3) {
            builder.setBuild(parts[3]);
        }
        if (parts.length > 4) {
            builder.setPatch(String.join(".", java.util.Arrays.copyOfRange(parts, 4, parts.length)));
        }
        return builder.build();
    }

    public String getBase() {
        return base;
    }

    public String getBuild() {
        return build;
    }

    public String getPatch() {
        return patch;
    }

    @Override
    public int compareTo(TPDVersion other) {
        String[] mine = base.split("\\.");
        String[] theirs = other.base.split("\\.");
        for (int i = 0; i < Math.max(mine.length, theirs.length); i++) {
            int c = Long.compare(number(i < mine.length ? mine[i] : null), number(i < theirs.length ? theirs[i] : null));
            if (c != 0) {
                return c;
            }
        }
        int c = Long.compare(number(build), number(other.build));
        return c != 0 ? c : Long.compare(number(patch), number(other.patch));
    }

    /** The leading digits of a part as a number; none (or no part) is 0. */
    private static long number(String part) {
        if (part == null) {
            return 0;
        }
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }

    public boolean greaterThan(TPDVersion other) {
        return compareTo(other) > 0;
    }

    public boolean greaterThanEquals(TPDVersion other) {
        return compareTo(other) >= 0;
    }

    public boolean lessThan(TPDVersion other) {
        return compareTo(other) < 0;
    }

    /** The base with the build: "3.3.1.215", or "3.3.1 (build 215)" when verbose. */
    public String toStringWithBuild(boolean verbose) {
        if (build == null || build.isEmpty()) {
            return base;
        }
        return verbose ? base + " (build " + build + ")" : base + "." + build;
    }

    /** The base with the build and the patch: "3.3.1.215.P01", or "3.3.1 (build 215, patch P01)" when verbose. */
    public String toStringWithBuildAndPatch(boolean verbose) {
        if (patch == null || patch.isEmpty()) {
            return toStringWithBuild(verbose);
        }
        if (!verbose) {
            return toStringWithBuild(false) + "." + patch;
        }
        return base + " (" + (build == null || build.isEmpty() ? "" : "build " + build + ", ") + "patch " + patch + ")";
    }

    @Override
    public String toString() {
        return base;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TPDVersion)) {
            return false;
        }
        TPDVersion v = (TPDVersion) o;
        return base.equals(v.base) && Objects.equals(build, v.build) && Objects.equals(patch, v.patch);
    }

    @Override
    public int hashCode() {
        return Objects.hash(base, build, patch);
    }

    public static class Builder {
        private String base;
        private String build;
        private String patch;

        public Builder setBase(String base) {
            this.base = base;
            return this;
        }

        public Builder setBuild(String build) {
            this.build = build;
            return this;
        }

        public Builder setPatch(String patch) {
            this.patch = patch;
            return this;
        }

        public TPDVersion build() {
            return new TPDVersion(base, build, patch);
        }
    }
}
