// Stand-in for the array client library: a physical disk with its type, speed, position and loop paths
package com.tpd.inform.data.array;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDDevSpeed;
import com.tpd.inform.data.base.TPDDevType;
import com.tpd.inform.data.base.TPDDiskPosition;
import com.tpd.inform.data.base.TPDLpid;

public class TPDSystemDisk extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private TPDDevType devType;
    private TPDDevSpeed speed;
    private TPDDiskPosition position;
    private TPDDiskPosition lastPosition;
    private Loop loopA0;
    private Loop loopB0;
    private Loop loopA1;
    private Loop loopB1;

    public TPDDevType getDevType() {
        return devType;
    }

    public void setDevType(TPDDevType devType) {
        this.devType = devType;
    }

    public TPDDevSpeed getSpeed() {
        return speed;
    }

    public void setSpeed(TPDDevSpeed speed) {
        this.speed = speed;
    }

    public TPDDiskPosition getPosition() {
        return position;
    }

    public void setPosition(TPDDiskPosition position) {
        this.position = position;
    }

    public TPDDiskPosition getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(TPDDiskPosition lastPosition) {
        this.lastPosition = lastPosition;
    }

    public Loop getLoopA0() {
        return loopA0;
    }

    public void setLoopA0(Loop loopA0) {
        this.loopA0 = loopA0;
    }

    public Loop getLoopB0() {
        return loopB0;
    }

    public void setLoopB0(Loop loopB0) {
        this.loopB0 = loopB0;
    }

    public Loop getLoopA1() {
        return loopA1;
    }

    public void setLoopA1(Loop loopA1) {
        this.loopA1 = loopA1;
    }

    public Loop getLoopB1() {
        return loopB1;
    }

    public void setLoopB1(Loop loopB1) {
        this.loopB1 = loopB1;
    }

    /** One loop (path) from the disk to a node port; at most one loop of a disk is its primary path. */
    public static class Loop implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        private TPDLpid port;
        private boolean primaryPath;

        public TPDLpid getPort() {
            return port;
        }

        public void setPort(TPDLpid port) {
            this.port = port;
        }

        public boolean isPrimaryPath() {
            return primaryPath;
        }

        public void setPrimaryPath(boolean primaryPath) {
            this.primaryPath = primaryPath;
        }
    }
}
