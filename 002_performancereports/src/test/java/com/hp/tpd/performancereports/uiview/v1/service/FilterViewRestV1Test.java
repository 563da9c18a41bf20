/*
 * Checks the filter view service through an in-memory RESTEasy dispatcher that also hosts the
 * report-template and alerts services, so a test can save a report or post an alert rule and then
 * ask what objects, rules and compare-with systems it may be filtered by. Each test saves a report
 * with the shared createReport helper, or looks up an alert rule in the TPDDataStore singleton. It
 * then calls filter, which builds the system path, requires a 200 answer and parses the body.
 * names, keys and sorted turn the returned arrays into strings for comparison. The data store and
 * the standard templates built before the class are shared by every test, so the QoS test removes
 * the rule it adds and deletes the alert it posts.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import static com.hp.tpd.performancereports.uiview.v1.service.PercentileViewRestV1Test.PD_REPORT;
import static com.hp.tpd.performancereports.uiview.v1.service.SystemViewRestV1Test.createReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.foundation.intercomm.ListCommunicator;
import com.hp.tpd.foundation.web.v1.model.lists.ListV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ReportTemplateFactory;
import com.hp.tpd.performancereports.web.RestTestSupport;
import com.hp.tpd.performancereports.web.v1.service.AlertsRestV1;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.provisioning.TPDQos;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDQosReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.core.Dispatcher;
import org.jboss.resteasy.mock.MockHttpResponse;
import org.junit.BeforeClass;
import org.junit.Test;

/** The objects, rules and systems a report or alert may be filtered by come from the simulated array. */
public class FilterViewRestV1Test extends RestTestSupport {

    /**
     * Base path of every request; filter appends the system WWN and then a report or alert path,
     * giving for example "/filterviewservice/filter/system/" + SYSTEM_A + "/report/<uid>/objects".
     */
    private static final String FILTER = "/filterviewservice/filter/system/";

    /**
     * ReportTemplateRestV1 is registered so createReport can save reports, and AlertsRestV1 so the
     * alert tests can post and delete rules through the same dispatcher.
     */
    private final Dispatcher dispatcher = dispatcher(FilterViewRestV1.class, ReportTemplateRestV1.class,
            AlertsRestV1.class);

    /**
     * Must run before compareComponentsListTheComponentsObjectsAndRules, whose compare-components
     * requests would otherwise find no templates.
     */
    @BeforeClass
    public static void standardTemplates() {
        // the program makes them at start; compare-components filters are read from them
        ReportTemplateFactory.generateStandardReportTemplates();
    }

    @Test
    public void reportObjectsAreTheDrivesOfTheReportSystem() throws Exception {
        // PD_REPORT is the six-hour drive report of SYSTEM_A shared with the percentile test;
        // createReport returns the UID of the saved report.
        String report = createReport(dispatcher, TPDPhysicalDiskReportTemplate.class, PD_REPORT);

        JsonNode data = filter(SYSTEM_A, "/report/" + report + "/objects");

        // The drives come back in name order pd0 to pd3; the fourth carries SYSTEM_A's WWN and the
        // SSD type, and the paginator's total agrees with the four entries.
        assertEquals("[pd0, pd1, pd2, pd3]", names(data.path("availableObjects")).toString());
        assertEquals(SYSTEM_A, data.path("availableObjects").path(3).path("systemWWN").asText());
        assertEquals("SSD", data.path("availableObjects").path(3).path("deviceType").asText());
        assertEquals(4, data.path("paginator").path("total").asInt());
    }

    @Test
    public void availableObjectsAreDroppedOnRequestOrNarrowedByAnExcludeList() throws Exception {
        String report = createReport(dispatcher, TPDPhysicalDiskReportTemplate.class, PD_REPORT);
        String objects = "/report/" + report + "/objects";

        // needAvailable=false leaves out both the availableObjects and paginator keys, so path
        // gives missing nodes rather than empty arrays.
        JsonNode none = filter(SYSTEM_A, objects + "?needAvailable=false");
        assertTrue(none.toString(), none.path("availableObjects").isMissingNode() && none.path("paginator").isMissingNode());

        // pd1's UID is taken from an unfiltered listing, not written by hand; it becomes the
        // single entry of the list "exclude-pd1", which excludeListUID then names.
        String pd1 = filter(SYSTEM_A, objects).path("availableObjects").path(1).path("uid").asText();
        ListCommunicator.putList(new ListV1("exclude-pd1", Collections.singletonList(pd1)));
        // Sorted because only the absence of pd1 is checked, not the order of the rest.
        assertEquals("[pd0, pd2, pd3]",
                sorted(names(filter(SYSTEM_A, objects + "?excludeListUID=exclude-pd1").path("availableObjects"))));
    }

    @Test
    public void compareWithOffersLicensedSystemsAndListsTheirObjects() throws Exception {
        String report = createReport(dispatcher, TPDPhysicalDiskReportTemplate.class, PD_REPORT);
        String path = "/report/" + report;

        // SIM-B has no System Reporter licence, so SIM-A has nothing to compare with; SIM-B may compare with SIM-A
        assertEquals(0, filter(SYSTEM_A, path + "/compareWithSystems").path("availableObjects").size());
        assertEquals("[SIM-A]", names(filter(SYSTEM_B, path + "/compareWithSystems").path("availableObjects")).toString());

        // The path still names SYSTEM_A, but with compareWithOption=SYSTEMS and
        // compareWithSystemUID the four drives listed are SYSTEM_B's, as their systemWWN shows.
        JsonNode other = filter(SYSTEM_A, path + "/objects?compareWithOption=SYSTEMS&compareWithSystemUID=" + SYSTEM_B);
        assertEquals(4, other.path("availableObjects").size());
        assertEquals(SYSTEM_B, other.path("availableObjects").path(0).path("systemWWN").asText());
    }

    @Test
    public void compareWithListsTheRemoteCopyLinksOfTheOtherSystem() throws Exception {
        // A remote-copy link report of SYSTEM_A, so that compare-with lists links rather than
        // drives.
        String report = createReport(dispatcher, TPDRemoteCopyReportTemplate.class, "{'reportName':'NAME',"
                + "'component':'RC','subComponentName':'RC_LINK','type':'Historical','template':'custom',"
                + "'templateCategory':'PERFORMANCE_REPORT_CATEGORY','systemWWN':'" + SYSTEM_A + "','reportType':'VSTIME',"
                + "'period':'ONE_HOUR','isPeriodSelected':true,'resolution':'HIRES','selectedObjectSelectionOption':'ALL'}");

        JsonNode other = filter(SYSTEM_A, "/report/" + report + "/objects?compareWithOption=SYSTEMS&compareWithSystemUID="
                + SYSTEM_B);
        // Listing SYSTEM_B's link gives a name beginning "SIM-A", whereas SYSTEM_A's own link in
        // the compare-components test begins "SIM-B".
        assertEquals("[SIM-A:0:4:1]", names(other.path("availableObjects")).toString());
    }

    @Test
    public void reportRulesAndTheirValuesComeFromTheArray() throws Exception {
        String report = createReport(dispatcher, TPDPhysicalDiskReportTemplate.class, PD_REPORT);

        JsonNode rules = filter(SYSTEM_A, "/report/" + report + "/rules").path("availableAttribute");
        // A drive report offers exactly two rules, diskType before diskSpeed.
        assertEquals("[diskType, diskSpeed]", keys(rules).toString());

        JsonNode speeds = filter(SYSTEM_A, "/report/" + report + "/rule/diskSpeed");
        // The diskSpeed keys come in the array's order, not sorted; the third key's display name
        // "150K" is checked to show that localized names differ from keys.
        assertEquals("[15, 7, 150]", keys(speeds.path("availableFilters")).toString());
        assertEquals("150K", speeds.path("availableFilters").path(2).path("localizedDisplayName").asText());
    }

    @Test
    public void compareComponentsListTheComponentsObjectsAndRules() throws Exception {
        String report = createReport(dispatcher, TPDPhysicalDiskReportTemplate.class, PD_REPORT);
        String path = "/report/" + report + "/compareComponents";

        // The component and subComponent query parameters choose what to list, independent of the
        // report's own PD component; the VLUN names are sorted because their order is not checked.
        assertEquals("[vol1-host1-0:1:1, vol1-host1-1:1:1, vol2-host2-0:2:1]",
                sorted(names(filter(SYSTEM_A, path + "/objects?component=VLUN").path("availableObjects"))));
        assertEquals("[node0, node1]", sorted(names(filter(SYSTEM_A,
                path + "/objects?component=NODE&subComponent=NODE_LINK").path("availableObjects"))));
        // only ready iSCSI ports; the remote-copy links once, though both arrays share the cluster
        assertEquals("[0:2:1]", names(filter(SYSTEM_A,
                path + "/objects?component=PORT&subComponent=PORT_ISCSISESSION").path("availableObjects")).toString());
        assertEquals("[SIM-B:0:4:1]", names(filter(SYSTEM_A,
                path + "/objects?component=RC&subComponent=RC_LINK").path("availableObjects")).toString());
        // The rules path keeps its trailing slash before the query; for VLUN the only rule is
        // volumes.
        assertEquals("[volumes]", keys(filter(SYSTEM_A, path + "/rules/?component=VLUN").path("availableAttribute"))
                .toString());
    }

    @Test
    public void volumesOfEachSelectedAOConfigurationAreListed() throws Exception {
        // An AO region-IO-density report with objectSelectionByAO and withVV set, which the withvv
        // request needs to list volumes per AO configuration.
        String report = createReport(dispatcher, TPDRegionIODensityReportTemplate.class, "{'reportName':'NAME',"
                + "'component':'AO','type':'Historical','template':'custom','reportType':'VSTIME','systemWWN':'"
                + SYSTEM_A + "','period':'ONE_DAY','isPeriodSelected':true,'resolution':'HOURLY',"
                + "'templateCategory':'PERFORMANCE_REPORT_CATEGORY','aoReportCategory':'REGION_IO_DENSITY',"
                + "'objectSelectionByAO':true,'withVV':true,'selectedObjectSelectionOption':'ALL'}");
        // The configuration's UID is looked up by name in the data store and then passed as
        // selectedObjectUID.
        String aoConfig = TPDDataStore.getInstance().getByName(TPDAOConfiguration.class, SYSTEM_A, "ao_cfg1").getUID();

        JsonNode vvs = filter(SYSTEM_A, "/report/" + report + "/withvv?selectedObjectUID=" + aoConfig)
                .path("selectedObjectsVVdata");

        // One configuration was passed, so the answer has one entry, keyed by that configuration's
        // UID.
        assertEquals(1, vvs.size());
        assertEquals(aoConfig, vvs.path(0).path("selectedObjectUID").asText());
        // every volume of SIM-A lies in one of ao_cfg1's CPGs
        assertEquals("[fpg1_vol, vol1, vol2, vol3]", sorted(names(vvs.path(0).path("availableVvObjects"))));
        // Without selectedObjectUID the answer holds no entries at all, rather than one for every
        // configuration.
        assertEquals(0, filter(SYSTEM_A, "/report/" + report + "/withvv").path("selectedObjectsVVdata").size());
    }

    @Test
    public void alertFiltersShowTheRulesSelection() throws Exception {
        // pd_read_iops is a rule already on SYSTEM_A; all four drives are available to it while
        // only pd0 and pd1 are selected.
        String arrayRule = TPDDataStore.getInstance().getByName(TPDThresholdAlert.class, SYSTEM_A, "pd_read_iops")
                .getUID();
        JsonNode objects = filter(SYSTEM_A, "/alert/" + arrayRule + "/objects");
        assertEquals("[pd0, pd1, pd2, pd3]", names(objects.path("availableObjects")).toString());
        assertEquals("[pd0, pd1]", names(objects.path("selectedObjects")).toString());
        assertEquals("[diskType, diskSpeed]",
                keys(filter(SYSTEM_A, "/alert/" + arrayRule + "/rules").path("availableAttribute")).toString());

        // nanoTime makes the name unique, since rules stay in the shared data store between tests
        // and runs.
        String name = "rule" + System.nanoTime();
        // The body is written with single quotes and turned into JSON by replacing them with
        // double quotes; the ATTRIBUTE option with diskType "FC,NL" selects drives by type rather
        // than by UID.
        MockHttpResponse created = send(dispatcher, "POST", "/alertsservice/create", ADMIN_TOKEN, ("{'name':'" + name
                + "','type':'PD','systemWWN':'" + SYSTEM_A + "','frequency':'HIRES','severity':'MAJOR','count':'1',"
                + "'selectedObjectSelectionOption':'ATTRIBUTE','diskType':'FC,NL','isEnabled':true,"
                + "'conditions':[{'field':'read_iops','comparison':'>','value':'60'}]}").replace('\'', '"'));
        // 202 means the rule is made in the background, so it is not yet in the store when the
        // answer arrives.
        assertEquals(created.getContentAsString(), 202, created.getStatus());
        TPDThresholdAlert byType = null;
        // Polls at most 200 times every 50 ms, about ten seconds; if the rule never appears byType
        // stays null and the getUID call below throws.
        for (int i = 0; i < 200 && byType == null; i++) {
            Thread.sleep(50);
            byType = TPDDataStore.getInstance().getByName(TPDThresholdAlert.class, SYSTEM_A, name);
        }
        JsonNode types = filter(SYSTEM_A, "/alert/" + byType.getUID() + "/rule/diskType");
        // All three drive types are available, and the two named in the rule are selected, in the
        // order given.
        assertEquals("[FC, NL, SSD]", keys(types.path("availableFilters")).toString());
        assertEquals("[FC, NL]", keys(types.path("selectedFilters")).toString());
    }

    @Test
    public void qosReportSelectsOnlyTheRulesItNames() throws Exception {
        // a rule whose name begins with that of the sample's rule vvset1
        TPDQos vvset1 = TPDDataStore.getInstance().getByName(TPDQos.class, SYSTEM_A, "vvset1");
        // vvset10 copies vvset1's target type and priority, so apart from its name and UID it
        // matches vvset1; putArrayObjects adds it to SYSTEM_A in the shared store.
        TPDQos vvset10 = new TPDQos();
        vvset10.setUID("qos-vvset10");
        vvset10.setArrayUID(SYSTEM_A);
        vvset10.setParentUID(SYSTEM_A);
        vvset10.setName("vvset10");
        vvset10.setTargetType(vvset1.getTargetType());
        vvset10.setPriority(vvset1.getPriority());
        TPDDataStore.getInstance().putArrayObjects(Collections.singletonList(vvset10));
        // The finally block removes vvset10 even when an assertion fails, so later tests see only
        // the array's own rules.
        try {
            String fields = "{'reportName':'NAME','component':'QOS','type':'Historical','template':'custom',"
                    + "'templateCategory':'PERFORMANCE_REPORT_CATEGORY','systemWWN':'" + SYSTEM_A + "',"
                    + "'reportType':'VSTIME','period':'ONE_HOUR','isPeriodSelected':true,'resolution':'HIRES',"
                    + "'selectedObjectSelectionOption':'SELECTED',";
            // Only qos-vvset10 is selected, and the objects answer must name vvset10 alone, not
            // vvset1 as well.
            String report = createReport(dispatcher, TPDQosReportTemplate.class,
                    fields + "'selectedUIDs':'qos-vvset10'}");
            assertEquals("[vvset10]", names(filter(SYSTEM_A, "/report/" + report + "/objects").path("selectedObjects"))
                    .toString());

            // For a compare-with report the selectedUIDs field is "<SYSTEM_A>,,qos-vvset10"; the
            // selection must still resolve to vvset10 alone.
            String compared = createReport(dispatcher, TPDQosReportTemplate.class, fields + "'compareWithOption':'SYSTEMS',"
                    + "'compareWithSystems':'" + SYSTEM_B + "','selectedUIDs':'" + SYSTEM_A + ",,qos-vvset10'}");
            assertEquals("[vvset10]", names(filter(SYSTEM_A, "/report/" + compared + "/objects?compareWithOption=SYSTEMS")
                    .path("selectedObjects")).toString());

            // an alert rule on both rules keeps both as targets
            String name = "qos" + System.nanoTime();
            MockHttpResponse created = send(dispatcher, "POST", "/alertsservice/create", ADMIN_TOKEN, ("{'name':'" + name
                    + "','type':'QOS','systemWWN':'" + SYSTEM_A + "','frequency':'HIRES','severity':'MAJOR','count':'1',"
                    + "'selectedObjectSelectionOption':'SELECTED','selectedUIDs':'" + vvset1.getUID() + ",qos-vvset10',"
                    + "'isEnabled':true,'conditions':[{'field':'total_iops','comparison':'>','value':'1'}]}")
                    .replace('\'', '"'));
            assertEquals(created.getContentAsString(), 202, created.getStatus());
            TPDThresholdAlert alert = null;
            for (int i = 0; i < 200 && alert == null; i++) {
                Thread.sleep(50);
                alert = TPDDataStore.getInstance().getByName(TPDThresholdAlert.class, SYSTEM_A, name);
            }
            // The objects are read, then the alert is deleted before the assertion, so a failing
            // check does not leave the rule in the store.
            JsonNode objects = filter(SYSTEM_A, "/alert/" + alert.getUID() + "/objects");
            send(dispatcher, "DELETE", "/alertsservice/systems/" + SYSTEM_A + "/alerts/" + alert.getUID(), ADMIN_TOKEN, null);
            assertEquals("[vvset1, vvset10]", names(objects.path("selectedObjects")).toString());
        } finally {
            TPDDataStore.getInstance().remove(vvset10);
        }
    }

    /**
     * Every request uses ADMIN_TOKEN; the body is the failure message when the status is not 200,
     * and Jackson 1's ObjectMapper parses it into a tree.
     */
    private JsonNode filter(String system, String path) throws Exception {
        MockHttpResponse response = get(dispatcher, FILTER + system + path, ADMIN_TOKEN);
        assertEquals(response.getContentAsString(), 200, response.getStatus());
        return new ObjectMapper().readTree(response.getContentAsString());
    }

    /**
     * Gathers each element's "name" text in order; an absent array yields an empty list, and an
     * element without a name adds an empty string.
     */
    private static List<String> names(JsonNode objects) {
        List<String> names = new ArrayList<>();
        objects.forEach(object -> names.add(object.path("name").asText()));
        return names;
    }

    /**
     * Like names but reads each element's "key", the field that rules and rule values are
     * identified by.
     */
    private static List<String> keys(JsonNode objects) {
        List<String> keys = new ArrayList<>();
        objects.forEach(object -> keys.add(object.path("key").asText()));
        return keys;
    }

    /**
     * Sorts the given list in place and returns its toString form, for example "[pd0, pd2, pd3]".
     */
    private static String sorted(List<String> values) {
        Collections.sort(values);
        return values.toString();
    }
}
