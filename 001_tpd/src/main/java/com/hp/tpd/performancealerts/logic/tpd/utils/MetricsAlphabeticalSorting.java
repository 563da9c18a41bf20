/*
 * Orders alert metric metadata by localized text using String.compareTo, so the ordering is
 * case-sensitive and follows UTF-16 code units.
 */
package com.hp.tpd.performancealerts.logic.tpd.utils;

import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;

import java.util.Comparator;

public class MetricsAlphabeticalSorting implements Comparator<AlertMetricLocalizedMetadataV1> {

    @Override
    public int compare(AlertMetricLocalizedMetadataV1 o1, AlertMetricLocalizedMetadataV1 o2) {
        return o1.getLocalizedText().compareTo(o2.getLocalizedText());
    }
}
