/*
 * Carries a localized metric entry for alerts: the key, text and selection flag from its parent,
 * plus a description and a flag marking a delta metric. The constructor copies key and text from
 * another localized entry. equals, hashCode and compareTo each layer these two extra fields over
 * the parent's fields.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.base;

import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.apache.commons.lang3.builder.EqualsBuilder;

public class AlertMetricLocalizedMetadataWrapperV1  extends LocalizedMetadataWrapperV2 implements AlertMetricLocalizedMetadataV1 {

    private String description;
    private boolean isDeltaMetric;

    /**
     * localizedMetadata must not be null, since the parent constructor reads its key and text;
     * selection starts as false.
     */
    public AlertMetricLocalizedMetadataWrapperV1(LocalizedMetadataV1 localizedMetadata, String description, boolean isDeltaMetric) {
        super(localizedMetadata);
        this.description = description;
        this.isDeltaMetric = isDeltaMetric;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean getIsDeltaMetric() {
        return isDeltaMetric;
    }

    @Override
    public void setIsDeltaMetric(boolean isDeltaMetric) {
        this.isDeltaMetric = isDeltaMetric;
    }

    @Override
    public int compareTo(LocalizedMetadataWrapperV1 obj) {
        CompareToBuilder builder = new CompareToBuilder()
                .append(getKey(), obj.getKey())
                .append(getLocalizedText(), obj.getLocalizedText());
        if (obj instanceof AlertMetricLocalizedMetadataWrapperV1) {
            AlertMetricLocalizedMetadataWrapperV1 rhs = (AlertMetricLocalizedMetadataWrapperV1) obj;
            builder.append(getSelection(), rhs.getSelection())
                    .append(this.description, rhs.description)
                    .append(this.isDeltaMetric, rhs.isDeltaMetric);
        }
        return builder.toComparison();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one even when
        // its fields match.
        if (obj.getClass() != getClass()) {
            return false;
        }
        AlertMetricLocalizedMetadataWrapperV1 rhs = (AlertMetricLocalizedMetadataWrapperV1) obj;
        return new EqualsBuilder()
                .appendSuper(super.equals(obj))
                .append(this.description, rhs.description)
                .append(this.isDeltaMetric, rhs.isDeltaMetric)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                super.hashCode(),
                this.description,
                this.isDeltaMetric);
    }
}
