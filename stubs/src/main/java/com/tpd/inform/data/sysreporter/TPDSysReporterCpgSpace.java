// Stand-in for the array client library: System Reporter CPG space row
package com.tpd.inform.data.sysreporter;

public class TPDSysReporterCpgSpace extends TPDSysReporterData {
    private static final long serialVersionUID = 1L;

    private double adminUsed;
    private double adminFree;
    private double admin;
    private double totalUsed;
    private double totalFree;
    private double total;
    private double userUsed;
    private double userFree;
    private double user;
    private double snapUsed;
    private double snapFree;
    private double snap;
    private double growthAvail;
    private double compactionRatio;
    private double dedupRatio;
    private double overProvRatio;
    private double compressionRatio;
    private double privateBase;
    private double privateSnap;
    private double shared;
    private double free;
    private double dataReduce;
    private double totalSpace;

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

    public double getAdmin() {
        return admin;
    }

    public void setAdmin(double admin) {
        this.admin = admin;
    }

    public double getTotalUsed() {
        return totalUsed;
    }

    public void setTotalUsed(double totalUsed) {
        this.totalUsed = totalUsed;
    }

    public double getTotalFree() {
        return totalFree;
    }

    public void setTotalFree(double totalFree) {
        this.totalFree = totalFree;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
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

    public double getUser() {
        return user;
    }

    public void setUser(double user) {
        this.user = user;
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

    public double getSnap() {
        return snap;
    }

    public void setSnap(double snap) {
        this.snap = snap;
    }

    public double getGrowthAvail() {
        return growthAvail;
    }

    public void setGrowthAvail(double growthAvail) {
        this.growthAvail = growthAvail;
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

    public double getOverProvRatio() {
        return overProvRatio;
    }

    public void setOverProvRatio(double overProvRatio) {
        this.overProvRatio = overProvRatio;
    }

    public double getCompressionRatio() {
        return compressionRatio;
    }

    public void setCompressionRatio(double compressionRatio) {
        this.compressionRatio = compressionRatio;
    }

    public double getPrivateBase() {
        return privateBase;
    }

    public void setPrivateBase(double privateBase) {
        this.privateBase = privateBase;
    }

    public double getPrivateSnap() {
        return privateSnap;
    }

    public void setPrivateSnap(double privateSnap) {
        this.privateSnap = privateSnap;
    }

    public double getShared() {
        return shared;
    }

    public void setShared(double shared) {
        this.shared = shared;
    }

    public double getFree() {
        return free;
    }

    public void setFree(double free) {
        this.free = free;
    }

    public double getDataReduce() {
        return dataReduce;
    }

    public void setDataReduce(double dataReduce) {
        this.dataReduce = dataReduce;
    }

    public double getTotalSpace() {
        return totalSpace;
    }

    public void setTotalSpace(double totalSpace) {
        this.totalSpace = totalSpace;
    }
}
