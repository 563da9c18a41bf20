/*
 * Exposes a storage volume's filter attributes for performance reports, reading most of them from
 * the TPDVolume held in the inherited apiObject and returning them as strings. Every volume-based
 * getter casts apiObject, so it must be a TPDVolume before any of them is called. CPG names and
 * the export count are fetched through the TPDApi provisioning manager, and a TPDException becomes
 * a BaseException. Sizes are scaled to the inherited capacity unit. Reserved user and copy sizes,
 * and their percentages of the virtual size, return "--" for a virtual copy, for missing space
 * data, or for a total of -1. System name and WWN are plain fields set by the caller.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.vv;

import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.provisioning.TPDVolumeSpace;
import com.tpd.inform.data.provisioning.aggregate.TPDExported;

/**
 * <p>
 * PerformanceReport filter data for a VV.
 * </p>
 * The underlying API object is a {@link com.tpd.inform.data.provisioning.TPDVolume}.
 */
public class VVFilterDataWrapperV1 extends FilterDataWrapperV1 implements VVFilterDataV1 {

    /**
     * The logger is keyed on the VVFilterDataV1 interface, not on this class.
     */
    private static final Logger logger = Logger.getLogger(VVFilterDataV1.class);


    private String systemName;

    private String systemWWN;


    @Override
    public String getRaidDeviceTypeText() {
        TPDVolume volume = (TPDVolume) super.apiObject;
        return WrapperUtil.getRaidAndDeviceType(volume.getRaid(), volume.getDeviceType());
    }

    @Override
    public String getUserCpg() throws BaseException {
        String cpgName = null;
        try {
            // The boolean picks the CPG: true here goes with the User Cpg messages, and false in
            // getSnapCpg goes with Snap Cpg. A null result leaves the name null.
            final TPDCpg cpg = TPDApi.getInstance().getProvisioningManager().getCpg((TPDVolume) super.apiObject, true);
            if (cpg != null) {
                cpgName = cpg.getName();
            }
        } catch (final TPDException e) {
            logger.error("Could not fetch User Cpg name for VV ", ((TPDVolume) super.apiObject).getName(), ". ErrorMessage - ", e.getMessage());
            // The failure is logged first and then rethrown with the cause attached, under message
            // key PerformanceReports.0018 with "User Cpg" as its parameter.
            throw new BaseException("Could not fetch User Cpg name for VV " + ((TPDVolume) super.apiObject).getName(), e)
                            .setExtendedErrorMessage("PerformanceReports.0018", new String[] { "User Cpg" });
        }
        return cpgName;
    }

    @Override
    public String getSnapCpg() throws BaseException {

        String cpgName = null;

        try {
            final TPDCpg cpg = TPDApi.getInstance().getProvisioningManager().getCpg((TPDVolume) super.apiObject, false);
            if (cpg != null) {
                cpgName = cpg.getName();
            }
        } catch (final TPDException e) {
            // Same handling as getUserCpg, with "Snap Cpg" as the message parameter.
            logger.error("Could not fetch Snap Cpg name for VV ", ((TPDVolume) super.apiObject).getName(), ". ErrorMessage - ", e.getMessage());
            throw new BaseException("Could not fetch Snap Cpg name for VV " + ((TPDVolume) super.apiObject).getName(), e)
                            .setExtendedErrorMessage("PerformanceReports.0018", new String[] { "Snap Cpg" });
        }
        return cpgName;
    }

    @Override
    public String getProvisioning() {
        return WrapperUtil.getFriendlyProvisioningTypeText((TPDVolume) super.apiObject);
    }

    @Override
    public String getVirtualSize() {

        // The virtual total is scaled to the capacity unit as a Double, which String.valueOf then
        // renders, for example 2.5 as "2.5".
        final Double dbl = WrapperUtil.getValueScaledAsDouble(((TPDVolume) super.apiObject).getVirtualSpace().getTotal(), super.getCapacityUnit());
        try {
            return String.valueOf(dbl);

        } catch (RuntimeException re) {
            return null;
        }
    }

    @Override
    public String getReservedUserSize() {
        Long reservedSize = 0L;
        final TPDVolume vv = (TPDVolume) super.apiObject;
        final StringBuilder retString = new StringBuilder();
        final TPDVolumeSpace userSpace = vv.getUserSpace();

        // Virtual copies, and volumes without user space data, report "--" instead of a number.
        if (!vv.isVirtualCopy() && userSpace != null) {
            reservedSize = userSpace.getTotal();
            // A total of -1 marks an unknown size and is also shown as "--".
            if (reservedSize == -1) {
                retString.append("--");
            } else {

                // Converts the raw byte count (iB) into the selected capacity unit as a
                // whole-number Long.
                final Long reservedSizeInGivenUnit = CapacityUnit.longValueOf(reservedSize, CapacityUnit.iB, getCapacityUnit());
                retString.append(reservedSizeInGivenUnit.toString());
            }

        }

        else {
            retString.append("--");
        }
        return retString.toString();
    }

    @Override
    public String getReservedUserSizePercent() {
        final TPDVolume vv = (TPDVolume) super.apiObject;
        final StringBuilder retString = new StringBuilder();
        final TPDVolumeSpace userSpace = vv.getUserSpace();
        Long reservedSize = 0L;

        if (!vv.isVirtualCopy() && userSpace != null) {
            reservedSize = userSpace.getTotal();
            if (reservedSize == -1) {
                retString.append("--");
            } else {

                // Both totals are in raw units, so the ratio does not depend on the unit: 50
                // reserved of 200 virtual gives 50*100.0F/200 = 25.0, shown as "25.0". Because the
                // arithmetic is float, a virtual total of 0 gives Infinity or NaN rather than an
                // exception.
                final Float perc = reservedSize * 100.0F / vv.getVirtualSpace().getTotal();
                retString.append(perc.toString());
            }
        }

        else {
            retString.append("--");
        }
        return retString.toString();
    }

    @Override
    public String getSystemName() {
        return systemName;
    }

    @Override
    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    @Override
    public String getSystemWWN() {
        return systemWWN;
    }

    @Override
    public void setSystemWWN(String systemWWN) {
        this.systemWWN = systemWWN;
    }

    @Override
    public String getReservedCopySize() {
        Long reservedCopySize = 0L;
        final TPDVolume vv = (TPDVolume) super.apiObject;
        final StringBuilder retString = new StringBuilder();
        final TPDVolumeSpace snapSpace = vv.getSnapSpace();

        // Mirrors getReservedUserSize, but reads the snapshot space instead of the user space.
        if (!vv.isVirtualCopy() && snapSpace != null) {
            reservedCopySize = snapSpace.getTotal();
            if (reservedCopySize == -1) {
                retString.append("--");
            } else {
                final Long reservedSizeInGivenUnit = CapacityUnit.longValueOf(reservedCopySize, CapacityUnit.iB, getCapacityUnit());
                retString.append(reservedSizeInGivenUnit.toString());
            }

        }

        else {
            retString.append("--");
        }
        return retString.toString();
    }

    @Override
    public String getReservedCopySizePercent() {

        final TPDVolume vv = (TPDVolume) super.apiObject;
        final StringBuilder retString = new StringBuilder();
        final TPDVolumeSpace snapSpace = vv.getSnapSpace();
        Long reservedCopySize = 0L;

        if (!vv.isVirtualCopy() && snapSpace != null) {
            reservedCopySize = snapSpace.getTotal();
            if (reservedCopySize == -1) {
                retString.append("--");
            } else {

                // Same float percentage as getReservedUserSizePercent, with snapshot space as the
                // numerator.
                final Float perc = reservedCopySize * 100.0F / vv.getVirtualSpace().getTotal();
                retString.append(perc.toString());
            }
        }

        else {
            retString.append("--");
        }
        return retString.toString();
    }

    @Override
    public Integer getExportedTo() throws BaseException {

        TPDExported exported = null;
        try {
            // Asks the provisioning manager for the hosts and host sets that the volume is
            // exported to.
            exported = TPDApi.getInstance().getProvisioningManager().getExportedHostsAndSets((TPDVolume) super.apiObject);
        } catch (final TPDException e) {
            throw new BaseException(e);
        }
        // A null or empty object list counts as 0 exports. Otherwise the count is the list size,
        // with each host or set counted once per entry.
        if (exported.getObjects() == null || exported.getObjects().isEmpty()) {
            return 0;
        } else {
            return exported.getObjects().size();
        }
    }
}
