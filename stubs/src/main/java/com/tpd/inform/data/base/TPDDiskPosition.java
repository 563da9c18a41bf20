// Stand-in for the array client library: the position cage:magazine:disk of a physical disk
package com.tpd.inform.data.base;

public class TPDDiskPosition implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private int cage;
    private int magazine;
    private int disk;
    private boolean last;

    public int getCage() {
        return cage;
    }

    public void setCage(int cage) {
        this.cage = cage;
    }

    public int getMagazine() {
        return magazine;
    }

    public void setMagazine(int magazine) {
        this.magazine = magazine;
    }

    public int getDisk() {
        return disk;
    }

    public void setDisk(int disk) {
        this.disk = disk;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /** "cage:magazine:disk", e.g. "0:1:0"; an unknown (negative) cage gives a text starting with "-". */
    @Override
    public String toString() {
        return cage + ":" + magazine + ":" + disk;
    }
}
