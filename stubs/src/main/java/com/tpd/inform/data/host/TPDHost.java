// Stand-in for the array client library: a host and its descriptors
package com.tpd.inform.data.host;

import com.tpd.inform.data.base.TPDBaseObject;

public class TPDHost extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private Descriptors descriptors = new Descriptors();

    public Descriptors getDescriptors() {
        return descriptors;
    }

    public void setDescriptors(Descriptors descriptors) {
        this.descriptors = descriptors;
    }

    /** What the host tells about itself. */
    public static class Descriptors implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        private String os;

        public String getOS() {
            return os;
        }

        public void setOS(String os) {
            this.os = os;
        }
    }
}
