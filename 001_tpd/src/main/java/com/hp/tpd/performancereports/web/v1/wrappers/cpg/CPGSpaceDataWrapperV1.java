/*
 * Holds the time series of space samples for one CPG in a REST response, with one list per measure
 * such as admin, user and snapshot used and free space, growth space, reduction ratios and a
 * forecast of total used space. Code outside this class fills it through the setters, and the REST
 * layer reads it back through the getters. equals and hashCode both cover all 24 lists, and equals
 * also takes in the base class state. compareTo orders wrappers by hash value rather than by any
 * sample content.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.cpg;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.cpg.CPGSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseSpaceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Wrapper class that holds the CPG space data samples for the REST
 * representation.
 */
public class CPGSpaceDataWrapperV1 extends BaseSpaceDataWrapperV1 implements
        CPGSpaceDataV1 {
	
    /**
     * Each series stays null until its setter is called, and a null series is a valid state that
     * equals and hashCode handle.
     */
    private List<DataSampleV1> adminUsed = null;
    private List<DataSampleV1> adminFree = null;
    private List<DataSampleV1> userUsed = null;
    private List<DataSampleV1> userFree = null;
    private List<DataSampleV1> totalUsed = null;
    private List<DataSampleV1> snapUsed = null;
    private List<DataSampleV1> snapFree = null;
    private List<DataSampleV1> adminTotal = null;
    private List<DataSampleV1> userTotal = null;
    private List<DataSampleV1> total = null;
    private List<DataSampleV1> totalFree = null;
    private List<DataSampleV1> snapTotal = null;
    private List<DataSampleV1> growthSpace = null;
    private List<DataSampleV1> compactionRatio = null;
    private List<DataSampleV1> dedupRatio = null;
    private List<DataSampleV1> overProvRatio = null;
    private List<DataSampleV1> compressionRatio = null;
    private List<DataSampleV1> privateBase = null;
    private List<DataSampleV1> privateSnap = null;
    private List<DataSampleV1> shared = null;
    private List<DataSampleV1> free = null;
    private List<DataSampleV1> dataReduce = null;
    private List<DataSampleV1> totalSpace = null;
    private List<DataSampleV1> totalUsedForecast = null;
    
    /**
     * The getters return the stored list itself, so a caller that changes it changes this
     * wrapper's state, including its hash.
     */
    @Override
    public List<DataSampleV1> getAdmUsedSamples() {
        return adminUsed;
    }

    /**
     * The setters keep the caller's list reference as given, and passing null clears the series.
     */
    @Override
    public void setAdmUsedSamples( List<DataSampleV1> adminUsed ) {
        this.adminUsed = adminUsed;
    }

    @Override
    public List<DataSampleV1> getAdmFreeSamples() {
        return adminFree;
    }

    @Override
    public void setAdmFreeSamples( List<DataSampleV1> adminFree ) {
        this.adminFree = adminFree;
    }

    @Override
    public List<DataSampleV1> getAdminSamples() {
        return adminTotal;
    }

    @Override
    public void setAdminSamples( List<DataSampleV1> adminTotal ) {
        this.adminTotal = adminTotal;
    }

    @Override
    public List<DataSampleV1> getUsrUsedSamples() {
        return userUsed;
    }

    @Override
    public void setUsrUsedSamples( List<DataSampleV1> userUsed ) {
        this.userUsed = userUsed;
    }

    @Override
    public List<DataSampleV1> getUsrFreeSamples() {
        return userFree;
    }

    @Override
    public void setUsrFreeSamples( List<DataSampleV1> userFree ) {
        this.userFree = userFree;
    }

    @Override
    public List<DataSampleV1> getUserSamples() {
        return userTotal;
    }

    @Override
    public void setUserSamples( List<DataSampleV1> userTotal ) {
        this.userTotal = userTotal;
    }

    @Override
    public List<DataSampleV1> getTotalSamples() {
        return total;
    }

    @Override
    public void setTotalSamples( List<DataSampleV1> total ) {
        this.total = total;
    }

    @Override
    public List<DataSampleV1> getTotalFreeSamples() {
        return totalFree;
    }

    @Override
    public void setTotalFreeSamples( List<DataSampleV1> totalFree ) {
        this.totalFree = totalFree;
    }

    @Override
    public List<DataSampleV1> getTotalUsedSamples() {
        return totalUsed;
    }

    @Override
    public void setTotalUsedSamples( List<DataSampleV1> totalUsed ) {
        this.totalUsed = totalUsed;
    }

    @Override
    public List<DataSampleV1> getSnapUsedSamples() {
        return snapUsed;
    }

    @Override
    public void setSnapUsedSamples( List<DataSampleV1> snapUsed ) {
        this.snapUsed = snapUsed;
    }

    @Override
    public List<DataSampleV1> getSnapFreeSamples() {
        return snapFree;
    }

    @Override
    public void setSnapFreeSamples( List<DataSampleV1> snapFree ) {
        this.snapFree = snapFree;
    }

    @Override
    public List<DataSampleV1> getSnapSamples() {
        return snapTotal;
    }

    @Override
    public void setSnapSamples( List<DataSampleV1> snapTotal ) {
        this.snapTotal = snapTotal;
    }

    /**
     * The abbreviated accessor names such as Grwth, Adm and Usr map to fields with fuller names,
     * here growthSpace.
     */
    @Override
    public List<DataSampleV1> getGrwthAvailSamples() {
        return growthSpace;
    }

    @Override
    public void setGrwthAvailSamples( List<DataSampleV1> growthSpace ) {
        this.growthSpace = growthSpace;
    }
    
    @Override
    public List<DataSampleV1> getCompactionRatioSamples() {
        return compactionRatio;
    }

    @Override
    public void setCompactionRatioSamples( List<DataSampleV1> compactionRatio ) {
        this.compactionRatio = compactionRatio;
    }

    @Override
    public List<DataSampleV1> getDedupRatioSamples() {
        return dedupRatio;
    }

    @Override
    public void setDedupRatioSamples( List<DataSampleV1> dedupRatio ) {
        this.dedupRatio = dedupRatio;
    }
    
    @Override
    public List<DataSampleV1> getOverProvRatioSamples() {
        return overProvRatio;
    }
    
    @Override
    public void setOverProvRatioSamples( List<DataSampleV1> overProvRatio ) {
        this.overProvRatio = overProvRatio;
    }

    /**
     * The hash is built from the contents of the lists, so editing a list after the wrapper goes
     * into a hash-based collection can leave it impossible to find there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(adminUsed, adminFree, userUsed, userFree, totalUsed, snapUsed, snapFree, adminTotal, userTotal, total, totalFree, snapTotal, growthSpace, compactionRatio, dedupRatio, overProvRatio, compressionRatio, privateSnap, privateBase, shared, free, dataReduce, totalSpace, totalUsedForecast);
    }
    
    @Override
    public boolean equals(Object o) {
        // A null argument is rejected before the cast below.
        if(o == null)
            return false;
        
        if(o == this)
            return true;
        
        // The comparison uses exact class, not instanceof, so a subclass instance never equals a
        // plain CPGSpaceDataWrapperV1 even when every series matches.
        if(o.getClass() != this.getClass()) {
            return false;
        }
        
        CPGSpaceDataWrapperV1 that = (CPGSpaceDataWrapperV1) o;
        
        // Two lists match when List.equals holds, which means the same elements in the same order,
        // and two null series count as equal.
        return new EqualsBuilder()
            .appendSuper(super.equals(o))
            .append(this.adminUsed, that.adminUsed)
            .append(this.adminFree, that.adminFree)
            .append(this.userUsed, that.userUsed)
            .append(this.userFree, that.userFree)
            .append(this.totalUsed, that.totalUsed)
            .append(this.snapUsed, that.snapUsed)
            .append(this.snapFree, that.snapFree)
            .append(this.adminTotal, that.adminTotal)
            .append(this.userTotal, that.userTotal)
            .append(this.total, that.total)
            .append(this.totalFree, that.totalFree)
            .append(this.snapTotal, that.snapTotal)
            .append(this.growthSpace, that.growthSpace)
            .append(this.compactionRatio, that.compactionRatio)
            .append(this.dedupRatio, that.dedupRatio)
            .append(this.overProvRatio, that.overProvRatio)
            .append(this.compressionRatio, that.compressionRatio)
            .append(this.privateBase, that.privateBase)
            .append(this.privateSnap, that.privateSnap)
            .append(this.shared, that.shared)
            .append(this.free, that.free)
            .append(this.dataReduce, that.dataReduce)
            .append(this.totalSpace, that.totalSpace)
            .append(this.totalUsedForecast, that.totalUsedForecast)
            .isEquals();
    }
    
    @Override
    public int compareTo(BaseSpaceDataWrapperV1 o) {
        // The argument must be a CPGSpaceDataWrapperV1, or the cast throws ClassCastException.
        // Because only hash values are compared, two wrappers with different samples but colliding
        // hashes compare as 0.
        return Integer.compare(this.hashCode(), ((CPGSpaceDataWrapperV1) o).hashCode());
    }

    @Override
    public List<DataSampleV1> getCompressionRatioSamples() {
        return compressionRatio;
    }

    /**
     * compressionRatio and the fields below it are declared with the others but have their
     * accessors here, and all of them are still part of hashCode and equals.
     */
    @Override
    public void setCompressionRatioSamples(
            List<DataSampleV1> compressionRatio) {
        this.compressionRatio = compressionRatio;
    }

	/**
	 * Any new series field has to be added to both the Objects.hash call and the EqualsBuilder
	 * chain, or equal wrappers could end up with different hashes.
	 */
	@Override
	public List<DataSampleV1> getPrivateBaseSamples() {
		return privateBase;
	}

	@Override
	public void setPrivateBaseSamples(List<DataSampleV1> privateBase) {
		this.privateBase = privateBase;
	}

	@Override
	public List<DataSampleV1> getPrivateSnapSamples() {
		return privateSnap;
	}

	@Override
	public void setPrivateSnapSamples(List<DataSampleV1> privateSnap) {
		this.privateSnap = privateSnap;
	}

	@Override
	public List<DataSampleV1> getSharedSamples() {
		return shared;
	}

	@Override
	public void setSharedSamples(List<DataSampleV1> shared) {
		this.shared = shared;		
	}

	@Override
	public List<DataSampleV1> getFreeSamples() {
		return free;
	}

	@Override
	public void setFreeSamples(List<DataSampleV1> free) {
		this.free = free;		
	}

	@Override
	public List<DataSampleV1> getDataReduceSamples() {
		return dataReduce;
	}

	@Override
	public void setDataReduceSamples(List<DataSampleV1> dataReduce) {
		this.dataReduce = dataReduce;		
	}

	/**
	 * totalSpace is a separate field from total, so the two series are stored and compared
	 * independently.
	 */
	@Override
	public List<DataSampleV1> getTotalSpaceSamples() {
		return totalSpace;
	}

	@Override
	public void setTotalSpaceSamples(List<DataSampleV1> totalSpace) {
		this.totalSpace = totalSpace;
	}

	/**
	 * Unlike the other accessors, this pair has no Samples suffix, so it must keep this exact name
	 * to match the CPGSpaceDataV1 interface.
	 */
	@Override
	public List<DataSampleV1> getTotalUsedForecast() {
		return totalUsedForecast;
	}

	/**
	 * Like the other setters, this stores the given reference, and null means no forecast series.
	 */
	@Override
	public void setTotalUsedForecast(List<DataSampleV1> totalUsedForecast) {
		this.totalUsedForecast = totalUsedForecast;
		
	}
}
