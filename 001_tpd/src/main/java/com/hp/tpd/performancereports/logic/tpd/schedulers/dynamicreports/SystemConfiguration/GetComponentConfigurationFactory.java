/*
 * Maps a component name, compared without regard to case, to a new configuration section that
 * shares the factory's request context and page list. The recognised names are PD, PORT, VVOL,
 * CONTROLLERNODE and DRIVECAGES. A null or unrecognised name yields null, so callers must check
 * the result before calling addConfiguration.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.SystemConfiguration;

import java.net.URI;

import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;

import org.json.JSONObject;

public class GetComponentConfigurationFactory {

    private String sessionToken;
    private URI reqBaseURI;
    private String locale;
    private String systemWWN;
    private MultiPageListBuilder multiPageList;
    private String uri = "";
    private JSONObject sysConf;

    public GetComponentConfigurationFactory(final URI baseURI, final String sessionToken, final String locale,
                    final String systemWWN, final MultiPageListBuilder multiPageList, final JSONObject sysConf) {

        this.sessionToken = sessionToken;
        this.systemWWN = systemWWN;
        this.multiPageList = multiPageList;
        this.locale = locale;
        this.reqBaseURI = baseURI;
        this.sysConf = sysConf;
    }

    /**
     * Each call builds a fresh instance, so sections share no chart or table state. They all
     * append to the one MultiPageListBuilder in the order addConfiguration is called.
     */
    public BaseConfiguration getConfiguration(final String component) {
        if (component == null) {
            return null;
        }
        if (component.equalsIgnoreCase("PD")) {
            return new PDConfiguration(this.reqBaseURI, this.sessionToken, this.locale, this.systemWWN,
                            this.multiPageList, this.sysConf);
        } else if (component.equalsIgnoreCase("PORT")) {
            return new PortConfiguration(this.reqBaseURI, this.sessionToken, this.locale, this.systemWWN,
                            this.multiPageList, this.sysConf);
        } else if (component.equalsIgnoreCase("VVOL")) {
            return new VVolConfiguration(this.reqBaseURI, this.sessionToken, this.locale, this.systemWWN,
                            this.multiPageList, this.sysConf);
        } else if (component.equalsIgnoreCase("CONTROLLERNODE")) {
            return new NodeConfiguration(this.reqBaseURI, this.sessionToken, this.locale, this.systemWWN,
                            this.multiPageList, this.sysConf);
        } else if (component.equalsIgnoreCase("DRIVECAGES")) {
            return new DriveCagesConfiguration(this.reqBaseURI, this.sessionToken, this.locale, this.systemWWN,
                            this.multiPageList, this.sysConf);
        }
        return null;
    }

}
