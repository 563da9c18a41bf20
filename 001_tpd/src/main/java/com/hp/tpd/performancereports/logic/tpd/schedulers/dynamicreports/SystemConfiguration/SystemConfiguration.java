/*
 * Fetches one system's configuration as JSON and hands it to a factory that adds each component
 * section to the given multi-page list. addConfiguration resolves the configuration URL through
 * getConfUri, issues an in-band GET with the session token and locale, and parses the body. It
 * then calls addConfiguration on the PD, PORT, DRIVECAGES, CONTROLLERNODE and VVOL configurations
 * in that order.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.SystemConfiguration;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.foundation.web.response.ResponseUtil;
import com.hp.tpd.foundation.web.util.InbandRestRequestUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;

import java.net.URI;

import javax.ws.rs.core.Response;

import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;

import org.json.JSONObject;

public class SystemConfiguration {
    private static final Logger logger = Logger.getLogger(SystemConfiguration.class);

    public MultiPageListBuilder addConfiguration(URI reqBaseURI, String sessionToken, String locale,
            String systemWWN, MultiPageListBuilder multiPageList) {
        try {
            Response response =
                    InbandRestRequestUtil.get(getConfUri(reqBaseURI, systemWWN), sessionToken, null, locale);

            String respString =
                    (String) ResponseUtil.getObjectFromGet(response, String.class);
            JSONObject data = new JSONObject(respString);
            GetComponentConfigurationFactory componentConfigurationFactory =
                    new GetComponentConfigurationFactory(reqBaseURI, sessionToken, locale,
                            systemWWN, multiPageList, data);
			if (data != null) {
				componentConfigurationFactory.getConfiguration("PD").addConfiguration();
				componentConfigurationFactory.getConfiguration("PORT").addConfiguration();
				componentConfigurationFactory.getConfiguration("DRIVECAGES").addConfiguration();
				componentConfigurationFactory.getConfiguration("CONTROLLERNODE").addConfiguration();
				componentConfigurationFactory.getConfiguration("VVOL").addConfiguration();
            }

        } catch (Exception e) {
			// Any failure from the request, the parsing or a component is logged and swallowed.
			// Components after the failing step are not called, and the list is still returned.
			logger.errorf("Error fetching configuration for the system : " + systemWWN, e);
        }
        return multiPageList;
    }

    private String getConfUri(URI reqBaseURI, String systemWWN) {
        String confString = "";

        // On a BaseException the stack trace is printed and the empty string is returned as the
        // URL.
        try {
            confString =
                    HypermediaUtil.getLinkRelation("system", "systemviewservice", "configuration",
                            "", reqBaseURI, new String[] {systemWWN});
        } catch (BaseException e) {
            e.printStackTrace();
        }

        return confString;
    }
}
