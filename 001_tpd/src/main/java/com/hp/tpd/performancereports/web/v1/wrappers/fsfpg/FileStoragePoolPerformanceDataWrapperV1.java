/*
 * Presents one file storage pool to the performance reports as flat String fields: identity,
 * health and mount state, capacity figures with separate Bytes variants, file counts, volume and
 * host lists, node placement and a comment. Setters fill these fields, and they take part in
 * equals and hashCode together with the state of the parent FilterDataWrapperV1. The two
 * quoted-text getters work differently: they read the pool object kept in the parent's apiObject,
 * not these fields, and render the names as quoted, comma-separated text. Numbers stay Strings
 * throughout, so no parsing or unit conversion happens here.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fsfpg;

import com.google.common.base.Objects;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.FileStoragePoolPerformanceV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterDataWrapperV1;
import com.tpd.inform.data.file.TPDFileStoragePool;

import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * The parent supplies apiObject, which getVvsWithEscapedQuotes and getCpgsWithEscapedQuotes cast
 * to TPDFileStoragePool. Every other getter reads only this class's own fields.
 */
public class FileStoragePoolPerformanceDataWrapperV1 extends FilterDataWrapperV1 implements FileStoragePoolPerformanceV1 {

    private String uuid;

    private String fspNum;

    private String healthState;

    private String mountpath;

    private String mountState;

    private String generation;

    private String creationTime;

    private String capacity;

    private String freeCapacity;

    private String availCapacity;

    private String usedCapacity;

    /**
     * This field backs getUsedCapacityPct and setUsedCapacityPct. Its name differs from the
     * accessor name, so search for both when tracing the value.
     */
    private String capacityUsedPct;

    /**
     * The Bytes fields are set on their own, apart from capacity, freeCapacity, availCapacity and
     * usedCapacity. Nothing here keeps the two sets consistent with each other.
     */
    private String capacityBytes;

    private String freeCapacityBytes;

    private String availCapacityBytes;

    private String usedCapacityBytes;

    private String maxFiles;

    private String freeFiles;

    private String filesUsed;

    private String filesUsedPct;

    /**
     * This list is only stored and compared. getVvsWithEscapedQuotes takes its names from
     * apiObject, so setting this field does not change that getter's output.
     */
    private List<String> vvs;

    /**
     * getCpgsWithEscapedQuotes likewise reads the default CPG name from apiObject rather than from
     * this field.
     */
    private String defaultCpg;

    private List<String> hosts;

    private String primaryNode;

    private String currentNode;

    private String alternateNode;

    private String comment;

    private String fspName;

    public FileStoragePoolPerformanceDataWrapperV1() {
        super();
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getFspNum() {
        return fspNum;
    }

    public void setFspNum(String fspNum) {
        this.fspNum = fspNum;
    }

    @Override
    public String getHealthState() {
        return healthState;
    }

    public void setHealthState(String healthState) {
        this.healthState = healthState;
    }

    @Override
    public String getMountpath() {
        return mountpath;
    }

    public void setMountpath(String mountpath) {
        this.mountpath = mountpath;
    }

    @Override
    public String getMountState() {
        return mountState;
    }

    public void setMountState(String mountState) {
        this.mountState = mountState;
    }

    @Override
    public String getGeneration() {
        return generation;
    }

    public void setGeneration(String generation) {
        this.generation = generation;
    }

    @Override
    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    @Override
    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    @Override
    public String getFreeCapacity() {
        return freeCapacity;
    }

    public void setFreeCapacity(String freeCapacity) {
        this.freeCapacity = freeCapacity;
    }

    @Override
    public String getAvailCapacity() {
        return availCapacity;
    }

    public void setAvailCapacity(String availCapacity) {
        this.availCapacity = availCapacity;
    }

    @Override
    public String getUsedCapacity() {
        return usedCapacity;
    }

    public void setUsedCapacity(String usedCapacity) {
        this.usedCapacity = usedCapacity;
    }

    @Override
    public String getUsedCapacityPct() {
        return capacityUsedPct;
    }

    public void setUsedCapacityPct(String capacityUsedPct) {
        this.capacityUsedPct = capacityUsedPct;
    }

    @Override
    public String getCapacityBytes() {
        return capacityBytes;
    }

    public void setCapacityBytes(String capacityBytes) {
        this.capacityBytes = capacityBytes;
    }

    @Override
    public String getFreeCapacityBytes() {
        return freeCapacityBytes;
    }

    public void setFreeCapacityBytes(String freeCapacityBytes) {
        this.freeCapacityBytes = freeCapacityBytes;
    }

    @Override
    public String getAvailCapacityBytes() {
        return availCapacityBytes;
    }

    public void setAvailCapacityBytes(String availCapacityBytes) {
        this.availCapacityBytes = availCapacityBytes;
    }

    @Override
    public String getUsedCapacityBytes() {
        return usedCapacityBytes;
    }

    public void setUsedCapacityBytes(String usedCapacityBytes) {
        this.usedCapacityBytes = usedCapacityBytes;
    }

    @Override
    public String getMaxFiles() {
        return maxFiles;
    }

    public void setMaxFiles(String maxFiles) {
        this.maxFiles = maxFiles;
    }

    @Override
    public String getFreeFiles() {
        return freeFiles;
    }

    public void setFreeFiles(String freeFiles) {
        this.freeFiles = freeFiles;
    }

    @Override
    public String getFilesUsed() {
        return filesUsed;
    }

    public void setFilesUsed(String filesUsed) {
        this.filesUsed = filesUsed;
    }

    @Override
    public String getFilesUsedPct() {
        return filesUsedPct;
    }

    public void setFilesUsedPct(String filesUsedPct) {
        this.filesUsedPct = filesUsedPct;
    }

    @Override
    public List<String> getVvs() {
        return vvs;
    }

    /**
     * The caller's list is stored as is, so later changes made through that reference change the
     * results of equals and hashCode. The same holds for setHosts.
     */
    public void setVvs(List<String> vvs) {
        this.vvs = vvs;
    }

    @Override
    public String getDefaultCpg() {
        return defaultCpg;
    }

    public void setDefaultCpg(String defaultCpg) {
        this.defaultCpg = defaultCpg;
    }

    @Override
    public List<String> getHosts() {
        return hosts;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    @Override
    public String getPrimaryNode() {
        return primaryNode;
    }

    public void setPrimaryNode(String primaryNode) {
        this.primaryNode = primaryNode;
    }

    @Override
    public String getCurrentNode() {
        return currentNode;
    }

    public void setCurrentNode(String currentNode) {
        this.currentNode = currentNode;
    }

    @Override
    public String getAlternateNode() {
        return alternateNode;
    }

    public void setAlternateNode(String alternateNode) {
        this.alternateNode = alternateNode;
    }

    @Override
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public String getFspName() {
        return fspName;
    }

    public void setFspName(String fspName) {
        this.fspName = fspName;
    }

    /**
     * Takes the names from the parent's apiObject, which must be a non-null TPDFileStoragePool,
     * otherwise the cast or the getVvs call throws. For example, names [v1, v2] give "v1","v2",
     * and a null or empty list gives an empty string.
     */
    @Override
    public String getVvsWithEscapedQuotes() {
        // Wrap each volume name in quotes and join them with commas
        List<String> names = ((TPDFileStoragePool) super.apiObject).getVvs();

        // Null and empty are handled alike, and both paths return a String, so callers never
        // receive null.
        if (names != null && !names.isEmpty()) {
            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < names.size(); i++) {
                sb.append("\"");
                // A null element is appended as the text null, because
                // StringBuilder.append(String) writes that for a null argument.
                sb.append(names.get(i));
                sb.append("\"");

                // A comma goes only between entries: with three names, commas follow indexes 0 and
                // 1 but not 2, so there is never a leading or trailing comma.
                if (i < names.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }

        return "";
    }

    /**
     * Uses the same apiObject with the same type requirement. A name x becomes "x", and a null or
     * empty name gives an empty string, so the result is never null.
     */
    @Override
    public String getCpgsWithEscapedQuotes() {
        // Wrap the default CPG name in quotes
        String name = ((TPDFileStoragePool) super.apiObject).getDefaultCpg();

        if (name != null && !name.isEmpty()) {
            return "\"" + name + "\"";
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Parent state is checked before the cast, so a difference in FilterDataWrapperV1 fields
        // ends the comparison early.
        if (!super.equals(o)) return false;

        FileStoragePoolPerformanceDataWrapperV1 that = (FileStoragePoolPerformanceDataWrapperV1) o;

        // This is the commons-lang EqualsBuilder from org.apache.commons.lang. Each pair compares
        // with equals, two nulls count as equal, and vvs and hosts compare element by element in
        // order.
        return new EqualsBuilder()
                .append(uuid, that.uuid)
                .append(fspNum, that.fspNum)
                .append(healthState, that.healthState)
                .append(mountpath, that.mountpath)
                .append(mountState, that.mountState)
                .append(generation, that.generation)
                .append(creationTime, that.creationTime)
                .append(capacity, that.capacity)
                .append(freeCapacity, that.freeCapacity)
                .append(availCapacity, that.availCapacity)
                .append(usedCapacity, that.usedCapacity)
                .append(capacityUsedPct, that.capacityUsedPct)
                .append(capacityBytes, that.capacityBytes)
                .append(freeCapacityBytes, that.freeCapacityBytes)
                .append(availCapacityBytes, that.availCapacityBytes)
                .append(usedCapacityBytes, that.usedCapacityBytes)
                .append(maxFiles, that.maxFiles)
                .append(freeFiles, that.freeFiles)
                .append(filesUsed, that.filesUsed)
                .append(filesUsedPct, that.filesUsedPct)
                .append(vvs, that.vvs)
                .append(defaultCpg, that.defaultCpg)
                .append(hosts, that.hosts)
                .append(primaryNode, that.primaryNode)
                .append(currentNode, that.currentNode)
                .append(alternateNode, that.alternateNode)
                .append(comment, that.comment)
                .append(fspName, that.fspName)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Objects here is Guava's com.google.common.base.Objects, whose hashCode(Object...) folds
        // values the same 31-based way as Arrays.hashCode, starting with the parent hash. Equal
        // objects must hash alike, so any field added to equals also belongs in this list.
        return Objects.hashCode(super.hashCode(), uuid, fspNum, healthState, mountpath, mountState,
                generation, creationTime, capacity, freeCapacity, availCapacity, usedCapacity, capacityUsedPct,
                capacityBytes, freeCapacityBytes, availCapacityBytes, usedCapacityBytes, maxFiles,
                freeFiles, filesUsed, filesUsedPct, vvs, defaultCpg, hosts, primaryNode,
                currentNode, alternateNode, comment, fspName);
    }
}
