// Stand-in for the array client library: a VLUN through a Fibre Channel port, with the host WWN
package com.tpd.inform.data.provisioning;

import java.math.BigInteger;

public class TPDVlunFC extends TPDVlun {
    private static final long serialVersionUID = 1L;

    private BigInteger wwn;

    public BigInteger getWWN() {
        return wwn;
    }

    public void setWWN(BigInteger wwn) {
        this.wwn = wwn;
    }
}
