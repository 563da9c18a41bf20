// Stand-in for the array client library: an array's licence (which features are enabled)
package com.tpd.inform.data.array;

public class TPDLicense implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private boolean srEnabled;

    public boolean isSREnabled() {
        return srEnabled;
    }

    public void setSREnabled(boolean srEnabled) {
        this.srEnabled = srEnabled;
    }
}
