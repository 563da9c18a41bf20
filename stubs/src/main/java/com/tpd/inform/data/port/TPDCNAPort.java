// Stand-in for the array client library: a converged network adapter port
package com.tpd.inform.data.port;

import java.math.BigInteger;

public class TPDCNAPort extends TPDPort {
    private static final long serialVersionUID = 1L;

    private BigInteger portWWN;

    public BigInteger getPortWWN() {
        return portWWN;
    }

    public void setPortWWN(BigInteger portWWN) {
        this.portWWN = portWWN;
    }
}
