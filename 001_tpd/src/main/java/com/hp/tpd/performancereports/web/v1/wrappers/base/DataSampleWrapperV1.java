/*
 * Holds one metric sample: a value keyed either by a timestamp or by a sample name. The
 * constructors that take a DecimalFormat round the value by writing it with that format and
 * parsing the text back, so it keeps only the digits the format shows. Equality and hashing cover
 * all three fields, and ordering compares their combined hash.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * One sample of a metric, keyed by a timestamp or by a sample name. A value given with a format
 * is stored rounded as that format writes it.
 */
public class DataSampleWrapperV1 extends BaseGetWrapper<DataSampleWrapperV1> implements DataSampleV1 {

    private Long timestamp;
    private Double value;
    private String sample;

    public DataSampleWrapperV1() {
    }

    /**
     * The primitive value is boxed, so a sample built here never has a null value; sample stays
     * null.
     */
    public DataSampleWrapperV1(Long timestamp, double value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public DataSampleWrapperV1(Long timestamp, Double value, DecimalFormat formatter) {
        this.timestamp = timestamp;
        this.value = format(value, formatter);
    }

    public DataSampleWrapperV1(String sample, Double value, DecimalFormat formatter) {
        this.sample = sample;
        this.value = format(value, formatter);
    }

    /**
     * A null value stays null.
     */
    private static Double format(Double value, DecimalFormat formatter) {
        if (value == null) {
            return null;
        }
        try {
            // With pattern "0.00", 3.14159 is written as "3.14" and parsed back as 3.14, and the
            // format's rounding mode decides halves. A non-null value needs a non-null formatter.
            return formatter.parse(formatter.format(value)).doubleValue();
        } catch (ParseException e) {
            // If the written text cannot be parsed back, the value is kept unrounded.
            return value;
        }
    }

    @Override
    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Double getValue() {
        return value;
    }

    @Override
    public void setValue(Double value) {
        this.value = value;
    }

    @Override
    public String getSample() {
        return sample;
    }

    @Override
    public void setSample(String sample) {
        this.sample = sample;
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, value, sample);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final DataSampleWrapperV1 rhs = (DataSampleWrapperV1) obj;
        return new EqualsBuilder().append(timestamp, rhs.timestamp).append(value, rhs.value)
                .append(sample, rhs.sample).isEquals();
    }

    /**
     * Orders by the combined hash of timestamp, value and sample, so the result does not follow
     * time order.
     */
    @Override
    public int compareTo(DataSampleWrapperV1 o) {
        return Integer.compare(hashCode(), o.hashCode());
    }
}
