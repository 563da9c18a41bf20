/*
 * Builds a one-element list holding the chart metadata for an AO space-moves column chart.
 * generateChartMetadata sets localized title and axis labels and the metric category, then hands
 * the same metadata object to addAggregatedSeries or addNonAggregatedSeries, which append the
 * chart series. Each series pairs a map-data string, a tier move and "totalSpaceMoved" joined by a
 * comma, with a localized legend. The aggregated path always adds six fixed series. The
 * non-aggregated path resolves the first selected system, requires exactly one matching AO
 * configuration, and adds series only for tier pairs whose CPG names are both set.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.AOSpaceMovesMetrics;
import com.hp.tpd.performancereports.logic.constants.ChartType;
import com.hp.tpd.performancereports.logic.constants.Stacking;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartMetaDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartSeriesWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.array.TPDStorageArray;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds only static members, so calls share no state apart from the logger.
 */
public class AOMovesChartMetadataWrapperConstruction {

    private static final Logger logger =
        Logger.getLogger(AOMovesChartMetadataWrapperConstruction.class);

    // Localization Key constants
    private static final String AO_SPACEMOVES_KEY = "PerformanceReports.ChartMetadata.AO.SpaceMoves";

    // chart defaults
    private static final String AO_SPACE_MOVES_CHART_TITLE_DEFAULT = "AO Space Moves";
    private static final String AO_SPACE_MOVES_CHART_XAXIS_DEFAULT = "AO Configuration(s)";
    private static final String AO_SPACE_MOVES_CHART_YAXIS_DEFAULT = "MiB";

    /* Special characters for MapData */
    private static final String MAPDATA_SEPARATOR = ",";

    /**
     * Create the chart meta data.
     *
     * @param baseUri
     *            base URI
     * @param sessionToken
     *            session token
     * @param selectedSystems
     *            user selected systems
     * @param aoCfg
     *            aoCfg id
     * @param aggregated
     *            whether the chart should be aggregated
     * @return the chart meta data
     * @throws BaseException
     *             cause
     */
    public static List<ChartMetaDataV1> generateChartMetadata(final URI baseUri, final String sessionToken, final String selectedSystems, final String aoCfg, final boolean aggregated) throws BaseException
    {
        // On a normal return the list holds exactly one element; the list type lets callers handle
        // several charts in the same way.
        List<ChartMetaDataV1> chartMetaDataList = new ArrayList<ChartMetaDataV1>();
        ChartMetaDataV1 chartMetadata = new ChartMetaDataWrapperV1();

        // Keys are built by appending segments to the base key, so the title key becomes
        // "PerformanceReports.ChartMetadata.AO.SpaceMoves.Chart.Title"; the axis keys differ only
        // in the last segment.
        String chartTitleKey = AO_SPACEMOVES_KEY + "." + "Chart" + "." + "Title";
        String yAxisKey = AO_SPACEMOVES_KEY + "." + "Chart" + "." + "YAxis";
        String xAxisKey = AO_SPACEMOVES_KEY + "." + "Chart" + "." + "XAxis";
        chartMetadata.setChartTitle(PerformanceReportsUtil.getLocalizedString(chartTitleKey, AO_SPACE_MOVES_CHART_TITLE_DEFAULT));
        chartMetadata.setxAxisLabel(PerformanceReportsUtil.getLocalizedString(xAxisKey, AO_SPACE_MOVES_CHART_XAXIS_DEFAULT));
        chartMetadata.setyAxisLabel(PerformanceReportsUtil.getLocalizedString(yAxisKey, AO_SPACE_MOVES_CHART_YAXIS_DEFAULT));
        // Both paths use the same metric category; only the series, stacking and clickability
        // differ.
        chartMetadata.setMetricCategory(AOSpaceMovesMetrics.SPACE_MOVED.name());

        // Aggregated charts use stacked (NORMAL) columns and can be clicked, while non-aggregated
        // charts use unstacked columns and cannot be clicked.
        if (aggregated)
        {
            addAggregatedSeries(chartMetadata);
            chartMetadata.setChartType(ChartType.COLUMN.toString());
            chartMetadata.setStacking(Stacking.NORMAL.toString());
            chartMetadata.setClickable(true);
        }
        else // non_aggregated
        {
            // Any BaseException thrown here leaves the method before the metadata is added to the
            // list, so the caller never receives a half-built chart.
            addNonAggregatedSeries(baseUri, sessionToken, selectedSystems, chartMetadata, aoCfg);
            chartMetadata.setChartType(ChartType.COLUMN.toString());
            chartMetadata.setStacking(Stacking.NULL.toString());
            chartMetadata.setClickable(false);
        }
        chartMetaDataList.add(chartMetadata);

        return chartMetaDataList;
    }

    /**
     * Add the aggregated chart series.
     *
     * @param chartMetadata
     *            the chart metadata
     */
    private static void addAggregatedSeries(final ChartMetaDataV1 chartMetadata)
    {
        // T2-T0
        String mapDataT2T0 = "T2->T0" + MAPDATA_SEPARATOR + "totalSpaceMoved";
        // For example, this gives the legend key
        // "PerformanceReports.ChartMetadata.AO.SpaceMoves.Aggregated.T2T0.Legend", while the map
        // data above becomes "T2->T0,totalSpaceMoved".
        String legendT2T0 = AO_SPACEMOVES_KEY + "." + "Aggregated" + "." + "T2T0" + "." + "Legend";
        // T1-T0
        String mapDataT1T0 = "T1->T0" + MAPDATA_SEPARATOR + "totalSpaceMoved";
        String legendT1T0 = AO_SPACEMOVES_KEY + "." + "Aggregated" + "." + "T1T0" + "." + "Legend";
        // T2-T1
        String mapDataT2T1 = "T2->T1" + MAPDATA_SEPARATOR + "totalSpaceMoved";
        String legendT2T1 = AO_SPACEMOVES_KEY + "." + "Aggregated" + "." + "T2T1" + "." + "Legend";
        // T0-T2
        String mapDataT0T2 = "T0->T2" + MAPDATA_SEPARATOR + "totalSpaceMoved";
        String legendT0T2 = AO_SPACEMOVES_KEY + "." + "Aggregated" + "." + "T0T2" + "." + "Legend";
        // T0-T1
        String mapDataT0T1 = "T0->T1" + MAPDATA_SEPARATOR + "totalSpaceMoved";
        String legendT0T1 = AO_SPACEMOVES_KEY + "." + "Aggregated" + "." + "T0T1" + "." + "Legend";
        // T1-T2
        String mapDataT1T2 = "T1->T2" + MAPDATA_SEPARATOR + "totalSpaceMoved";
        String legendT1T2 = AO_SPACEMOVES_KEY + "." + "Aggregated" + "." + "T1T2" + "." + "Legend";

        // Unlike the non-aggregated path, these legends are looked up with no tier CPG names as
        // extra arguments, because the aggregated chart does not refer to any single
        // configuration.
        String legendStringT2T0 = PerformanceReportsUtil.getLocalizedString(legendT2T0, "");
        String legendStringT1T0 = PerformanceReportsUtil.getLocalizedString(legendT1T0, "");
        String legendStringT2T1 = PerformanceReportsUtil.getLocalizedString(legendT2T1, "");
        String legendStringT0T2 = PerformanceReportsUtil.getLocalizedString(legendT0T2, "");
        String legendStringT0T1 = PerformanceReportsUtil.getLocalizedString(legendT0T1, "");
        String legendStringT1T2 = PerformanceReportsUtil.getLocalizedString(legendT1T2, "");

        // Add T2-T0
        chartMetadata.addChartSeries(new ChartSeriesWrapperV1(mapDataT2T0, legendStringT2T0, legendStringT2T0, null));

        // Add T1-T0
        chartMetadata.addChartSeries(new ChartSeriesWrapperV1(mapDataT1T0, legendStringT1T0, legendStringT1T0, null));

        // Add T2-T1
        chartMetadata.addChartSeries(new ChartSeriesWrapperV1(mapDataT2T1, legendStringT2T1, legendStringT2T1, null));

        // Add T0-T2
        chartMetadata.addChartSeries(new ChartSeriesWrapperV1(mapDataT0T2, legendStringT0T2, legendStringT0T2, null));

        // Add T0-T1
        chartMetadata.addChartSeries(new ChartSeriesWrapperV1(mapDataT0T1, legendStringT0T1, legendStringT0T1, null));

        // Add T1-T2
        chartMetadata.addChartSeries(new ChartSeriesWrapperV1(mapDataT1T2, legendStringT1T2, legendStringT1T2, null));

    }

    /**
     * Add the non-aggregated chart series.
     *
     * @param baseUri
     *            base URI
     * @param sessionToken
     *            Session Token
     * @param selectedSystems
     *            User selected systems
     * @param chartMetadata
     *            the chart metadata to add the legend data to
     * @param aoCfg
     *            the ao config that we are charting
     * @throws BaseException
     *             thrown when not exactly one AO Configuration is found
     */
    private static void addNonAggregatedSeries(final URI baseUri, final String sessionToken, final String selectedSystems, final ChartMetaDataV1 chartMetadata, final String aoCfg) throws BaseException
    {
        // If no system is returned, the method adds nothing and throws nothing, so the chart ends
        // up with no series at all.
        Collection<String> selectedSystemWWN = SystemUtil.parseAndValidateSystems(baseUri, sessionToken, selectedSystems);
        if (selectedSystemWWN.size() > 0)
        {
            // Only the first system the collection yields is used; any further selected systems
            // are ignored.
            String systemWWN = selectedSystemWWN.iterator().next();
            // The AO configuration IDs in aoCfg are checked against this one array's
            // configurations.
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            // Validate the selected AO configurations
            List<TPDAOConfiguration> tpdAoConfigs = ValidationUtils.validateAOConfigurationIDs(tpdStorageArray, aoCfg).getObjects(TPDAOConfiguration.class);
            // NOTE: the chart must have only one AO Config
            if (tpdAoConfigs.size() != 1)
            {
                // A count of zero and a count above one are both rejected with the same message.
                // The exception carries status 400 and the extended error key
                // "PerformanceReports.AO.0004" with no substitution arguments.
                logger.error("Only one AO Configuration should be specified for a non aggregated chart (AO Space Moves)");
                throw new BaseException("Only one AO Configuration should be specified for a non aggregated chart (AO Space Moves)", 400).setExtendedErrorMessage(
                    "PerformanceReports.AO.0004", new String[0]);
            }
            // This is safe to index because the check above guarantees exactly one element.
            TPDAOConfiguration tpdAOConfig = tpdAoConfigs.get(0);

            // T2-T0
            String mapDataT2T0 = "T2->T0" + MAPDATA_SEPARATOR + "totalSpaceMoved";
            // The non-aggregated legend keys differ from the aggregated ones only in the
            // "NonAggregated" segment; the map-data strings are identical.
            String legendT2T0 = AO_SPACEMOVES_KEY + "." + "NonAggregated" + "." + "T2T0" + "." + "Legend";
            // T1-T0
            String mapDataT1T0 = "T1->T0" + MAPDATA_SEPARATOR + "totalSpaceMoved";
            String legendT1T0 = AO_SPACEMOVES_KEY + "." + "NonAggregated" + "." + "T1T0" + "." + "Legend";
            // T2-T1
            String mapDataT2T1 = "T2->T1" + MAPDATA_SEPARATOR + "totalSpaceMoved";
            String legendT2T1 = AO_SPACEMOVES_KEY + "." + "NonAggregated" + "." + "T2T1" + "." + "Legend";
            // T0-T2
            String mapDataT0T2 = "T0->T2" + MAPDATA_SEPARATOR + "totalSpaceMoved";
            String legendT0T2 = AO_SPACEMOVES_KEY + "." + "NonAggregated" + "." + "T0T2" + "." + "Legend";
            // T0-T1
            String mapDataT0T1 = "T0->T1" + MAPDATA_SEPARATOR + "totalSpaceMoved";
            String legendT0T1 = AO_SPACEMOVES_KEY + "." + "NonAggregated" + "." + "T0T1" + "." + "Legend";
            // T1-T2
            String mapDataT1T2 = "T1->T2" + MAPDATA_SEPARATOR + "totalSpaceMoved";
            String legendT1T2 = AO_SPACEMOVES_KEY + "." + "NonAggregated" + "." + "T1T2" + "." + "Legend";

            // Each tier pair adds its two directions together and only when both CPG names are
            // non-null. For example, a configuration with tier0 and tier1 but no tier2 gets only
            // T1->T0 and T0->T1. With all three tiers set, six series are added in the order
            // T2->T1, T1->T2, T2->T0, T0->T2, T1->T0, T0->T1, which is not the aggregated order.
            // With a single tier set, no series are added.
            if (tpdAOConfig.getTier1cpgName() != null && tpdAOConfig.getTier2cpgName() != null)
            {
                // CPG names are passed as source then destination, matching the direction of each
                // move: T2->T1 passes tier2 then tier1, and T1->T2 reverses them.
                String legendStringT2T1 = PerformanceReportsUtil.getLocalizedString(legendT2T1, "", tpdAOConfig.getTier2cpgName(), tpdAOConfig.getTier1cpgName());
                String legendStringT1T2 = PerformanceReportsUtil.getLocalizedString(legendT1T2, "", tpdAOConfig.getTier1cpgName(), tpdAOConfig.getTier2cpgName());

                // Add T2-T1
                chartMetadata.addChartSeries(new ChartSeriesWrapperV1(mapDataT2T1, legendStringT2T1, legendStringT2T1, null));
                // Add T1-T2
                chartMetadata.addChartSeries(new ChartSeriesWrapperV1(mapDataT1T2, legendStringT1T2, legendStringT1T2, null));
            }

            // This covers moves between tier 0 and tier 2, again with the source tier's CPG name
            // first.
            if (tpdAOConfig.getTier0cpgName() != null && tpdAOConfig.getTier2cpgName() != null)
            {
                String legendStringT2T0 = PerformanceReportsUtil.getLocalizedString(legendT2T0, "", tpdAOConfig.getTier2cpgName(), tpdAOConfig.getTier0cpgName());
                String legendStringT0T2 = PerformanceReportsUtil.getLocalizedString(legendT0T2, "", tpdAOConfig.getTier0cpgName(), tpdAOConfig.getTier2cpgName());

                // Add T2-T0
                chartMetadata.addChartSeries(new ChartSeriesWrapperV1(mapDataT2T0, legendStringT2T0, legendStringT2T0, null));
                // Add T0-T2
                chartMetadata.addChartSeries(new ChartSeriesWrapperV1(mapDataT0T2, legendStringT0T2, legendStringT0T2, null));

            }

            // This covers the last pair, tier 0 and tier 1, checked independently of the two
            // blocks above so that any subset of pairs can appear.
            if (tpdAOConfig.getTier0cpgName() != null && tpdAOConfig.getTier1cpgName() != null)
            {
                String legendStringT1T0 = PerformanceReportsUtil.getLocalizedString(legendT1T0, "", tpdAOConfig.getTier1cpgName(), tpdAOConfig.getTier0cpgName());
                String legendStringT0T1 = PerformanceReportsUtil.getLocalizedString(legendT0T1, "", tpdAOConfig.getTier0cpgName(), tpdAOConfig.getTier1cpgName());

                // Add T1-T0
                chartMetadata.addChartSeries(new ChartSeriesWrapperV1(mapDataT1T0, legendStringT1T0, legendStringT1T0, null));
                // Add T0-T1
                chartMetadata.addChartSeries(new ChartSeriesWrapperV1(mapDataT0T1, legendStringT0T1, legendStringT0T1, null));

            }
        }
    }
}
