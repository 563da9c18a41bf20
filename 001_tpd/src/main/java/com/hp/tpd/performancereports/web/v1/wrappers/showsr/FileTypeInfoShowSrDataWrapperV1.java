/*
 * Holds one file-type row of a showsr report as raw strings and turns them into display values: a
 * localized type label, calendars in the array's time zone for the earliest and estimated end
 * times, and an age in whole days. Setters fill the fields, and the array passed to the
 * one-argument constructor supplies the time zone. Equality and hashing cover all seven fields,
 * and ordering compares the resulting hash codes.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.showsr;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.web.v1.model.showsr.FileTypeInfoShowSrDataV1;
import com.hp.tpd.share.dates.LocalizedCalendar;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.tpd.inform.data.array.TPDStorageArray;

import java.util.GregorianCalendar;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FileTypeInfoShowSrDataWrapperV1 extends BaseGetWrapper<FileTypeInfoShowSrDataWrapperV1> implements FileTypeInfoShowSrDataV1 {
    /**
     * Raw type code; getType only uses it to build a lookup key and never returns it unchanged.
     */
    private String type;
    private String usedPercentage;
    private String usedSpace;
    /**
     * Epoch milliseconds kept as text; it must hold a whole number because it is read with
     * Long.parseLong.
     */
    private String earliestDate;
    /**
     * Epoch milliseconds kept as text, but it is read through Double, so decimal or exponent forms
     * are accepted.
     */
    private String endEstimateDate;
    private String count;
    /**
     * Only the one-argument constructor sets this, and both calendar getters read its time zone
     * once their date field is non-null.
     */
    private TPDStorageArray storageArray;

    public FileTypeInfoShowSrDataWrapperV1() {
    }

    public FileTypeInfoShowSrDataWrapperV1(TPDStorageArray storageArray) {
        this.storageArray = storageArray;
    }

    /**
     * Builds the key by appending the type to a fixed prefix, so type "abc" looks up
     * "PerformanceReports.Showsr.FileTypeInfoType.abc", and passes the raw type as the second
     * argument.
     */
    public String getType() {
        if (type == null){
            return null;
        } else {
            StringBuilder typeBuilder = new StringBuilder()
                    .append("PerformanceReports.Showsr.FileTypeInfoType.")
                    .append(type);
            return PerformanceReportsUtil.getLocalizedString(typeBuilder.toString(), type);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsedPercentage() {
        return usedPercentage;
    }

    public void setUsedPercentage(String usedPercentage) {
        this.usedPercentage = usedPercentage;
    }

    public String getUsedSpace() {
        return usedSpace;
    }

    public void setUsedSpace(String usedSpace) {
        this.usedSpace = usedSpace;
    }

    public String getEarliestDate() {
        return earliestDate;
    }

    public void setEarliestDate(String earliestDate) {
        this.earliestDate = earliestDate;
    }

    public String getEndEstimateDate() {
        return endEstimateDate;
    }

    public void setEndEstimateDate(String endEstimateDate) {
        this.endEstimateDate = endEstimateDate;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Get the localized calendar time for earliest time in milliseconds.
     * localized by timezone of arrays
     *
     * @return null if earliestDate is null.
     */
    public LocalizedCalendar getEarliestTimeInCalender() {
        if (earliestDate == null) {
            return null;
        } else {
            // The calendar is set from an absolute instant, so only the array time zone attached
            // afterwards changes how it is shown.
            LocalizedCalendar localizedCalendar = new LocalizedCalendar(new GregorianCalendar());
            // Text that is not an integer, such as "1.5E12", throws NumberFormatException here.
            localizedCalendar.getCalendar().setTimeInMillis(Long.parseLong(earliestDate));
            localizedCalendar.setArrayTimeZone(storageArray.getTimeZone());
            return localizedCalendar;
        }
    }

    /**
     * Get the localized calendar time for end estimate time in milliseconds.
     * localized by timezone of arrays
     *
     * @return null if endEstimateDate is null.
     */
    public LocalizedCalendar getEndEstimateTimeInCalender() {
        if (endEstimateDate == null) {
            return null;
        } else {
            LocalizedCalendar localizedCalendar = new LocalizedCalendar(new GregorianCalendar());
            // Parsing as double and then truncating accepts "1.5E12" as 1500000000000 and turns
            // "123.9" into 123.
            long fileTypeEndEstimate = Double.valueOf(endEstimateDate).longValue();
            localizedCalendar.getCalendar().setTimeInMillis(fileTypeEndEstimate);
            localizedCalendar.setArrayTimeZone(storageArray.getTimeZone());
            return localizedCalendar;
        }
    }

    /**
     * Get the days count of retention period.
     *
     * @return null if earliestDate is null
     */

    public String getRetentionPeriod() {
        if (earliestDate == null) {
            return null;
        } else {
            // Elapsed milliseconds divided by 86,400,000 per day with long division, so 36 hours
            // ago gives 129,600,000 / 86,400,000 = 1, and an earliestDate in the future yields
            // zero or a negative count.
            return String.valueOf((System.currentTimeMillis() - Long.parseLong(earliestDate)) / (1000 * 60 * 60 * 24));
        }
    }


    @Override
    public int hashCode() {
        return Objects.hash(type, usedPercentage, usedSpace, earliestDate, endEstimateDate, count, storageArray);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        final FileTypeInfoShowSrDataWrapperV1 that = (FileTypeInfoShowSrDataWrapperV1) obj;

        return new EqualsBuilder()
                .append(type, that.type)
                .append(usedPercentage, that.usedPercentage)
                .append(usedSpace, that.usedSpace)
                .append(earliestDate, that.earliestDate)
                .append(endEstimateDate, that.endEstimateDate)
                .append(count, that.count)
                .append(storageArray, that.storageArray)
                .isEquals();

    }

    @Override
    public int compareTo(FileTypeInfoShowSrDataWrapperV1 o) {
        // Equal objects compare as 0, but unequal objects with the same hash also compare as 0.
        return Integer.compare(this.hashCode(), o.hashCode());
    }

}
