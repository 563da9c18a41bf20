/*
 * Maps each QoS rule target type to the lowercase text its toString returns; SYSTEM's text is
 * "sys".
 */
package com.hp.tpd.performancereports.logic.constants;

/*
 * Target types of a QoS rule.
 */
public enum QoSRuleType {

    VV("vv"), VVSET("vvset"), DOMAIN("domain"), SYSTEM("sys");

    private final String value;

    private QoSRuleType(final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

}
