// Stand-in for the array client library: an iSCSI port and its sessions
package com.tpd.inform.data.port;

import java.util.ArrayList;
import java.util.List;

public class TPDISCSIPort extends TPDEthPort {
    private static final long serialVersionUID = 1L;

    private List<TPDISCSISession> sessions = new ArrayList<>();

    public List<TPDISCSISession> getSessions() {
        return sessions;
    }

    public void setSessions(List<TPDISCSISession> sessions) {
        this.sessions = sessions;
    }
}
