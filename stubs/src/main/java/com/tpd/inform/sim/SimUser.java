// Stand-in for the array client library: a user of the simulated arrays (a sign-in stand-in).
package com.tpd.inform.sim;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user as the array JSON lists it: the session token that signs the user in, name, UID, role,
 * the WWNs of the systems the user may see, and the user's preferences (changed in place).
 */
public class SimUser {

    private String token;

    private String name;

    private String uid;

    private String role;

    private List<String> systems = new ArrayList<>();

    private Map<String, String> preferences = new LinkedHashMap<>();

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<String> getSystems() {
        return systems;
    }

    public void setSystems(List<String> systems) {
        this.systems = systems;
    }

    public Map<String, String> getPreferences() {
        return preferences;
    }

    public void setPreferences(Map<String, String> preferences) {
        this.preferences = preferences;
    }
}
