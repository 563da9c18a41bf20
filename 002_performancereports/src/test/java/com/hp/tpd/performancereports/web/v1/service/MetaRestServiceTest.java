/*
 * Checks the meta service's description of the plug-in: its REST base path, one service entry with
 * its path and HTTP method, the System Reporter mega menu flag and the CREATE search actions.
 */
package com.hp.tpd.performancereports.web.v1.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.web.PerformanceReportsRestAppTest;
import com.hp.tpd.performancereports.web.RestTestSupport;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.Test;

/** The meta service describes the plug-in the application registered at its start. */
public class MetaRestServiceTest extends RestTestSupport {

    @Test
    public void metaServiceDescribesTheRegisteredPlugIn() throws Exception {
        // Must run before the request, because the meta service only reports what the application
        // registered when it started.
        PerformanceReportsRestAppTest.startApp();

        MockHttpResponse response = get(dispatcher(MetaRestService.class), "/metaservice", ADMIN_TOKEN);

        assertEquals(response.getContentAsString(), 200, response.getStatus());
        JsonNode meta = new ObjectMapper().readTree(response.getContentAsString());
        assertEquals("/performancereports/REST", meta.path("basePath").getTextValue());
        JsonNode growSr = meta.path("services").path("performancereportsshowsrservice").path("growsrsystem");
        // The path template keeps {SystemWWN} unexpanded.
        assertEquals("/performancereportsservice/showsr/{SystemWWN}/growsr", growSr.path("path").getTextValue());
        assertEquals("PUT", growSr.path("method").getTextValue());
        assertTrue(meta.path("megaMenus").path("systemReporter").getBooleanValue());
        // Only the first action of each list is checked.
        assertEquals("CREATE", meta.path("searchActions").path("sr-reports").path(0).getTextValue());
        assertEquals("CREATE", meta.path("searchActions").path("sr-alerts").path(0).getTextValue());
    }
}
