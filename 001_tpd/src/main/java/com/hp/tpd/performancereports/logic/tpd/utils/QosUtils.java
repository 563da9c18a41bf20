/*
 * Resolves and classifies the QoS rules of a storage array for performance reports. Each group-by
 * object ID is split into one value per group-by column, and each value is looked up in the data
 * store as a set of candidate rules. The sets are intersected to give the names of the matching
 * rules, and several IDs give the union of their matches. Other helpers gate features on the array
 * version, decide whether QoS response data counts as aggregated, and choose the rule list to
 * report when none is given.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.logic.constants.QoSRuleType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.qos.QoSPerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.provisioning.TPDQos;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class QosUtils {
    /** The logger */
    private static final Logger logger = Logger.getLogger(QosUtils.class);

    /**
     * UType method returns the set of QoS rules matching the group object ID
     *
     * @param groupByObjectIds
     * @param groupbyColumns
     * @param reportType
     * @param arrayUID
     * @return qosRules
     * @throws BaseException
     */
    public static String getQoSRulesForGroupByObjectIds(String groupByObjectIds, String groupbyColumns, String reportType,
            String arrayUID) throws BaseException {


        // Validation runs once up front, so a bad report type or group-by list fails with an
        // exception before any ID is looked up; each per-ID call then validates again.
        ValidationUtils.validateGroupBy(groupbyColumns, ValidationUtils.validateReportType(reportType), true);

        // IDs are separated by commas, so "a:1,b:2" gives two IDs, each holding one
        // colon-separated value per group-by column.
        List<String> objetIds = Arrays.asList(groupByObjectIds.split(","));
        // A HashSet merges the matches of all IDs, so a rule matched by several IDs appears once
        // and the joined string has no fixed order.
        Set<String> ruleSet = new HashSet<String>();

        for (String objetId : objetIds) {
            ruleSet.addAll(QosUtils.getQoSRulesForGroupByObjectId(objetId, groupbyColumns, reportType, arrayUID));
        }
        // If no ID matches any rule, the set is empty and the join returns an empty string.
        return StringUtils.join(ruleSet, ",");

    }

    /**
     * UType method returns the set of QoS rules matching the GroupByObjectID
     *
     * @param groupByObjectId
     * @param groupbyColumns
     * @param reportType
     * @param arrayUID
     * @return
     * @throws BaseException
     */
    private static Set<String> getQoSRulesForGroupByObjectId(String groupByObjectId, String groupbyColumns,
            String reportType, String arrayUID) throws BaseException {

        // Returns the validated group-by columns in order; each column's position pairs it with
        // the field at the same position in the ID.
        List<TPDSysReporterGroupbyColumn> eGroupBys = ValidationUtils
                .validateGroupBy(groupbyColumns, ValidationUtils.validateReportType(reportType), true);

        List<String> groupByFields = Arrays.asList(groupByObjectId.split(":"));

        // An ID like "dom1:rule1" checked against three group-by columns has two fields for three
        // columns, so it is rejected with status 400 instead of pairing values with the wrong
        // columns.
        if (eGroupBys != null && groupByFields != null && eGroupBys.size() != groupByFields.size()) {
            logger.error("The groubBy ID format is not matching with groupBy Colomn");
            throw new BaseException("The groubBy ID format is not matching with groupBy Colomn",
                    400);
        }

        List<TPDQos> qosTargetTypeRules;
        // Holds one candidate rule set for each column that produced a lookup; a column that
        // produces none adds nothing and does not narrow the result.
        List<Set<TPDBaseObject>> scanList = new ArrayList<Set<TPDBaseObject>>();
        for (int i = 0; i < eGroupBys.size(); i++) {
            IList<TPDQos> qosRules = null;
            TPDSysReporterGroupbyColumn groupbyColumn = eGroupBys.get(i);
            switch (groupbyColumn) {
            case TARGET_NAME:
                qosRules = TPDDataStore.getInstance().get(TPDQos.class, arrayUID, "getName", groupByFields.get(i));
                break;
            case TARGET_TYPE:
                qosTargetTypeRules = new ArrayList<TPDQos>();
                qosRules = TPDDataStore.getInstance().get(TPDQos.class, arrayUID);
                if (qosRules != null) {
                    for (final Object rule : qosRules) {
                        final TPDQos qosRule = (TPDQos) rule;
                        // Target type is matched case-insensitively on its short description, by
                        // scanning every rule on the array rather than using a keyed lookup.
                        if (qosRule.getTargetType().getShortDescription().equalsIgnoreCase(groupByFields.get(i))) {
                            qosTargetTypeRules.add(qosRule);
                        }
                    }
                }
                qosRules = IList.adapt(qosTargetTypeRules);
                break;
            case DOM_NAME:
                String domainName = groupByFields.get(i);
                // A domain value of "-" leaves this column with no candidate set, so it does not
                // filter the rules.
                if (domainName != null && !domainName.equals("-")) {
                    qosRules = TPDDataStore.getInstance().get(TPDQos.class, arrayUID, "getDomain", domainName);
                }
                break;
            case IOPS_LIMIT:
                // The field must parse as a long; a non-numeric value makes Long.valueOf throw
                // NumberFormatException.
                qosRules = TPDDataStore.getInstance().get(TPDQos.class, arrayUID, "getMaxLimitIops",
                        Long.valueOf(groupByFields.get(i)));
                break;
            case BW_LIMIT_KBPS:
                qosRules = TPDDataStore.getInstance().get(TPDQos.class, arrayUID, "getMaxLimitBandwidth",
                        Long.valueOf(groupByFields.get(i)));
                break;
            default:
                break;
            }
            // A lookup that returns an empty list still adds an empty set, which later empties the
            // whole intersection.
            if (qosRules != null) {
                Set<TPDBaseObject> qosRuleSet = new HashSet<TPDBaseObject>();
                qosRules.addTo(qosRuleSet);
                scanList.add(qosRuleSet);
            }
        }

        if (scanList.isEmpty()) {
            // No column narrowed the result, so every rule on the array matches.
            Set<TPDBaseObject> allRules = new HashSet<TPDBaseObject>();
            IList<TPDQos> allQosRules = TPDDataStore.getInstance().get(TPDQos.class, arrayUID);
            if (allQosRules != null) {
                allQosRules.addTo(allRules);
            }
            scanList.add(allRules);
        }
        // Each later set is cut down with retainAll to the rules that are also in the running
        // result, and then becomes the result; for example, sets {A,B}, {B,C} and {B} leave {B}.
        // These sets were built in this method, so changing them changes no data-store list.
        Set<TPDBaseObject> intersection = scanList.get(0);
        if (intersection != null) {
            for (Set<TPDBaseObject> scan : scanList.subList(1, scanList.size())) {
                scan.retainAll(intersection);
                intersection = scan;
            }
        }
        Set<String> ruleSet = new HashSet<String>();
        // Only rule names are returned, so two rules with the same name collapse into one entry.
        for (TPDBaseObject obj : intersection) {
            ruleSet.add(obj.getName());

        }
        return ruleSet;
    }

    /**
     * Returns true if the array version is at least 3.2.1.200, which QoS compare by requires
     *
     * @param tpdStorageArray
     * @return*/

    public static boolean isQoSCompareBySupportedVersion(TPDStorageArray tpdStorageArray) {

        if (tpdStorageArray != null && (tpdStorageArray.getVersion() != null) && (tpdStorageArray.getVersion()
                .greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1.200")))) {
            return true;
        } else
            return false;

    }

    /**
     * UType method returns true if QoS array version is at least 3.2.2.78 else false.
     *
     * @param tpdStorageArray
     * @return
     */
    public static boolean isQoSCompareByIoRejectionSupportedVersion(TPDBaseObject tpdStorageArray) {

        // The argument is cast to TPDStorageArray, so any other object type throws
        // ClassCastException; the bound is inclusive.
        if ((((TPDStorageArray) tpdStorageArray).getVersion()
                        .greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.2.78")))) {
            return true;
        } else
            return false;

    }

    /**
     * UType method returns true if QoS array version is at least 3.2.2.78 else false.
     *
     * @param tpdStorageArray
     * @return
     */
    public static boolean isRefinedNamesForQlenAndBusyPct(TPDBaseObject tpdStorageArray) {

        if ((((TPDStorageArray) tpdStorageArray).getVersion()
                .greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.2.78")))) {
            return true;
        } else
            return false;

    }


    /**
     * UType method sets the isAggregated attribute of QoSPerformanceDataWrapperV1 and set other parameters to null if the response
     * data is aggregated.
     */
    public static void setIsAggregated(TPDBaseObject tpdStorageArray, ReportType reportType, boolean isCompareBy,
            String qosRules, List<TPDSysReporterGroupbyColumn> groupbyColumns,
            List<BasePerformanceDataV1> listOfPerformanceWrapper) {
        boolean isAggregated = false;
        // For at-time reports, or vs-time reports with compare by, data counts as aggregated only
        // when the grouping is by target type alone, by domain alone, or by exactly those two, and
        // the selection is not exactly one rule.
        if (reportType == ReportType.ATTIME || (reportType == ReportType.VSTIME && isCompareBy)) {
            if (groupbyColumns.size() == 1 && (groupbyColumns.contains(TPDSysReporterGroupbyColumn.TARGET_TYPE)
                    || groupbyColumns.contains(TPDSysReporterGroupbyColumn.DOM_NAME))
                    && !isOneQoSRuleSelected(tpdStorageArray, qosRules)) {
                isAggregated = true;

            }
            if (groupbyColumns.size() == 2 && groupbyColumns.contains(TPDSysReporterGroupbyColumn.TARGET_TYPE)
                    && groupbyColumns.contains(TPDSysReporterGroupbyColumn.DOM_NAME)
                    && !isOneQoSRuleSelected(tpdStorageArray, qosRules)) {
                isAggregated = true;
            }
        }
        // A vs-time report without compare by is aggregated whenever the selection is not exactly
        // one rule; any other report type stays unaggregated.
        if (reportType == ReportType.VSTIME && !isCompareBy && !isOneQoSRuleSelected(tpdStorageArray, qosRules)) {
            isAggregated = true;

        }
        // Every wrapper must be a QoSPerformanceDataWrapperV1 or the cast throws; the flag is
        // written to each wrapper, and when the data is aggregated its limit and goal sample
        // series are set to null.
        for (BasePerformanceDataV1 wrapper : listOfPerformanceWrapper) {

            ((QoSPerformanceDataWrapperV1) wrapper).setIsAggregatedData(isAggregated);
            if (isAggregated) {
                ((QoSPerformanceDataWrapperV1) wrapper).setIoLimitSamples(null);
                ((QoSPerformanceDataWrapperV1) wrapper).setBwLimitSamples(null);
                ((QoSPerformanceDataWrapperV1) wrapper).setGuaranteedBwLimitSamples(null);
                ((QoSPerformanceDataWrapperV1) wrapper).setGuaranteedIoLimitSamples(null);
                ((QoSPerformanceDataWrapperV1) wrapper).setLatencyGoalSamples(null);
            }
        }

    }

    /**
     * UType method returns true if one Qos rule is selected else false.
     *
     * @param tpdStorageArray
     * @param qosRules
     * @return
     */
    private static boolean isOneQoSRuleSelected(TPDBaseObject tpdStorageArray, String qosRules) {
        int numberOfQosRules = 0;
        // A null rule string counts every rule on the array; otherwise the comma-separated names
        // are counted, so "r1" gives 1 and "r1,r2" gives 2, and a repeated name counts each time.
        if (qosRules != null) {
            numberOfQosRules = Arrays.asList(qosRules.split(",")).size();
        } else {
            IList<TPDQos> tpdQoSRules = TPDDataStore.getInstance().get(TPDQos.class, tpdStorageArray.getArrayUID());
            numberOfQosRules = tpdQoSRules.size();

        } 
        boolean returnValue = false;
        // True only for a count of exactly one; an array with no rules also gives false.
        if (numberOfQosRules == 1) {
            returnValue = true;

        }
        return returnValue;

    }

    /**
     * UType method returns true if QoS rule type is VVSET or DOMAIN or SYSTEM else false.
     *
     * @param shortDescription
     * @return
     */
    public static boolean isSupportedQosRuleType(String shortDescription) {
        boolean isSupportedQosRuleType = false;
        // Matching is case-insensitive against the string forms of the three constants; a null
        // description throws NullPointerException.
        if (shortDescription.equalsIgnoreCase(QoSRuleType.VVSET.toString())
                || shortDescription.equalsIgnoreCase(QoSRuleType.DOMAIN.toString())
                || shortDescription.equalsIgnoreCase(QoSRuleType.SYSTEM.toString())) {
            isSupportedQosRuleType = true;
        }
        return isSupportedQosRuleType;
    }

    /**
     * UType method returns supported QoS rules if qosRules is null.
     *
     * @param tpdStorageArray
     * @param qosRules
     * @return
     */
    public static String getSupportedQosRules(TPDBaseObject tpdStorageArray, String qosRules) {
        // A non-null rule string is returned unchanged, without filtering; only a null one is
        // replaced by the array's rules of a supported type.
        if (qosRules == null) {
            List<String> qosRuleFromArray = new ArrayList<String>();
            IList<TPDQos> qosRulesFromArray = TPDDataStore.getInstance().get(TPDQos.class,
                    tpdStorageArray.getArrayUID());
            for (TPDQos tpdQos : qosRulesFromArray) {
                if (isSupportedQosRuleType(tpdQos.getTargetType().getShortDescription())) {
                    qosRuleFromArray.add(tpdQos.getName());
                }
            }
            // If no rule on the array has a supported type, qosRules stays null and null is
            // returned.
            if (qosRuleFromArray.size() > 0) {
                qosRules = StringUtils.join(qosRuleFromArray, ",");
            }
        }
        return qosRules;
    }

}
