package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.ao.RegionIODensityReportTemplateCreateV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Wrapper for Create REGION IO DENSITY Report Template business object.
 * 
 */
public class RegionIODensityReportTemplateCreateWrapperV1 extends AOReportTemplateCreateWrapperV1
		implements RegionIODensityReportTemplateCreateV1 {

    /**
     * Holds the values posted when a region IO density template is created. The setters store
     * whatever they get, so any field may be null. Boxed Booleans keep "not sent" (null) apart
     * from false.
     */
    private String chartDetail;
    private Boolean isCumulative;
    private Boolean withVV;
    private Boolean isObjectSelectionByAO;
    private String cpgNames;
    private Boolean readWrite;


    private String selectedVVObjectSelectionOption;
    private String selectedVVUIDs;

    /**
     * Gets the chart detail.
     *
     * @return the chart detail
     */
    @Override
    public String getChartDetail() {
        return this.chartDetail;
    }

    /**
     * Sets the chart detail.
     *
     * @param chartDetail
     *            the new chart detail
     */
    @Override
    public void setChartDetail(String chartDetail) {
        this.chartDetail = chartDetail;
    }

    /**
     * Gets the cumulative statistics.
     *
     * @return true, if cumulative statistics
     */
    @Override
    public Boolean getCumulative() {
        return this.isCumulative;
    }

    /**
     * Sets the cumulative statistics.
     *
     * @param isCumulative
     *            the new cumulative statistics
     */
    @Override
    public void setCumulative(Boolean isCumulative) {
        this.isCumulative = isCumulative;
    }

    /**
     * Gets the with VV.
     *
     * @return the with VV
     */
    @Override
    public Boolean getWithVV() {
        return this.withVV;
    }

    /**
     * Sets the with VV.
     *
     * @param withVV
     *            the new with VV flag
     */
    @Override
    public void setWithVV(Boolean withVV) {
        this.withVV = withVV;
    }

    /**
     * Gets the object selection by AO.
     *
     * @return true if object selection by AO is selected
     */
    @Override
    public Boolean getObjectSelectionByAO() {
        return this.isObjectSelectionByAO;
    }

    /**
     * Sets the object selection by AO.
     *
     * @param isObjectSelectionByAO
     *            true if object selection by AO is selected
     */
    @Override
    public void setObjectSelectionByAO(Boolean isObjectSelectionByAO) {
        this.isObjectSelectionByAO = isObjectSelectionByAO;
    }

    /**
     * Gets the selected cpg names.
     *
     * @return the comma seperated cpg names
     */
    @Override
    public String getSelectedCpgNames() {
        return this.cpgNames;
    }

    /**
     * Sets the selectedCpgNames.
     *
     * @param cpgNamesArray
     *            the comma seperated cpg names
     */
    @Override
    public void setSelectedCpgNames(String cpgNamesArray) {
        // The comma separated names are stored as one string exactly as given; no splitting or
        // trimming happens here.
        this.cpgNames = cpgNamesArray;
    }

    /**
     * Gets the read write.
     *
     * @return true if read and write is selected
     */
    @Override
    public Boolean getReadWrite() {
        return this.readWrite;
    }

    /**
     * Sets the read write.
     *
     * @param readWrite
     *            true if read and write is selected
     */
    @Override
    public void setReadWrite(Boolean readWrite) {
        this.readWrite = readWrite;
    }

    /** {@inheritDoc} */
    @Override
    public String getSelectedVVObjectSelectionOption() {
        return selectedVVObjectSelectionOption;
    }

    /**{@inheritDoc} */
    @Override
    public void setSelectedVVObjectSelectionOption(String selectedVVObjectSelectionOption) {
        this.selectedVVObjectSelectionOption = selectedVVObjectSelectionOption;
    }

    /**{@inheritDoc} */
    @Override
    public String getSelectedVVUIDs() {
        return selectedVVUIDs;
    }

    /**{@inheritDoc} */
    @Override
    public void setSelectedVVUIDs(String selectedVVUIDs) {
        this.selectedVVUIDs = selectedVVUIDs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
		// The hash covers the superclass state plus every field below, the same set that equals
		// compares, so equal wrappers hash alike. A new field must be added to both methods.
		return Objects.hash(super.hashCode(), chartDetail, isCumulative, withVV, isObjectSelectionByAO, cpgNames,
				readWrite, selectedVVObjectSelectionOption, selectedVVUIDs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // This needs an exact class match rather than instanceof, so a subclass instance never
        // equals this one and equals stays symmetric.
        if (o.getClass() != getClass()) {
            return false;
        }
        RegionIODensityReportTemplateCreateWrapperV1 that = (RegionIODensityReportTemplateCreateWrapperV1) o;
		// appendSuper folds in the base template comparison first. EqualsBuilder treats two nulls
		// as equal and null against non-null as unequal.
		return new EqualsBuilder().appendSuper(super.equals(o)).append(chartDetail, that.chartDetail)
                .append(isCumulative, that.isCumulative).append(withVV, that.withVV)
                .append(isObjectSelectionByAO, that.isObjectSelectionByAO).append(cpgNames, that.cpgNames)
                .append(readWrite, that.readWrite)
				.append(selectedVVObjectSelectionOption, that.selectedVVObjectSelectionOption)
				.append(selectedVVUIDs, that.selectedVVUIDs).isEquals();
    }
}
