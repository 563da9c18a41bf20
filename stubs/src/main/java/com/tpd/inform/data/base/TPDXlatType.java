// Stand-in for the array client library: a coded value with its display texts (a mode, state, role, ...)
package com.tpd.inform.data.base;

import java.io.Serializable;
import java.util.Objects;

/** A value reported by the array as a code with a long and a short description. Equal by value. */
public class TPDXlatType implements Serializable {
    private static final long serialVersionUID = 1L;

    private int value;
    private String description;
    private String shortDescription;

    public TPDXlatType() {
    }

    public TPDXlatType(int value, String description, String shortDescription) {
        this.value = value;
        this.description = description;
        this.shortDescription = shortDescription;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The short description; the description when none is set. */
    public String getShortDescription() {
        return shortDescription != null ? shortDescription : description;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public String toString() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TPDXlatType)) {
            return false;
        }
        TPDXlatType x = (TPDXlatType) o;
        return value == x.value && Objects.equals(description, x.description)
                && Objects.equals(shortDescription, x.shortDescription);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, description, shortDescription);
    }
}
