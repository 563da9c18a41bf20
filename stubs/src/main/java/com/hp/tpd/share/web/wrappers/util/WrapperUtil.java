// Stand-in for the host web framework: display texts and conversions shared by the REST model wrappers.
package com.hp.tpd.share.web.wrappers.util;

import com.hp.tpd.share.web.wrappers.base.AtlasState;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.tpd.inform.data.base.TPDDevType;
import com.tpd.inform.data.base.TPDXlatType;
import com.tpd.inform.data.objset.TPDObjectSetType;
import com.tpd.inform.data.provisioning.TPDRaid;
import com.tpd.inform.data.provisioning.TPDTpType;
import com.tpd.inform.data.provisioning.TPDVolume;

public final class WrapperUtil {

    private WrapperUtil() {
    }

    public static AtlasState getAtlasStatus(final OverallState state) {
        return state == null ? AtlasState.UNKNOWN : AtlasState.valueOf(state.name());
    }

    /** "RAID 0", "RAID 1", ...; "Unknown" otherwise. */
    public static String getFriendlyRaidText(final TPDRaid raid) {
        return raid == null || raid == TPDRaid.UNKNOWN ? "Unknown" : "RAID " + raid.name().substring(1);
    }

    public static String getFriendlyDeviceTypeText(final TPDDevType type) {
        if (type == null) {
            return "Unknown";
        }
        switch (type) {
            case FC:
                return "Fast Class";
            case NL:
                return "Nearline";
            case SSD:
                return "SSD";
            default:
                return "Unknown";
        }
    }

    /** Such as "RAID 6 Fast Class". */
    public static String getRaidAndDeviceType(final TPDRaid raid, final TPDDevType type) {
        return getFriendlyRaidText(raid) + " " + getFriendlyDeviceTypeText(type);
    }

    /** Full (base or copy), Thin, Deduplicated or Peer. */
    public static String getFriendlyProvisioningTypeText(final TPDVolume volume) {
        final TPDTpType type = volume.getTpType();
        if (type == null) {
            return "Unknown";
        }
        switch (type) {
            case BASE:
            case CPVV:
                return "Full";
            case TPVV:
                return "Thin";
            case DEDUP:
            case DDS:
                return "Deduplicated";
            default:
                return "Peer";
        }
    }

    /** The role's description as the array gives it. */
    public static String getRCGroupRole(final TPDXlatType role) {
        return role == null ? null : role.getDescription();
    }

    /** The object-set type as the REST services name it: "volume" or "host". */
    public static String getObjectSetType(final TPDObjectSetType type) {
        return type.name().toLowerCase();
    }

    /** A byte count in the unit given. */
    public static Double getValueScaledAsDouble(final long bytes, final CapacityUnit unit) {
        return CapacityUnit.iB.convert(bytes, unit).doubleValue();
    }
}
