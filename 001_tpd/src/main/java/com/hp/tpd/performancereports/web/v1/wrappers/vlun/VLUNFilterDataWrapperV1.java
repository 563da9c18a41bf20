/*
 * Holds the filter attributes of one VLUN for performance reports: volume name, host name, port,
 * volume WWN and a host identifier, on top of the state kept by its base filter data class. Most
 * values are stored exactly as passed to plain setters. The host identifier is instead derived
 * from a VLUN API object, whose port type decides how it is read. Equality and hash code combine
 * the base class's result with all five fields, so two wrappers match only when the inherited
 * state and every field agree.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.vlun;

import com.hp.tpd.performancereports.web.v1.model.vlun.VLUNFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterDataWrapperV1;
import com.tpd.inform.data.base.DefaultValues;
import com.tpd.inform.data.port.TPDPortType;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.provisioning.TPDVlunFC;
import com.tpd.inform.data.provisioning.TPDVlunISCSI;
import com.tpd.inform.util.TPDStringUtil;

import java.math.BigInteger;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * <p>
 * PerformanceReport filter data for a VLUN.
 * </p>
 */
public class VLUNFilterDataWrapperV1 extends FilterDataWrapperV1 implements VLUNFilterDataV1 {

    private String volumeName;
    private String hostName;
    private String port;
    private String volumeWWN;
    /**
     * Written only by setHostWWN(TPDVlun), so it stays null for port types other than FC and
     * iSCSI, and for an FC VLUN without a usable WWN.
     */
    private String hostWWN;

    @Override
    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    @Override
    public String getVolumeName() {
        return this.volumeName;
    }

    @Override
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    @Override
    public String getHostName() {
        return this.hostName;
    }

    @Override
    public void setPort(String port) {
        this.port = port;
    }

    @Override
    public String getPort() {
        return this.port;
    }

    @Override
    public void setHostWWN(TPDVlun vlun) {
        // For FC the numeric WWN is formatted through TPDStringUtil, while for iSCSI the iSCSI
        // name is stored as is.
        if (TPDPortType.FC == vlun.getPortType()) {
            // The cast assumes that a VLUN reporting the FC port type is a TPDVlunFC, and the
            // iSCSI branch makes the same assumption for TPDVlunISCSI.
            TPDVlunFC fcVlun = (TPDVlunFC) vlun;
            BigInteger wwn = fcVlun.getWWN();
            // A null WWN or the -1 default marker skips the assignment, so any earlier hostWWN
            // value is kept.
            if (wwn != null && !wwn.equals(DefaultValues.BIG_INT_NEG_1)) {
                this.hostWWN = TPDStringUtil.getWWNString(wwn);
            }
        } else if (vlun.getPortType() == TPDPortType.ISCSI) {
            TPDVlunISCSI iscsiVlun = (TPDVlunISCSI) vlun;
            this.hostWWN = iscsiVlun.getISCSIName();
        }
    }

    @Override
    public String getHostWWN() {
        return this.hostWWN;
    }

    @Override
    public void setVolumeWWN(String volumeWWN) {

        this.volumeWWN = volumeWWN;
    }

    @Override
    public String getVolumeWWN() {
        return this.volumeWWN;
    }

    @Override
    public int hashCode() {

        // Hashes the same fields that equals compares, so equal wrappers get equal hash codes.
        return Objects.hash(super.hashCode(), this.volumeName, this.hostName, this.port, this.volumeWWN, this.hostWWN);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        VLUNFilterDataWrapperV1 that = (VLUNFilterDataWrapperV1) o;
        return new EqualsBuilder().appendSuper(super.equals(o)).append(this.volumeName, that.volumeName).append(this.hostName, that.hostName)
                        .append(this.port, that.port).append(this.volumeWWN, that.volumeWWN).append(this.hostWWN, that.hostWWN).isEquals();
    }
}
