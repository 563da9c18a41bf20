/*
 * Names the two kinds of port statistics record, each carrying a lowercase key, and maps a
 * constant name back to its enum.
 */
package com.hp.tpd.performancereports.logic.constants;

public enum PortStatsRecordType {
    CONTROL("control"), DATA("data");

    private String statTypeKey;

    PortStatsRecordType(final String statTypeKey) {
        this.statTypeKey = statTypeKey;
    }

    public String getStatTypeKey() {
        return statTypeKey;
    }

    /**
     * Matches the constant name, not the key: "DATA" gives DATA, while "data" or null gives null.
     */
    public static PortStatsRecordType toEnum(final String statsTypeName) {
        PortStatsRecordType statType = null;
        for (PortStatsRecordType statTypeEnum : PortStatsRecordType.values()) {
            if (statTypeEnum.name().equals(statsTypeName)) {
                statType = statTypeEnum;
                break;
            }
        }
        return statType;
    }
}
