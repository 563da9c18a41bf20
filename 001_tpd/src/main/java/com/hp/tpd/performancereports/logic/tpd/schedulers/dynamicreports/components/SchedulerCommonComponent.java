/*
 * Provides a single, lazily created instance of the base component that uses its PDF and CSV
 * dispatch unchanged.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components;

public class SchedulerCommonComponent extends SchedulerBaseComponent {
    private static SchedulerCommonComponent instance = null;

    public static SchedulerCommonComponent getInstance() {
        if (instance == null) {
            instance = new SchedulerCommonComponent();
        }
        return instance;
    }

}
