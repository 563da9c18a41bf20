/*
 * Carries thirty-five separately settable lists of data samples for one iSCSI port, covering
 * packets, bytes and errors. Packet and byte figures each come as receive, transmit and combined
 * receive-plus-transmit series, each with a total plus Ethernet, IP, TCP and iSCSI breakdowns.
 * Each getter and setter pair touches one field, and nothing is derived between them. Identity is
 * defined here: equals checks the base part and then each series in turn, hashCode mixes the base
 * hash with the sample lists, and compareTo orders wrappers by that hash.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.port.iscsi;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.port.iscsi.IscsiPortDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * A class that holds the datastore samples for an iSCSI port
 */
public class IscsiPortDataWrapperV1 extends BaseDataWrapperV1 implements IscsiPortDataV1 {

	/**
	 * Fields come in groups: fifteen packet series, fifteen byte series and five error series.
	 * Each is null until set. A null and an empty list are different states both for the getters
	 * and for equals.
	 */
	private List<DataSampleV1> totalRxPacketSamples = null;
	private List<DataSampleV1> rxPacketsEthernetSamples = null;
	private List<DataSampleV1> rxPacketsIPSamples = null;
	private List<DataSampleV1> rxPacketsTcpSamples = null;
	/**
	 * The field name rxPacketsIsciSamples is used as it stands by setRxPacketsIscsi,
	 * getRxPacketsIscsi, equals and hashCode. Renaming it means updating all four places.
	 */
	private List<DataSampleV1> rxPacketsIsciSamples = null;
	private List<DataSampleV1> totalTxPacketSamples = null;
	private List<DataSampleV1> txPacketsEthernetSamples = null;
	private List<DataSampleV1> txPacketsIPSamples = null;
	private List<DataSampleV1> txPacketsTcpSamples = null;
	private List<DataSampleV1> txPacketsIscsiSamples = null;
	private List<DataSampleV1> totalRxTxPacketSamples = null;
	private List<DataSampleV1> totalRxTxPacketsEthernetSamples = null;
	private List<DataSampleV1> totalRxTxPacketsIPSamples = null;
	private List<DataSampleV1> totalRxTxPacketsTcpSamples = null;
	/**
	 * Like rxPacketsIsciSamples, totalRxTxPAcketsIscsiSamples is referenced by its exact spelling
	 * in its accessors, equals and hashCode.
	 */
	private List<DataSampleV1> totalRxTxPAcketsIscsiSamples = null;
	private List<DataSampleV1> totalRxByteSamples = null;
	private List<DataSampleV1> rxBytesEthernetSamples = null;
	private List<DataSampleV1> rxBytesIPSamples = null;
	private List<DataSampleV1> rxBytesTcpSamples = null;
	private List<DataSampleV1> rxBytesIscsiSamples = null;
	private List<DataSampleV1> totalTxByteSamples = null;
	private List<DataSampleV1> txBytesEthernetSamples = null;
	private List<DataSampleV1> txBytesIPSamples = null;
	private List<DataSampleV1> txBytesTcpSamples = null;
	private List<DataSampleV1> txBytesIscsiSamples = null;
	private List<DataSampleV1> totalRxTxByteSamples = null;
	private List<DataSampleV1> totalRxTxBytesEthernetSamples = null;
	private List<DataSampleV1> totalRxTxBytesIPSamples = null;
	private List<DataSampleV1> totalRxTxBytesTcpSamples = null;
	private List<DataSampleV1> totalRxTxBytesIscsiSamples = null;
	private List<DataSampleV1> totalErrorSamples = null;
	private List<DataSampleV1> errorsEthernetSamples = null;
	private List<DataSampleV1> errorsIPSamples = null;
	private List<DataSampleV1> errorsTcpSamples = null;
	private List<DataSampleV1> errorsIscsiSamples = null;

	public IscsiPortDataWrapperV1() {
	}

	/**
	 * The interface name has no "total", but the value is stored in totalRxPacketSamples. Because
	 * the parameter name differs from the field, no this. qualifier is needed.
	 */
	@Override
	public void setRxPackets(List<DataSampleV1> rxPacketSamples) {
		totalRxPacketSamples = rxPacketSamples;
	}

	@Override
	public List<DataSampleV1> getRxPackets() {
		return totalRxPacketSamples;
	}

	/**
	 * Keeps the caller's list by reference, so changes made to it afterwards also change what the
	 * getter returns and what equals and hashCode see.
	 */
	@Override
	public void setRxPacketsEthernet(List<DataSampleV1> rxPacketsEthernetSamples) {
		this.rxPacketsEthernetSamples = rxPacketsEthernetSamples;
	}

	@Override
	public List<DataSampleV1> getRxPacketsEthernet() {
		return rxPacketsEthernetSamples;
	}

	@Override
	public void setRxPacketsIP(List<DataSampleV1> rxPacketsIPSamples) {
		this.rxPacketsIPSamples = rxPacketsIPSamples;
	}

	@Override
	public List<DataSampleV1> getRxPacketsIP() {
		return rxPacketsIPSamples;
	}

	@Override
	public void setRxPacketsTcp(List<DataSampleV1> rxPacketsTcpSamples) {
		this.rxPacketsTcpSamples = rxPacketsTcpSamples;
	}

	@Override
	public List<DataSampleV1> getRxPacketsTcp() {
		return rxPacketsTcpSamples;
	}

	@Override
	public void setRxPacketsIscsi(List<DataSampleV1> rxPacketsIscsiSamples) {
		rxPacketsIsciSamples = rxPacketsIscsiSamples;
	}

	@Override
	public List<DataSampleV1> getRxPacketsIscsi() {
		return rxPacketsIsciSamples;
	}

	/**
	 * Stored in totalTxPacketSamples, which is the transmit counterpart of totalRxPacketSamples.
	 */
	@Override
	public void setTxPackets(List<DataSampleV1> txPacketSamples) {
		totalTxPacketSamples = txPacketSamples;
	}

	@Override
	public List<DataSampleV1> getTxPackets() {
		return totalTxPacketSamples;
	}

	@Override
	public void setTxPacketsEthernet(List<DataSampleV1> txPacketsEthernetSamples) {
		this.txPacketsEthernetSamples = txPacketsEthernetSamples;
	}

	@Override
	public List<DataSampleV1> getTxPacketsEthernet() {
		return txPacketsEthernetSamples;
	}

	@Override
	public void setTxPacketsIP(List<DataSampleV1> txPacketsIPSamples) {
		this.txPacketsIPSamples = txPacketsIPSamples;
	}

	@Override
	public List<DataSampleV1> getTxPacketsIP() {
		return txPacketsIPSamples;
	}

	@Override
	public void setTxPacketsTcp(List<DataSampleV1> txPacketsTcpSamples) {
		this.txPacketsTcpSamples = txPacketsTcpSamples;
	}

	@Override
	public List<DataSampleV1> getTxPacketsTcp() {
		return txPacketsTcpSamples;
	}

	@Override
	public void setTxPacketsIscsi(List<DataSampleV1> txPacketsIscsiSamples) {
		this.txPacketsIscsiSamples = txPacketsIscsiSamples;
	}

	@Override
	public List<DataSampleV1> getTxPacketsIscsi() {
		return txPacketsIscsiSamples;
	}

	@Override
	public void setTotalRxTxPackets(List<DataSampleV1> totalRxTxPacketSamples) {
		this.totalRxTxPacketSamples = totalRxTxPacketSamples;
	}

	@Override
	public List<DataSampleV1> getTotalRxTxPackets() {
		return totalRxTxPacketSamples;
	}

	@Override
	public void setTotalRxTxPacketsEthernet(List<DataSampleV1> totalRxTxPacketsEthernetSamples) {
		this.totalRxTxPacketsEthernetSamples = totalRxTxPacketsEthernetSamples;
	}

	@Override
	public List<DataSampleV1> getTotalRxTxPacketsEthernet() {
		return totalRxTxPacketsEthernetSamples;
	}

	@Override
	public void setTotalRxTxPacketsIP(List<DataSampleV1> totalRxTxPacketsIPSamples) {
		this.totalRxTxPacketsIPSamples = totalRxTxPacketsIPSamples;
	}

	@Override
	public List<DataSampleV1> getTotalRxTxPacketsIP() {
		return totalRxTxPacketsIPSamples;
	}

	@Override
	public void setTotalRxTxPacketsTcp(List<DataSampleV1> totalRxTxPacketsTcpSamples) {
		this.totalRxTxPacketsTcpSamples = totalRxTxPacketsTcpSamples;
	}

	@Override
	public List<DataSampleV1> getTotalRxTxPacketsTcp() {
		return totalRxTxPacketsTcpSamples;
	}

	@Override
	public void setTotalRxTxPacketsIscsi(List<DataSampleV1> totalRxTxPacketsIscsiSamples) {
		totalRxTxPAcketsIscsiSamples = totalRxTxPacketsIscsiSamples;
	}

	@Override
	public List<DataSampleV1> getTotalRxTxPacketsIscsi() {
		return totalRxTxPAcketsIscsiSamples;
	}

	/**
	 * Stored in totalRxByteSamples. The per-layer byte series below are separate fields and are
	 * not summed into it.
	 */
	@Override
	public void setRxBytes(List<DataSampleV1> rxByteSamples) {
		totalRxByteSamples = rxByteSamples;
	}

	@Override
	public List<DataSampleV1> getRxBytes() {
		return totalRxByteSamples;
	}

	@Override
	public void setRxBytesEthernet(List<DataSampleV1> rxBytesEthernetSamples) {
		this.rxBytesEthernetSamples = rxBytesEthernetSamples;
	}

	@Override
	public List<DataSampleV1> getRxBytesEthernet() {
		return rxBytesEthernetSamples;
	}

	@Override
	public void setRxBytesIP(List<DataSampleV1> rxBytesIPSamples) {
		this.rxBytesIPSamples = rxBytesIPSamples;
	}

	@Override
	public List<DataSampleV1> getRxBytesIP() {
		return rxBytesIPSamples;
	}

	@Override
	public void setRxBytesTcp(List<DataSampleV1> rxBytesTcpSamples) {
		this.rxBytesTcpSamples = rxBytesTcpSamples;
	}

	@Override
	public List<DataSampleV1> getRxBytesTcp() {
		return rxBytesTcpSamples;
	}

	@Override
	public void setRxBytesIscsi(List<DataSampleV1> rxBytesIscsiSamples) {
		this.rxBytesIscsiSamples = rxBytesIscsiSamples;
	}

	@Override
	public List<DataSampleV1> getRxBytesIscsi() {
		return rxBytesIscsiSamples;
	}

	/**
	 * Stored in totalTxByteSamples, the transmit byte total, which is kept independent of the
	 * per-layer transmit lists.
	 */
	@Override
	public void setTxBytes(List<DataSampleV1> txByteSamples) {
		totalTxByteSamples = txByteSamples;
	}

	@Override
	public List<DataSampleV1> getTxBytes() {
		return totalTxByteSamples;
	}

	@Override
	public void setTxBytesEthernet(List<DataSampleV1> txBytesEthernetSamples) {
		this.txBytesEthernetSamples = txBytesEthernetSamples;
	}

	@Override
	public List<DataSampleV1> getTxBytesEthernet() {
		return txBytesEthernetSamples;
	}

	@Override
	public void setTxBytesIP(List<DataSampleV1> txBytesIPSamples) {
		this.txBytesIPSamples = txBytesIPSamples;
	}

	@Override
	public List<DataSampleV1> getTxBytesIP() {
		return txBytesIPSamples;
	}

	@Override
	public void setTxBytesTcp(List<DataSampleV1> txBytesTcpSamples) {
		this.txBytesTcpSamples = txBytesTcpSamples;
	}

	@Override
	public List<DataSampleV1> getTxBytesTcp() {
		return txBytesTcpSamples;
	}

	@Override
	public void setTxBytesIscsi(List<DataSampleV1> txBytesIscsiSamples) {
		this.txBytesIscsiSamples = txBytesIscsiSamples;
	}

	@Override
	public List<DataSampleV1> getTxBytesIscsi() {
		return txBytesIscsiSamples;
	}

	@Override
	public void setTotalRxTxBytes(List<DataSampleV1> totalRxTxByteSamples) {
		this.totalRxTxByteSamples = totalRxTxByteSamples;
	}

	@Override
	public List<DataSampleV1> getTotalRxTxBytes() {
		return totalRxTxByteSamples;
	}

	@Override
	public void setTotalRxTxBytesEthernet(List<DataSampleV1> totalRxTxBytesEthernetSamples) {
		this.totalRxTxBytesEthernetSamples = totalRxTxBytesEthernetSamples;
	}

	@Override
	public List<DataSampleV1> getTotalRxTxBytesEthernet() {
		return totalRxTxBytesEthernetSamples;
	}

	@Override
	public void setTotalRxTxBytesIP(List<DataSampleV1> totalRxTxBytesIPSamples) {
		this.totalRxTxBytesIPSamples = totalRxTxBytesIPSamples;
	}

	@Override
	public List<DataSampleV1> getTotalRxTxBytesIP() {
		return totalRxTxBytesIPSamples;
	}

	@Override
	public void setTotalRxTxBytesTcp(List<DataSampleV1> totalRxTxBytesTcpSamples) {
		this.totalRxTxBytesTcpSamples = totalRxTxBytesTcpSamples;
	}

	@Override
	public List<DataSampleV1> getTotalRxTxBytesTcp() {
		return totalRxTxBytesTcpSamples;
	}

	@Override
	public void setTotalRxTxBytesIscsi(List<DataSampleV1> totalRxTxBytesIscsiSamples) {
		this.totalRxTxBytesIscsiSamples = totalRxTxBytesIscsiSamples;
	}

	@Override
	public List<DataSampleV1> getTotalRxTxBytesIscsi() {
		return totalRxTxBytesIscsiSamples;
	}

	/**
	 * Stored in totalErrorSamples. The Ethernet, IP, TCP and iSCSI error series are set through
	 * their own setters.
	 */
	@Override
	public void setErrors(List<DataSampleV1> errorSamples) {
		totalErrorSamples = errorSamples;
	}

	@Override
	public List<DataSampleV1> getErrors() {
		return totalErrorSamples;
	}

	@Override
	public void setErrorsEthernet(List<DataSampleV1> errorsEthernetSamples) {
		this.errorsEthernetSamples = errorsEthernetSamples;
	}

	@Override
	public List<DataSampleV1> getErrorsEthernet() {
		return errorsEthernetSamples;
	}

	@Override
	public void setErrorsIP(List<DataSampleV1> errorsIPSamples) {
		this.errorsIPSamples = errorsIPSamples;
	}

	@Override
	public List<DataSampleV1> getErrorsIP() {
		return errorsIPSamples;
	}

	@Override
	public void setErrorsTcp(List<DataSampleV1> errorsTcpSamples) {
		this.errorsTcpSamples = errorsTcpSamples;
	}

	@Override
	public List<DataSampleV1> getErrorsTcp() {
		return errorsTcpSamples;
	}

	/**
	 * The parameter is named errorsIScsiSamples, which differs from the field errorsIscsiSamples,
	 * so the plain assignment targets the field without this.
	 */
	@Override
	public void setErrorsIscsi(List<DataSampleV1> errorsIScsiSamples) {
		errorsIscsiSamples = errorsIScsiSamples;
	}

	@Override
	public List<DataSampleV1> getErrorsIscsi() {
		return errorsIscsiSamples;
	}

	/**
	 * Objects.hash puts super.hashCode() and the listed sample fields into an array and folds them
	 * as acc = 31*acc + h, starting from 1, with null adding 0. For example, two values hashing to
	 * 2 and 0 give 31*(31*1+2)+0 = 1023. A list's hash depends on element order and on each
	 * DataSampleV1's hashCode, so reordering samples changes the result.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), totalRxPacketSamples,
				rxPacketsEthernetSamples, rxPacketsIPSamples, rxPacketsTcpSamples, rxPacketsIsciSamples, totalTxPacketSamples,
				txPacketsEthernetSamples, txPacketsIPSamples, txPacketsTcpSamples, txPacketsIscsiSamples, totalRxTxPacketSamples,
				totalRxTxPacketsEthernetSamples, totalRxTxPacketsIPSamples,	totalRxTxPacketsTcpSamples, totalRxTxPAcketsIscsiSamples,
				totalRxByteSamples,	rxBytesEthernetSamples,	rxBytesIPSamples, rxBytesTcpSamples, rxBytesIscsiSamples,
				totalTxByteSamples, txBytesEthernetSamples,	txBytesIPSamples, txBytesTcpSamples, txBytesIscsiSamples,
				totalRxTxPacketSamples, totalRxTxPacketsEthernetSamples, totalRxTxPacketsIPSamples, totalRxTxPacketsTcpSamples,
				totalRxTxPAcketsIscsiSamples, totalErrorSamples, errorsEthernetSamples, errorsIPSamples, errorsTcpSamples,
				errorsIscsiSamples);
	}

	/**
	 * Returns true only when the other object has exactly this runtime class, the base wrapper's
	 * equals agrees, and each of the thirty-five series matches. EqualsBuilder compares lists with
	 * List.equals, counts two nulls as equal and null against a list as unequal. After one pair
	 * differs, it skips the remaining comparisons.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Uses getClass() rather than instanceof, so a subclass instance never equals a plain
		// IscsiPortDataWrapperV1. This keeps the result the same whichever side the call is made
		// from.
		if (o == null || getClass() != o.getClass()) return false;
		IscsiPortDataWrapperV1 that = (IscsiPortDataWrapperV1) o;
		// The base-class result is appended first. If it is false, none of the field pairs below
		// change the outcome.
		return new EqualsBuilder()
				.appendSuper(super.equals(o))
				.append(totalRxPacketSamples, that.totalRxPacketSamples)
				.append(rxPacketsEthernetSamples, that.rxPacketsEthernetSamples)
				.append(rxPacketsIPSamples, that.rxPacketsIPSamples)
				.append(rxPacketsTcpSamples, that.rxPacketsTcpSamples)
				.append(rxPacketsIsciSamples, that.rxPacketsIsciSamples)
				.append(totalTxPacketSamples, that.totalTxPacketSamples)
				.append(txPacketsEthernetSamples, that.txPacketsEthernetSamples)
				.append(txPacketsIPSamples, that.txPacketsIPSamples)
				.append(txPacketsTcpSamples, that.txPacketsTcpSamples)
				.append(txPacketsIscsiSamples, that.txPacketsIscsiSamples)
				.append(totalRxTxPacketSamples, that.totalRxTxPacketSamples)
				.append(totalRxTxPacketsEthernetSamples, that.totalRxTxPacketsEthernetSamples)
				.append(totalRxTxPacketsIPSamples, that.totalRxTxPacketsIPSamples)
				.append(totalRxTxPacketsTcpSamples, that.totalRxTxPacketsTcpSamples)
				.append(totalRxTxPAcketsIscsiSamples, that.totalRxTxPAcketsIscsiSamples)
				.append(totalRxByteSamples, that.totalRxByteSamples)
				.append(rxBytesEthernetSamples, that.rxBytesEthernetSamples)
				.append(rxBytesIPSamples, that.rxBytesIPSamples)
				.append(rxBytesTcpSamples, that.rxBytesTcpSamples)
				.append(rxBytesIscsiSamples, that.rxBytesIscsiSamples)
				.append(totalTxByteSamples, that.totalTxByteSamples)
				.append(txBytesEthernetSamples, that.txBytesEthernetSamples)
				.append(txBytesIPSamples, that.txBytesIPSamples)
				.append(txBytesTcpSamples, that.txBytesTcpSamples)
				.append(txBytesIscsiSamples, that.txBytesIscsiSamples)
				.append(totalRxTxByteSamples, that.totalRxTxByteSamples)
				.append(totalRxTxBytesEthernetSamples, that.totalRxTxBytesEthernetSamples)
				.append(totalRxTxBytesIPSamples, that.totalRxTxBytesIPSamples)
				.append(totalRxTxBytesTcpSamples, that.totalRxTxBytesTcpSamples)
				.append(totalRxTxBytesIscsiSamples, that.totalRxTxBytesIscsiSamples)
				.append(totalErrorSamples, that.totalErrorSamples)
				.append(errorsEthernetSamples, that.errorsEthernetSamples)
				.append(errorsIPSamples, that.errorsIPSamples)
				.append(errorsTcpSamples, that.errorsTcpSamples)
				.append(errorsIscsiSamples, that.errorsIscsiSamples)
				.isEquals();
	}

	/**
	 * Orders wrappers only by their hashCode values; for example, hashes 5 and 9 give -1.
	 * Integer.compare is used instead of subtraction, which would overflow for values such as
	 * Integer.MIN_VALUE and 1. The cast requires o to be an IscsiPortDataWrapperV1, or a
	 * ClassCastException is thrown, and a null o throws NullPointerException. Equal hashes return
	 * 0 whatever the samples hold.
	 */
	@Override
	public int compareTo(BaseDataWrapperV1 o) {
		return Integer.compare(hashCode(), ((IscsiPortDataWrapperV1)o).hashCode());
	}
}
