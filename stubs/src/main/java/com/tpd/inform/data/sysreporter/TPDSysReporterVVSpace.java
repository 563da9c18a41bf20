// Stand-in for the array client library: System Reporter virtual volume space row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterVVSpace extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double virtualSizeMB;
    private double adminUsed;
    private double adminFree;
    private double adminRsvd;
    private double adminRawRsvd;
    private double adminVCopy;
    private double snapUsed;
    private double snapFree;
    private double snapRsvd;
    private double snapRawRsvd;
    private double snapVCopy;
    private double userUsed;
    private double userFree;
    private double userRsvd;
    private double userRawRsvd;
    private double totalUsed;
    private double totalRsvd;
    private double totalRawRsvd;
    private double totalVCopy;
    private double compactionRatio;
    private double dedupRatio;
    private double compressionRatio;
    private double hostWrites;

    public double getVirtualSizeMB() {
        return virtualSizeMB;
    }

    public void setVirtualSizeMB(double virtualSizeMB) {
        this.virtualSizeMB = virtualSizeMB;
    }

    public double getAdminUsed() {
        return adminUsed;
    }

    public void setAdminUsed(double adminUsed) {
        this.adminUsed = adminUsed;
    }

    public double getAdminFree() {
        return adminFree;
    }

    public void setAdminFree(double adminFree) {
        this.adminFree = adminFree;
    }

    public double getAdminRsvd() {
        return adminRsvd;
    }

    public void setAdminRsvd(double adminRsvd) {
        this.adminRsvd = adminRsvd;
    }

    public double getAdminRawRsvd() {
        return adminRawRsvd;
    }

    public void setAdminRawRsvd(double adminRawRsvd) {
        this.adminRawRsvd = adminRawRsvd;
    }

    public double getAdminVCopy() {
        return adminVCopy;
    }

    public void setAdminVCopy(double adminVCopy) {
        this.adminVCopy = adminVCopy;
    }

    public double getSnapUsed() {
        return snapUsed;
    }

    public void setSnapUsed(double snapUsed) {
        this.snapUsed = snapUsed;
    }

    public double getSnapFree() {
        return snapFree;
    }

    public void setSnapFree(double snapFree) {
        this.snapFree = snapFree;
    }

    public double getSnapRsvd() {
        return snapRsvd;
    }

    public void setSnapRsvd(double snapRsvd) {
        this.snapRsvd = snapRsvd;
    }

    public double getSnapRawRsvd() {
        return snapRawRsvd;
    }

    public void setSnapRawRsvd(double snapRawRsvd) {
        this.snapRawRsvd = snapRawRsvd;
    }

    public double getSnapVCopy() {
        return snapVCopy;
    }

    public void setSnapVCopy(double snapVCopy) {
        this.snapVCopy = snapVCopy;
    }

    public double getUserUsed() {
        return userUsed;
    }

    public void setUserUsed(double userUsed) {
        this.userUsed = userUsed;
    }

    public double getUserFree() {
        return userFree;
    }

    public void setUserFree(double userFree) {
        this.userFree = userFree;
    }

    public double getUserRsvd() {
        return userRsvd;
    }

    public void setUserRsvd(double userRsvd) {
        this.userRsvd = userRsvd;
    }

    public double getUserRawRsvd() {
        return userRawRsvd;
    }

    public void setUserRawRsvd(double userRawRsvd) {
        this.userRawRsvd = userRawRsvd;
    }

    public double getTotalUsed() {
        return totalUsed;
    }

    public void setTotalUsed(double totalUsed) {
        this.totalUsed = totalUsed;
    }

    public double getTotalRsvd() {
        return totalRsvd;
    }

    public void setTotalRsvd(double totalRsvd) {
        this.totalRsvd = totalRsvd;
    }

    public double getTotalRawRsvd() {
        return totalRawRsvd;
    }

    public void setTotalRawRsvd(double totalRawRsvd) {
        this.totalRawRsvd = totalRawRsvd;
    }

    public double getTotalVCopy() {
        return totalVCopy;
    }

    public void setTotalVCopy(double totalVCopy) {
        this.totalVCopy = totalVCopy;
    }

    public double getCompactionRatio() {
        return compactionRatio;
    }

    public void setCompactionRatio(double compactionRatio) {
        this.compactionRatio = compactionRatio;
    }

    public double getDedupRatio() {
        return dedupRatio;
    }

    public void setDedupRatio(double dedupRatio) {
        this.dedupRatio = dedupRatio;
    }

    public double getCompressionRatio() {
        return compressionRatio;
    }

    public void setCompressionRatio(double compressionRatio) {
        this.compressionRatio = compressionRatio;
    }

    public double getHostWrites() {
        return hostWrites;
    }

    public void setHostWrites(double hostWrites) {
        this.hostWrites = hostWrites;
    }
}
