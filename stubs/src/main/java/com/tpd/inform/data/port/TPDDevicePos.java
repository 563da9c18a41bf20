// Stand-in for the array client library: a device a port is connected to
package com.tpd.inform.data.port;

public class TPDDevicePos implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String device;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
