/*
 * Holds eight lists of data samples for an FCoE port. There are frame rates and kilobyte rates,
 * and each is split into a general, a receive, a transmit and a combined receive-plus-transmit
 * series. Each setter and getter pair reads or writes only its own field, so no series is derived
 * from another. A series stays null until its own setter runs.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.port.fcoe;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.port.fcoe.FcoePortDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;

import java.util.List;

/**
 * A class that holds the datastore samples for a FCoE port
 */
public class FcoePortDataWrapperV1 extends BaseDataWrapperV1 implements FcoePortDataV1 {

	/**
	 * Every series starts as null, not as an empty list. A getter called before its matching
	 * setter returns null, so consumers must handle that case.
	 */
	private List<DataSampleV1> framesPerSecSamples = null;
	private List<DataSampleV1> framesRxPerSecSamples = null;
	private List<DataSampleV1> framesTxPerSecSamples = null;
	private List<DataSampleV1> framesTotalRxTxPerSecSamples = null;
	private List<DataSampleV1> kbsPerSecSamples = null;
	private List<DataSampleV1> kbsRxPerSecSamples = null;
	private List<DataSampleV1> kbsTxPerSecSamples = null;
	private List<DataSampleV1> kbsTotalRxTxPerSecSamples = null;

	public FcoePortDataWrapperV1() {
	}

	@Override
	public void setFramesPerSec(List<DataSampleV1> framesPerSecSamples) {
		this.framesPerSecSamples = framesPerSecSamples;
	}

	@Override
	public List<DataSampleV1> getFramesPerSec() {
		return framesPerSecSamples;
	}

	@Override
	public void setFramesRxPerSec(List<DataSampleV1> framesRxPerSecSamples) {
		this.framesRxPerSecSamples = framesRxPerSecSamples;
	}

	@Override
	public List<DataSampleV1> getFramesRxPerSec() {
		return framesRxPerSecSamples;
	}

	@Override
	public void setFramesTxPerSec(List<DataSampleV1> framesTxPerSecSamples) {
		this.framesTxPerSecSamples = framesTxPerSecSamples;
	}

	@Override
	public List<DataSampleV1> getFramesTxPerSec() {
		return framesTxPerSecSamples;
	}

	/**
	 * The combined receive-plus-transmit series is stored on its own and is not computed from the
	 * receive and transmit lists. It agrees with them only if the caller supplies matching data.
	 */
	@Override
	public void setFramesTotalRxTxPerSec(List<DataSampleV1> framesTotalRxTxPerSecSamples) {
		this.framesTotalRxTxPerSecSamples = framesTotalRxTxPerSecSamples;
	}

	@Override
	public List<DataSampleV1> getFramesTotalRxTxPerSec() {
		return framesTotalRxTxPerSecSamples;
	}

	@Override
	public void setKbsPerSec(List<DataSampleV1> kbsPerSecSamples) {
		this.kbsPerSecSamples = kbsPerSecSamples;
	}

	@Override
	public List<DataSampleV1> getKbsPerSec() {
		return kbsPerSecSamples;
	}

	@Override
	public void setKbsRxPerSec(List<DataSampleV1> kbsRxPerSecSamples) {
		this.kbsRxPerSecSamples = kbsRxPerSecSamples;
	}

	@Override
	public List<DataSampleV1> getKbsRxPerSec() {
		return kbsRxPerSecSamples;
	}

	@Override
	public void setKbsTxPerSec(List<DataSampleV1> kbsTxPerSecSamples) {
		this.kbsTxPerSecSamples = kbsTxPerSecSamples;
	}

	@Override
	public List<DataSampleV1> getKbsTxPerSec() {
		return kbsTxPerSecSamples;
	}

	@Override
	public void setKbsTotalRxTxPerSec(List<DataSampleV1> kbsTotalRxTxPerSecSamples) {
		this.kbsTotalRxTxPerSecSamples = kbsTotalRxTxPerSecSamples;
	}

	@Override
	public List<DataSampleV1> getKbsTotalRxTxPerSec() {
		return kbsTotalRxTxPerSecSamples;
	}
}
