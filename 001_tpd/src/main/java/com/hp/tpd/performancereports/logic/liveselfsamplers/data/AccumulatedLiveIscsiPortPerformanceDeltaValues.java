/*
 * Holds running sums of per-interval changes for an iSCSI port in 35 separate double counters:
 * packets, bytes and errors, each as one overall figure plus Ethernet, IP, TCP and iSCSI
 * breakdowns, with packets and bytes also split into receive, transmit and combined. Each counter
 * has a getter that reads its current sum and an accumulate method that adds one delta to it. No
 * method touches any counter but its own. Callers feed deltas one at a time and read the sums
 * afterwards.
 */
package com.hp.tpd.performancereports.logic.liveselfsamplers.data;

public class AccumulatedLiveIscsiPortPerformanceDeltaValues extends AccumulatedLiveDeltaValues {

    /**
     * Receive packet counts. The unsuffixed field and the four per-layer fields are separate sums,
     * so the unsuffixed one is not computed from the others and changes only when its own
     * accumulate method is called.
     */
    private double	deltaRxPackets;
    private double	deltaRxPacketsEthernet;
    private double	deltaRxPacketsIP;
    private double	deltaRxPacketsTcp;
    private double	deltaRxPacketsIscsi;
    /**
     * Transmit packet counts, laid out like the receive group with one overall sum and four
     * per-layer sums.
     */
    private double	deltaTxPackets;
    private double	deltaTxPacketsEthernet;
    private double	deltaTxPacketsIP;
    private double	deltaTxPacketsTcp;
    private double	deltaTxPacketsIscsi;
    /**
     * Combined receive-plus-transmit packet counts are stored, not derived: after adding 10 to
     * deltaRxPackets and 4 to deltaTxPackets this field still reads 0 until
     * accumulateDeltaTotalRxTxPackets is called, so the caller must feed the totals itself.
     */
    private double	deltaTotalRxTxPackets;
    private double	deltaTotalRxTxPacketsEthernet;
    private double	deltaTotalRxTxPacketsIP;
    private double	deltaTotalRxTxPacketsTcp;
    private double	deltaTotalRxTxPacketsIscsi;
    /**
     * Byte counts follow the same five-way split as the packet counts, starting with receive.
     */
    private double	deltaRxBytes;
    private double	deltaRxBytesEthernet;
    private double	deltaRxBytesIP;
    private double	deltaRxBytesTcp;
    private double	deltaRxBytesIscsi;
    /**
     * Transmit byte counts, one overall sum and four per-layer sums.
     */
    private double	deltaTxBytes;
    private double	deltaTxBytesEthernet;
    private double	deltaTxBytesIP;
    private double	deltaTxBytesTcp;
    private double	deltaTxBytesIscsi;
    /**
     * Combined byte counts, accumulated on their own and never summed from the receive and
     * transmit groups.
     */
    private double	deltaTotalRxTxBytes;
    private double	deltaTotalRxTxBytesEthernet;
    private double	deltaTotalRxTxBytesIP;
    private double	deltaTotalRxTxBytesTcp;
    private double	deltaTotalRxTxBytesIscsi;
    /**
     * Error counts have no direction split: one overall sum and the same four per-layer sums.
     */
    private double	deltaErrors;
    private double	deltaErrorsEthernet;
    private double	deltaErrorsIP;
    private double	deltaErrorsTcp;
    private double	deltaErrorsIscsi;

    /**
     * Sets all 35 counters to zero, the value a double field already starts with, so each sum
     * begins empty and the first accumulated delta becomes its value.
     */
    public AccumulatedLiveIscsiPortPerformanceDeltaValues() {

        deltaRxPackets = 0;
        deltaRxPacketsEthernet = 0;
        deltaRxPacketsIP = 0;
        deltaRxPacketsTcp = 0;
        deltaRxPacketsIscsi = 0;
        deltaTxPackets = 0;
        deltaTxPacketsEthernet = 0;
        deltaTxPacketsIP = 0;
        deltaTxPacketsTcp = 0;
        deltaTxPacketsIscsi = 0;
        deltaTotalRxTxPackets = 0;
        deltaTotalRxTxPacketsEthernet = 0;
        deltaTotalRxTxPacketsIP = 0;
        deltaTotalRxTxPacketsTcp = 0;
        deltaTotalRxTxPacketsIscsi = 0;
        deltaRxBytes = 0;
        deltaRxBytesEthernet = 0;
        deltaRxBytesIP = 0;
        deltaRxBytesTcp = 0;
        deltaRxBytesIscsi = 0;
        deltaTxBytes = 0;
        deltaTxBytesEthernet = 0;
        deltaTxBytesIP = 0;
        deltaTxBytesTcp = 0;
        deltaTxBytesIscsi = 0;
        deltaTotalRxTxBytes = 0;
        deltaTotalRxTxBytesEthernet = 0;
        deltaTotalRxTxBytesIP = 0;
        deltaTotalRxTxBytesTcp = 0;
        deltaTotalRxTxBytesIscsi = 0;
        deltaErrors = 0;
        deltaErrorsEthernet = 0;
        deltaErrorsIP = 0;
        deltaErrorsTcp = 0;
        deltaErrorsIscsi = 0;
    }

    /**
     * Each getter returns the running sum as it stands; reading does not clear or change it, so
     * two reads with no accumulate between them return the same value.
     */
    public double getDeltaRxPackets() {
        return deltaRxPackets;
    }

    public double getDeltaRxPacketsEthernet() {
        return deltaRxPacketsEthernet;
    }

    public double getDeltaRxPacketsIP() {
        return deltaRxPacketsIP;
    }

    public double getDeltaRxPacketsTcp() {
        return deltaRxPacketsTcp;
    }

    public double getDeltaRxPacketsIscsi() {
        return deltaRxPacketsIscsi;
    }

    public double getDeltaTxPackets() {
        return deltaTxPackets;
    }

    public double getDeltaTxPacketsEthernet() {
        return deltaTxPacketsEthernet;
    }

    public double getDeltaTxPacketsIP() {
        return deltaTxPacketsIP;
    }

    public double getDeltaTxPacketsTcp() {
        return deltaTxPacketsTcp;
    }

    public double getDeltaTxPacketsIscsi() {
        return deltaTxPacketsIscsi;
    }

    public double getDeltaTotalRxTxPackets() {
        return deltaTotalRxTxPackets;
    }

    public double getDeltaTotalRxTxPacketsEthernet() {
        return deltaTotalRxTxPacketsEthernet;
    }

    public double getDeltaTotalRxTxPacketsIP() {
        return deltaTotalRxTxPacketsIP;
    }

    public double getDeltaTotalRxTxPacketsTcp() {
        return deltaTotalRxTxPacketsTcp;
    }

    public double getDeltaTotalRxTxPacketsIscsi() {
        return deltaTotalRxTxPacketsIscsi;
    }

    /**
     * Byte getters behave like the packet getters and only read their field.
     */
    public double getDeltaRxBytes() {
        return deltaRxBytes;
    }

    public double getDeltaRxBytesEthernet() {
        return deltaRxBytesEthernet;
    }

    public double getDeltaRxBytesIP() {
        return deltaRxBytesIP;
    }

    public double getDeltaRxBytesTcp() {
        return deltaRxBytesTcp;
    }

    public double getDeltaRxBytesIscsi() {
        return deltaRxBytesIscsi;
    }

    public double getDeltaTxBytes() {
        return deltaTxBytes;
    }

    public double getDeltaTxBytesEthernet() {
        return deltaTxBytesEthernet;
    }

    public double getDeltaTxBytesIP() {
        return deltaTxBytesIP;
    }

    public double getDeltaTxBytesTcp() {
        return deltaTxBytesTcp;
    }

    public double getDeltaTxBytesIscsi() {
        return deltaTxBytesIscsi;
    }

    public double getDeltaTotalRxTxBytes() {
        return deltaTotalRxTxBytes;
    }

    public double getDeltaTotalRxTxBytesEthernet() {
        return deltaTotalRxTxBytesEthernet;
    }

    public double getDeltaTotalRxTxBytesIP() {
        return deltaTotalRxTxBytesIP;
    }

    public double getDeltaTotalRxTxBytesTcp() {
        return deltaTotalRxTxBytesTcp;
    }

    public double getDeltaTotalRxTxBytesIscsi() {
        return deltaTotalRxTxBytesIscsi;
    }

    /**
     * Error getters; the overall error sum is independent of the four per-layer ones, which are
     * never added into it.
     */
    public double getDeltaErrors() {
        return deltaErrors;
    }

    public double getDeltaErrorsEthernet() {
        return deltaErrorsEthernet;
    }

    public double getDeltaErrorsIP() {
        return deltaErrorsIP;
    }

    public double getDeltaErrorsTcp() {
        return deltaErrorsTcp;
    }

    public double getDeltaErrorsIscsi() {
        return deltaErrorsIscsi;
    }

    /**
     * Each accumulate method adds its argument to one counter with += and makes no check on the
     * value: a negative delta lowers the sum, and a NaN or infinite delta makes that counter NaN
     * or infinite for every later read. Example: accumulating 120, then 80, then -5 leaves
     * deltaRxPackets at 195.
     */
    public void accumulateDeltaRxPackets(double deltaRxPackets) {
        this.deltaRxPackets += deltaRxPackets;
    }

    public void accumulateDeltaRxPacketsEthernet(double deltaRxPacketsEthernet) {
        this.deltaRxPacketsEthernet += deltaRxPacketsEthernet;
    }

    public void accumulateDeltaRxPacketsIP(double deltaRxPacketsIP) {
        this.deltaRxPacketsIP += deltaRxPacketsIP;
    }

    public void accumulateDeltaRxPacketsTcp(double deltaRxPacketsTcp) {
        this.deltaRxPacketsTcp += deltaRxPacketsTcp;
    }

    public void accumulateDeltaRxPacketsIscsi(double deltaRxPacketsIscsi) {
        this.deltaRxPacketsIscsi += deltaRxPacketsIscsi;
    }

    public void accumulateDeltaTxPackets(double deltaTxPackets) {
        this.deltaTxPackets += deltaTxPackets;
    }

    public void accumulateDeltaTxPacketsEthernet(double deltaTxPacketsEthernet) {
        this.deltaTxPacketsEthernet += deltaTxPacketsEthernet;
    }

    public void accumulateDeltaTxPacketsIP(double deltaTxPacketsIP) {
        this.deltaTxPacketsIP += deltaTxPacketsIP;
    }

    public void accumulateDeltaTxPacketsTcp(double deltaTxPacketsTcp) {
        this.deltaTxPacketsTcp += deltaTxPacketsTcp;
    }

    public void accumulateDeltaTxPacketsIscsi(double deltaTxPacketsIscsi) {
        this.deltaTxPacketsIscsi += deltaTxPacketsIscsi;
    }

    /**
     * Accumulators for the combined packet group; they must be called in addition to the receive
     * and transmit ones if combined figures are wanted.
     */
    public void accumulateDeltaTotalRxTxPackets(double deltaTotalRxTxPackets) {
        this.deltaTotalRxTxPackets += deltaTotalRxTxPackets;
    }

    public void accumulateDeltaTotalRxTxPacketsEthernet(double deltaTotalRxTxPacketsEthernet) {
        this.deltaTotalRxTxPacketsEthernet += deltaTotalRxTxPacketsEthernet;
    }

    public void accumulateDeltaTotalRxTxPacketsIP(double deltaTotalRxTxPacketsIP) {
        this.deltaTotalRxTxPacketsIP += deltaTotalRxTxPacketsIP;
    }

    public void accumulateDeltaTotalRxTxPacketsTcp(double deltaTotalRxTxPacketsTcp) {
        this.deltaTotalRxTxPacketsTcp += deltaTotalRxTxPacketsTcp;
    }

    public void accumulateDeltaTotalRxTxPacketsIscsi(double deltaTotalRxTxPacketsIscsi) {
        this.deltaTotalRxTxPacketsIscsi += deltaTotalRxTxPacketsIscsi;
    }

    /**
     * Byte deltas are summed as doubles, so sums stay exact integers only up to 2^53; beyond that,
     * small deltas may be lost to rounding.
     */
    public void accumulateDeltaRxBytes(double deltaRxBytes) {
        this.deltaRxBytes += deltaRxBytes;
    }

    public void accumulateDeltaRxBytesEthernet(double deltaRxBytesEthernet) {
        this.deltaRxBytesEthernet += deltaRxBytesEthernet;
    }

    public void accumulateDeltaRxBytesIP(double deltaRxBytesIP) {
        this.deltaRxBytesIP += deltaRxBytesIP;
    }

    public void accumulateDeltaRxBytesTcp(double deltaRxBytesTcp) {
        this.deltaRxBytesTcp += deltaRxBytesTcp;
    }

    public void accumulateDeltaRxBytesIscsi(double deltaRxBytesIscsi) {
        this.deltaRxBytesIscsi += deltaRxBytesIscsi;
    }

    public void accumulateDeltaTxBytes(double deltaTxBytes) {
        this.deltaTxBytes += deltaTxBytes;
    }

    public void accumulateDeltaTxBytesEthernet(double deltaTxBytesEthernet) {
        this.deltaTxBytesEthernet += deltaTxBytesEthernet;
    }

    public void accumulateDeltaTxBytesIP(double deltaTxBytesIP) {
        this.deltaTxBytesIP += deltaTxBytesIP;
    }

    public void accumulateDeltaTxBytesTcp(double deltaTxBytesTcp) {
        this.deltaTxBytesTcp += deltaTxBytesTcp;
    }

    public void accumulateDeltaTxBytesIscsi(double deltaTxBytesIscsi) {
        this.deltaTxBytesIscsi += deltaTxBytesIscsi;
    }

    /**
     * Combined byte accumulators, independent of the receive and transmit byte sums.
     */
    public void accumulateDeltaTotalRxTxBytes(double deltaTotalRxTxBytes) {
        this.deltaTotalRxTxBytes += deltaTotalRxTxBytes;
    }

    public void accumulateDeltaTotalRxTxBytesEthernet(double deltaTotalRxTxBytesEthernet) {
        this.deltaTotalRxTxBytesEthernet += deltaTotalRxTxBytesEthernet;
    }

    public void accumulateDeltaTotalRxTxBytesIP(double deltaTotalRxTxBytesIP) {
        this.deltaTotalRxTxBytesIP += deltaTotalRxTxBytesIP;
    }

    public void accumulateDeltaTotalRxTxBytesTcp(double deltaTotalRxTxBytesTcp) {
        this.deltaTotalRxTxBytesTcp += deltaTotalRxTxBytesTcp;
    }

    public void accumulateDeltaTotalRxTxBytesIscsi(double deltaTotalRxTxBytesIscsi) {
        this.deltaTotalRxTxBytesIscsi += deltaTotalRxTxBytesIscsi;
    }

    /**
     * Error accumulators, the last group; like every other accumulator, each one touches only its
     * own field.
     */
    public void accumulateDeltaErrors(double deltaErrors) {
        this.deltaErrors += deltaErrors;
    }

    public void accumulateDeltaErrorsEthernet(double deltaErrorsEthernet) {
        this.deltaErrorsEthernet += deltaErrorsEthernet;
    }

    public void accumulateDeltaErrorsIP(double deltaErrorsIP) {
        this.deltaErrorsIP += deltaErrorsIP;
    }

    public void accumulateDeltaErrorsTcp(double deltaErrorsTcp) {
        this.deltaErrorsTcp += deltaErrorsTcp;
    }

    public void accumulateDeltaErrorsIscsi(double deltaErrorsIscsi) {
        this.deltaErrorsIscsi += deltaErrorsIscsi;
    }
}
