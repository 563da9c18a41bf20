// Stand-in for the array client library: a port position node:slot:port
package com.tpd.inform.data.base;

import java.io.Serializable;

/** A port position, written "node:slot:port" (e.g. "0:1:2"). Equal by value. */
public class TPDLpid implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int node;
    private final int slot;
    private final int port;

    private TPDLpid(int node, int slot, int port) {
        this.node = node;
        this.slot = slot;
        this.port = port;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Reads "node:slot:port". A part that is not a number throws NumberFormatException; fewer
     * than three parts throw IndexOutOfBoundsException.
     */
    public static TPDLpid buildFrom(String nsp) {
        String[] parts = nsp.trim().split(":");
        return new TPDLpid(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim()));
    }

    public int getNode() {
        return node;
    }

    public int getSlot() {
        return slot;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return node + ":" + slot + ":" + port;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TPDLpid)) {
            return false;
        }
        TPDLpid l = (TPDLpid) o;
        return node == l.node && slot == l.slot && port == l.port;
    }

    @Override
    public int hashCode() {
        return (node * 31 + slot) * 31 + port;
    }

    public static class Builder {
        private int node;
        private int slot;
        private int port;

        public Builder setNode(int node) {
            this.node = node;
            return this;
        }

        public Builder setSlot(int slot) {
            this.slot = slot;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public TPDLpid build() {
            return new TPDLpid(node, slot, port);
        }
    }
}
