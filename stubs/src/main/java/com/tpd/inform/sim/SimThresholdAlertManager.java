// Stand-in for the array client library: the threshold alert rules of the simulated arrays, and the alerts they raise.
package com.tpd.inform.sim;

import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDNotificationListener;
import com.tpd.inform.api.TPDThresholdAlertManagerIfc;
import com.tpd.inform.api.internal.tracker.TPDAlertsIndexTracker;
import com.tpd.inform.comm.tcl.util.TPDUidUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.event.TPDAlert;
import com.tpd.inform.data.event.TPDAlertState;
import com.tpd.inform.data.event.TPDEventSeverity;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.notification.TPDNotificationType;
import com.tpd.inform.data.notification.TPDUpdateNotification;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;
import com.tpd.inform.data.sysreporter.alerts.op.TPDModifyThresholdAlertStateOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.impl.TPDLocalPersistStore;
import com.tpd.inform.datastore.immutable.IList;
import com.tpd.inform.util.TPDSysReporterUtil;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Rules are created, changed and removed on the simulated array and kept in TPDDataStore; each
 * change is announced under THRESHOLD_ALERT_GENERAL. Every minute (and just after a rule changes)
 * each enabled rule is checked against the newest sample of its frequency: an object satisfies
 * the rule when the conditions hold for it in "recurrences" of the last "samples" samples
 * (option -recur, default 1/1) and the rule fires when at least "count" objects do (default 1).
 * A firing rule raises one alert, or adds one to its count, announced under SYSTEM_REPORTER_ALERT.
 */
public class SimThresholdAlertManager implements TPDThresholdAlertManagerIfc {

    private static final Logger logger = Logger.getLogger(SimThresholdAlertManager.class);

    static final String ALERT_TYPE = "System Reporter threshold performance alert";

    private static final long CHECK_PERIOD_SECONDS = 60;

    /** Rule type to the kind of sample rows it watches. */
    private static final Map<String, String> KINDS = new LinkedHashMap<>();

    /** Rule selection option to the key column it selects on. */
    private static final Map<String, String> SELECTIONS = new LinkedHashMap<>();

    static {
        String[][] kinds = {{"port", "port"}, {"vlun", "vlun"}, {"cpu", "cpu"}, {"pd", "pd"}, {"cmp", "cmp"},
            {"rcopy", "rcopylink"}, {"rcvv", "rcvv"}, {"qos", "qos"}};
        for (String[] kind : kinds) {
            KINDS.put(kind[0], kind[1]);
        }
        String[][] selections = {{"pd", "PDID"}, {"disk_type", "DISK_TYPE"}, {"rpm", "SPEED"}, {"port", "PORT"},
            {"port_type", "PORT_TYPE"}, {"node", "NODE"}, {"target", "TARGET_NAME"}, {"vv", "VV_NAME"},
            {"host", "HOST_NAME"}, {"l", "LUN"}};
        for (String[] selection : selections) {
            SELECTIONS.put(selection[0], selection[1]);
        }
    }

    private final Map<String, Long> lastChecked = new ConcurrentHashMap<>();

    private final ScheduledExecutorService checker = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "simulated-array-alert-check");
        thread.setDaemon(true);
        return thread;
    });

    public SimThresholdAlertManager() {
        checker.scheduleWithFixedDelay(this::checkAll, CHECK_PERIOD_SECONDS, CHECK_PERIOD_SECONDS, TimeUnit.SECONDS);
    }

    @Override
    public void addNotificationListener(TPDNotificationListener listener, TPDNotificationType type,
            TPDNotificationSubType[] subTypes) {
        SimNotifications.getInstance().addListener(listener, type, subTypes);
    }

    @Override
    public void createThresholdAlert(TPDStorageArray array, TPDThresholdAlertOp op) throws TPDException {
        String arrayUID = array.getArrayUID();
        TPDThresholdAlert rule;
        synchronized (this) {
            if (array.getLicense() == null || !array.getLicense().isSREnabled()) {
                throw new TPDException("System Reporter is not licensed on " + array.getName());
            }
            if (isAlertExists(array, op.getName())) {
                throw new TPDException("A threshold alert rule named " + op.getName() + " exists on " + array.getName());
            }
            rule = new TPDThresholdAlert();
            rule.setName(op.getName());
            long highest = 0;
            for (TPDThresholdAlert existing : getThresholdAlerts(array)) {
                highest = Math.max(highest, existing.getID());
            }
            long id;
            do {
                id = TPDLocalPersistStore.getInstance().getNextArrayObjectId(TPDThresholdAlert.class);
            } while (id <= highest);
            rule.setID(id);
            rule.setArrayUID(arrayUID);
            apply(rule, op);
            rule.setEnabled(1);
            TPDUidUtil.setUID(arrayUID, rule);
            store(rule);
        }
        announce(arrayUID, TPDNotificationSubType.THRESHOLD_ALERT_GENERAL, rule.getUID(), Change.ADDED);
        checkSoon();
    }

    @Override
    public void modifyThresholdAlertState(TPDThresholdAlert alert, TPDModifyThresholdAlertStateOp op)
            throws TPDException {
        TPDThresholdAlert rule = rule(alert);
        rule.setEnabled(Boolean.TRUE.equals(op.getEnabled()) ? 1 : 0);
        store(rule);
        announce(rule.getArrayUID(), TPDNotificationSubType.THRESHOLD_ALERT_GENERAL, rule.getUID(), Change.UPDATED);
        checkSoon();
    }

    @Override
    public void editThresholdAlert(TPDThresholdAlert alert, TPDThresholdAlertOp op) throws TPDException {
        TPDThresholdAlert rule = rule(alert);
        if (op.getNewName() != null && !op.getNewName().trim().isEmpty()) {
            rule.setName(op.getNewName().trim());
        }
        apply(rule, op);
        store(rule);
        announce(rule.getArrayUID(), TPDNotificationSubType.THRESHOLD_ALERT_GENERAL, rule.getUID(), Change.UPDATED);
        checkSoon();
    }

    /** Removes the alerts the rule raised, then the rule; listeners hear of each before it goes. */
    @Override
    public void removeThresholdAlert(TPDThresholdAlert alert) throws TPDException {
        TPDThresholdAlert rule = rule(alert);
        for (TPDAlert raised : TPDDataStore.getInstance().get(TPDAlert.class, rule.getArrayUID())) {
            if (rule.getUID().equals(TPDAlertsIndexTracker.getInstance().getObjectUID(raised))) {
                announce(rule.getArrayUID(), TPDNotificationSubType.SYSTEM_REPORTER_ALERT, raised.getUID(), Change.REMOVED);
                TPDAlertsIndexTracker.getInstance().remove(raised);
                TPDDataStore.getInstance().remove(raised);
            }
        }
        announce(rule.getArrayUID(), TPDNotificationSubType.THRESHOLD_ALERT_GENERAL, rule.getUID(), Change.REMOVED);
        TPDDataStore.getInstance().remove(rule);
        lastChecked.remove(rule.getUID());
    }

    @Override
    public IList<TPDThresholdAlert> getThresholdAlerts(TPDStorageArray array) {
        return TPDDataStore.getInstance().get(TPDThresholdAlert.class, array.getArrayUID());
    }

    @Override
    public boolean isAlertExists(TPDStorageArray array, String name) {
        return TPDDataStore.getInstance().getByName(TPDThresholdAlert.class, array.getArrayUID(), name) != null;
    }

    private static TPDThresholdAlert rule(TPDThresholdAlert alert) throws TPDException {
        TPDThresholdAlert rule = alert == null ? null : TPDDataStore.getInstance().get(alert.getUID());
        if (rule == null) {
            throw new TPDException("No threshold alert rule " + (alert == null ? null : alert.getName()));
        }
        return rule;
    }

    /** Copies what the op sets onto the rule, in the form the array stores it. */
    private static void apply(TPDThresholdAlert rule, TPDThresholdAlertOp op) {
        if (op.getComment() != null) {
            rule.setComment(op.getComment());
        }
        if (op.getType() != null) {
            rule.setType(op.getType().getValue());
        }
        if (op.getSeverity() != null) {
            rule.setSeverity(op.getSeverity().getValue());
        }
        if (op.getFrequency() != null) {
            rule.setFrequency(op.getFrequency().getValue());
        }
        if (op.getCount() != null) {
            rule.setCount(op.getCount());
        }
        if (op.getConditions() != null) {
            StringBuilder conditions = new StringBuilder();
            op.getConditions().forEach(conditions::append);
            rule.setCondition(conditions.toString());
        }
        rule.setSelection(String.join("#", op.makeOptionArgs()));
    }

    private static void store(TPDThresholdAlert rule) {
        rule.setAtlasModified(Calendar.getInstance());
        TPDDataStore.getInstance().putArrayObjects(Collections.singletonList(rule));
    }

    private enum Change {
        ADDED, UPDATED, REMOVED
    }

    private static void announce(String arrayUID, TPDNotificationSubType subType, String uid, Change change) {
        TPDUpdateNotification notification = new TPDUpdateNotification(arrayUID, TPDNotificationType.THRESHOLD_ALERT);
        if (change == Change.ADDED) {
            notification.addAdded(subType, uid);
        } else if (change == Change.UPDATED) {
            notification.addUpdated(subType, uid);
        } else {
            notification.addRemoved(subType, uid);
        }
        SimNotifications.getInstance().fire(notification);
    }

    private void checkSoon() {
        checker.schedule(this::checkAll, 1, TimeUnit.SECONDS);
    }

    private void checkAll() {
        try {
            SimulatedArrays arrays = SimulatedArrays.get();
            for (String arrayUID : arrays.getSystemWWNs()) {
                SimSystem system = arrays.getSystem(arrayUID);
                for (TPDThresholdAlert rule : TPDDataStore.getInstance().get(TPDThresholdAlert.class, arrayUID)) {
                    if (rule.getEnabled() == 1) {
                        check(system, rule);
                    }
                }
            }
        } catch (RuntimeException e) {
            logger.error("Checking the threshold alert rules failed", e);
        }
    }

    /** Checks the rule once per sample of its frequency. */
    private void check(SimSystem system, TPDThresholdAlert rule) {
        String kind = KINDS.get(String.valueOf(rule.getType()).toLowerCase());
        if (kind == null) {
            return;
        }
        long step = TPDSysReporterUtil.sampleSeconds(String.valueOf(rule.getFrequency()).toUpperCase());
        long sampleTime = Math.floorDiv(SimStats.nowSeconds(), step) * step;
        Long previous = lastChecked.put(rule.getUID(), sampleTime);
        if (previous != null && previous == sampleTime) {
            return;
        }
        Map<String, String> selection = rule.parseObjectSelection();
        int recurrences = 1;
        int samples = 1;
        int count = parse(rule.getCount(), 1);
        if (selection != null && selection.containsKey("recur")) {
            String[] recur = selection.get("recur").split("/");
            recurrences = parse(recur[0], 1);
            samples = recur.length > 1 ? parse(recur[1], recurrences) : recurrences;
        }
        if (selection != null && selection.containsKey("count")) {
            count = parse(selection.get("count"), count);
        }
        List<TPDThresholdAlertCondition> conditions = rule.parseConditions();
        List<String> satisfied = new ArrayList<>();
        for (SimSeries series : system.getSeries(kind)) {
            if (selected(series, selection)) {
                int hits = 0;
                for (int i = 0; i < samples; i++) {
                    ObjectNode row = SimStats.bucket(series, sampleTime - i * step, step);
                    if (row != null && holds(conditions, row)) {
                        hits++;
                    }
                }
                if (hits >= recurrences) {
                    satisfied.add(objectName(series));
                }
            }
        }
        if (!conditions.isEmpty() && satisfied.size() >= Math.max(1, count)) {
            raise(system, rule, satisfied, sampleTime);
        }
    }

    /** How an alert names an object: its volume, target or disk, else its port position or node. */
    private static String objectName(SimSeries series) {
        for (String column : new String[]{"VV_NAME", "TARGET_NAME", "PDID", "PORT", "NODE"}) {
            String value = SimStats.keyValue(series, column);
            if (value != null) {
                return value;
            }
        }
        return String.join(":", series.getKeys().values());
    }

    private static int parse(String text, int unset) {
        try {
            return text == null || text.trim().isEmpty() ? unset : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return unset;
        }
    }

    /** Whether the object is one the rule selects; a value "set<name>" of vv or host names a set. */
    private static boolean selected(SimSeries series, Map<String, String> selection) {
        if (selection == null) {
            return true;
        }
        for (Map.Entry<String, String> option : selection.entrySet()) {
            String column = SELECTIONS.get(option.getKey());
            if (column == null) {
                continue;
            }
            boolean any = false;
            for (String value : option.getValue().split("[,#]")) {
                String wanted = value.trim();
                if (wanted.startsWith("set") && ("VV_NAME".equals(column) || "HOST_NAME".equals(column))) {
                    any |= wanted.substring(3).equalsIgnoreCase(
                            series.getKeys().get("VV_NAME".equals(column) ? "VVSET_NAME" : "HOSTSET_NAME"));
                }
                any |= wanted.equalsIgnoreCase(SimStats.keyValue(series, column));
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** The conditions, joined left to right by their operators ("&&" or "||"), on the row. */
    private static boolean holds(List<TPDThresholdAlertCondition> conditions, ObjectNode row) {
        boolean result = false;
        for (int i = 0; i < conditions.size(); i++) {
            TPDThresholdAlertCondition condition = conditions.get(i);
            boolean holds = compare(SimColumns.find(row, condition.getField()), condition.getComparison(),
                    Double.parseDouble(condition.getValue()));
            result = i == 0 ? holds : "||".equals(condition.getOperator()) ? result || holds : result && holds;
        }
        return result;
    }

    private static boolean compare(JsonNode actual, String comparison, double value) {
        if (actual == null) {
            return false;
        }
        double number = actual.asDouble();
        switch (comparison) {
            case ">":
                return number > value;
            case ">=":
                return number >= value;
            case "<":
                return number < value;
            case "<=":
                return number <= value;
            case "==":
                return number == value;
            default:
                return number != value;
        }
    }

    /** Raises the rule's alert, or counts it once more, and announces it. */
    private static void raise(SimSystem system, TPDThresholdAlert rule, List<String> objects, long sampleTime) {
        String uid = TPDUidUtil.uidOf(TPDAlert.class, system.getUID(), rule.getName());
        TPDAlert alert = TPDDataStore.getInstance().get(uid);
        boolean added = alert == null;
        if (added) {
            alert = new TPDAlert();
            alert.setUID(uid);
            alert.setName(rule.getName());
            alert.setArrayUID(system.getUID());
            alert.setParentUID(system.getUID());
            alert.setEvent(new TPDAlert.Event());
        }
        TPDAlert.Event event = alert.getEvent();
        event.setType(ALERT_TYPE);
        event.setSeverity(severity(rule.getSeverity()));
        event.setMessage("System Reporter threshold alert rule '" + rule.getName() + "' with condition "
                + rule.getCondition() + " was satisfied by " + objects.size() + " object(s) " + objects + " at "
                + new Date(sampleTime * 1000));
        alert.setCount(alert.getCount() + 1);
        Calendar now = Calendar.getInstance();
        alert.setLastTime(now);
        alert.setAtlasModified(now);
        alert.setState(TPDAlertState.NEW);
        alert.setResolved(false);
        TPDDataStore.getInstance().putArrayObjects(Collections.singletonList(alert));
        TPDAlertsIndexTracker.getInstance().index(alert, rule);
        announce(system.getUID(), TPDNotificationSubType.SYSTEM_REPORTER_ALERT, uid, added ? Change.ADDED : Change.UPDATED);
    }

    private static TPDEventSeverity severity(String ruleSeverity) {
        for (TPDEventSeverity severity : TPDEventSeverity.values()) {
            if (severity.name().equalsIgnoreCase(ruleSeverity)) {
                return severity;
            }
        }
        return TPDEventSeverity.UNKNOWN;
    }
}
