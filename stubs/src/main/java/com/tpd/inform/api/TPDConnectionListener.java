// Stand-in for the array client library: told about the connections to arrays.
package com.tpd.inform.api;

public interface TPDConnectionListener {

    void connected(String sysIpAddress, String arrayUID);

    void disconnected(String sysIpAddress, String arrayUID, boolean remote, String reason);

    void linkLost(String sysIpAddress, String arrayUID, String reason);

    void linkEstablished(String sysIpAddress, String arrayUID);

    void eventsLinkLost(String sysIpAddress, String arrayUID, String reason);

    void eventsLinkEstablished(String sysIpAddress, String arrayUID);

    void restartConnection(String sysIpAddress, String arrayUID, Object data);

    void shutdownConnection(String sysIpAddress, String arrayUID, Object data);

    void userPasswordChanged(String username, String newPassword);

    void userLoginFailed(String sysIpAddress, String arrayUID, String username);

    void trustedCredentialFailed(String ip, String arrayuid, Object data);
}
