package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLivePerformanceDeltaValues;
import com.hp.tpd.realtime.RealTimeIndentifierValuesMap;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Computes link packet, byte and tick deltas for one link of a node at a time.
 */
public class NodeLinkRealTimeReportMetricCalculator extends BaseRealTimeReportsMetricCalculator
{

	private static Map<String, NodeLinkRealTimeReportMetricCalculator> instances =
		new ConcurrentHashMap<String, NodeLinkRealTimeReportMetricCalculator>();

	private static Logger logger = Logger.getLogger(NodeLinkRealTimeReportMetricCalculator.class);

	/**
	 * The first call for each arrayUID builds that array's calculator; later calls reuse it.
	 */
	public static NodeLinkRealTimeReportMetricCalculator getInstance(String arrayUID)
	{
		if (instances.get(arrayUID) == null)
		{
			synchronized (NodeLinkRealTimeReportMetricCalculator.class)
			{
				if (instances.get(arrayUID) == null)
				{
					instances.put(arrayUID, new NodeLinkRealTimeReportMetricCalculator(arrayUID));
				}
			}
		}
		return instances.get(arrayUID);
	}

	@Override
	public Map<RealTimeObjects, TPDSysReporterData> calculateMetricValues(RealTimeIndentifierValuesMap currentSamples, RealTimeIndentifierValuesMap previousSamples,
			List<RealTimeObjects> objects, long timestamp)
	{
		Map<RealTimeObjects, TPDSysReporterData> realTimeData = new HashMap<>();
		for (RealTimeObjects realTimeObject : objects)
		{
			// create metric output objects
			TPDSysReporterData tpdSysReporterData = instantiateStatInstance();
			// A fresh output object and accumulator for each object keeps one link's deltas out of
			// the next.
			AccumulatedLiveDeltaValues values = getAccumulator();

			// some components require all elements to be return like we have node, we need to call this function to update
			// the samples with required link and call the common function. These identifiers has in fact all the links
			// but as we have the values are just appended with the id. So considering we have 100 links, we will get 100
			// id but sending only one to avoid processing it 100 time.
			Set<String> identifiers = getIdentifiers(realTimeObject, currentSamples);
			// update samples, we are putting the interested link data under the identifier to narrow down
			updateSamplesWithLinkDataBasedOnIdentifier(currentSamples, identifiers);
			// Both sample maps are rewritten before the stats are accumulated, so each holds a row
			// under the same identifier.
			updateSamplesWithLinkDataBasedOnIdentifier(previousSamples, identifiers);

			// calculate the metric values
			boolean gotData = accumulateAndPopulateStats(identifiers, currentSamples, previousSamples, values, realTimeObject);

			// add metric output objects
			if (gotData)
			{
				populatePerfLiveStats(tpdSysReporterData, values, timestamp);
			}
			else
			{
				setEmptyDataStats(timestamp, tpdSysReporterData);
			}
			realTimeData.put(realTimeObject, tpdSysReporterData);
		}
		return realTimeData;
	}

	@Override
	public boolean accumulatePerfDeltas(AccumulatedLiveDeltaValues values, List currentRecord, List previousRecord, RealTimeObjects realTimeObject)
	{
		boolean gotData = false;
		// Read the begin time fields of both records
		int beginIndex = statIndexMap.get("begin");
		Double previousBeginTime = Double.parseDouble(((List<String>) previousRecord.get(statCountIndex)).get(beginIndex));
		Double currentBeginTime = Double.parseDouble(((List<String>) currentRecord.get(statCountIndex)).get(beginIndex));

		AccumulatedLivePerformanceDeltaValues perfDeltaValues = (AccumulatedLivePerformanceDeltaValues) values;
		// -1.0 marks an unset elapsed value, so only the first record pair sets it from the ticks
		// at read.
		if (perfDeltaValues.getElapsedMicroSecs() == -1.0)
		{
			perfDeltaValues.setElapsedMicroSecs(getDeltaTicksAtRead(currentRecord, previousRecord));
		}
		// Sum the Packet Delta Values into Delta Total Values
		double deltaReadPackets = getDeltaReadPackets(currentRecord, previousRecord);
		double deltaWritePackets = getDeltaWritePackets(currentRecord, previousRecord);
		perfDeltaValues.accumulateDeltaReadPackets(deltaReadPackets);
		perfDeltaValues.accumulateDeltaWritePackets(deltaWritePackets);
		// Totals are read plus write for each pair; for example, 40 read and 60 write packets add
		// 100 to the total.
		perfDeltaValues.accumulateDeltaTotalPackets(deltaReadPackets + deltaWritePackets);
		// Sum the Byte Delta Values into Delta Total Values
		double deltaReadBytes = getDeltaReadBytes(currentRecord, previousRecord);
		double deltaWriteBytes = getDeltaWriteBytes(currentRecord, previousRecord);
		perfDeltaValues.accumulateDeltaReadBytes(deltaReadBytes);
		perfDeltaValues.accumulateDeltaWriteBytes(deltaWriteBytes);
		perfDeltaValues.accumulateDeltaTotalBytes(deltaReadBytes + deltaWriteBytes);
		// Sum the R/W Ticks Delta Values into Delta Total Values
		double deltaReadTicks = getDeltaReadTicks(currentRecord, previousRecord);
		double deltaWriteTicks = getDeltaWriteTicks(currentRecord, previousRecord);
		perfDeltaValues.accumulateDeltaReadTicks(deltaReadTicks);
		perfDeltaValues.accumulateDeltaWriteTicks(deltaWriteTicks);
		perfDeltaValues.accumulateDeltaTotalTicks(deltaReadTicks + deltaWriteTicks);

		// Every record pair counts as data, so this always returns true.
		gotData = true;
		return gotData;
	}

	private NodeLinkRealTimeReportMetricCalculator(String arrayUID)
	{

		super(arrayUID);
		// Link records are read at the "queue,count" entry of the link index map.
		super.setStatCountIndex(ifcTracker.getInterface("getstatlinkInd").get("queue,count"));
	}

	@Override
	protected String getComponentName()
	{
		return "Node Link";
	}

	public void updateSamplesWithLinkDataBasedOnIdentifier(RealTimeIndentifierValuesMap samples, Set<String> identifiers)
	{
		// first will get the only object in set
		String identifierString = (String) identifiers.toArray()[0];
		// The identifier is "<node> <link>": the first part keys the node data, and the second is
		// the link name matched below. Without a space, identifier[1] throws once a row is
		// compared.
		String[] identifier = identifierString.split(" ");
		if (samples != null)
		{
			List nodeData = samples.getIdentifierValuesMap().get(identifier[0]);
			if (nodeData != null)
			{
				// Element 0 of the node data is never compared against the link name.
				for (int i = 1; i < nodeData.size(); i++)
				{
					// identifier[1] will be link name
					if (((List)nodeData.get(i)).get(ifcTracker.getInterface("getstatlinkInd").get("queue,name")).equals(identifier[1]))
					{
						// The matching link row is stored under the full identifier, in the same
						// map that was passed in. If several rows match, the last one wins.
						samples.getIdentifierValuesMap().put(identifierString, (List)nodeData.get(i));
					}
				}
			}
		}
	}

}
