/*
 * Holds one NFS record: an id plus thirteen sample lists, each with a plain getter and setter.
 * Four of the lists hold client and server RPC counts, and the other nine carry v3 and v4 names.
 * Equality and hashing go over the id and all thirteen lists, and ordering compares hash codes. A
 * list added here must therefore also be added to both hashCode and equals to keep them in step.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fsnfs;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.fsnfs.FsNfsPerformanceDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FsNfsPerformanceDataWrapperV1 extends BaseGetWrapper<FsNfsPerformanceDataWrapperV1>
        implements FsNfsPerformanceDataV1 {

    /**
     * Every field starts null and stays null until its setter runs. The getters return null in
     * that state, and both hashCode and equals accept null fields.
     */
    private String id;
    /**
     * Each list is stored as the exact reference the setter receives, so mutating it afterwards
     * changes this record's hash and equality.
     */
    private List<DataSampleV1> clientRpcCalls;
    private List<DataSampleV1> clientRpcRetrans;
    private List<DataSampleV1> serverRpcBadCalls;
    private List<DataSampleV1> serverRpcCalls;
    private List<DataSampleV1> v3Read;
    private List<DataSampleV1> v3Write;
    private List<DataSampleV1> v3Create;
    private List<DataSampleV1> v3ReadDir;
    private List<DataSampleV1> v3ReadDirPlus;
    private List<DataSampleV1> v4Read;
    private List<DataSampleV1> v4Write;
    private List<DataSampleV1> v4Create;
    /**
     * getV4ReDdir and setV4ReDdir use this exact name, and hashCode and equals also cover it.
     */
    private List<DataSampleV1> v4ReDdir;


    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public List<DataSampleV1> getClientRpcCalls() {
        return this.clientRpcCalls;
    }

    @Override
    public void setClientRpcCalls(List<DataSampleV1> clientRpcCalls) {
        this.clientRpcCalls = clientRpcCalls;
    }

    @Override
    public List<DataSampleV1> getClientRpcRetrans() {
        return this.clientRpcRetrans;
    }

    @Override
    public void setClientRpcRetrans(List<DataSampleV1> clientRpcRetrans) {
        this.clientRpcRetrans = clientRpcRetrans;
    }

    @Override
    public List<DataSampleV1> getServerRpcBadCalls() {
        return this.serverRpcBadCalls;
    }

    @Override
    public void setServerRpcBadCalls(List<DataSampleV1> serverRpcBadCalls) {
        this.serverRpcBadCalls = serverRpcBadCalls;
    }

    @Override
    public List<DataSampleV1> getServerRpcCalls() {
        return this.serverRpcCalls;
    }

    @Override
    public void setServerRpcCalls(List<DataSampleV1> serverRpcCalls) {
        this.serverRpcCalls = serverRpcCalls;
    }

    @Override
    public List<DataSampleV1> getV3Read() {
        return this.v3Read;
    }

    @Override
    public void setV3Read(List<DataSampleV1> v3Read) {
        this.v3Read = v3Read;
    }

    @Override
    public List<DataSampleV1> getV3Write() {
        return this.v3Write;
    }

    @Override
    public void setV3Write(List<DataSampleV1> v3Write) {
        this.v3Write = v3Write;
    }

    @Override
    public List<DataSampleV1> getV3Create() {
        return this.v3Create;
    }

    @Override
    public void setV3Create(List<DataSampleV1> v3Create) {
        this.v3Create = v3Create;
    }

    @Override
    public List<DataSampleV1> getV4Read() {
        return this.v4Read;
    }

    @Override
    public void setV4Read(List<DataSampleV1> v4Read) {
        this.v4Read = v4Read;
    }

    @Override
    public List<DataSampleV1> getV4Write() {
        return this.v4Write;
    }

    @Override
    public void setV4Write(List<DataSampleV1> v4Write) {
        this.v4Write = v4Write;
    }

    @Override
    public List<DataSampleV1> getV4Create() {
        return this.v4Create;
    }

    @Override
    public void setV4Create(List<DataSampleV1> v4Create) {
        this.v4Create = v4Create;
    }



    /**
     * These three accessor pairs sit apart from the others but behave the same way, returning or
     * storing the field reference directly.
     */
    @Override
    public List<DataSampleV1> getV3ReadDir() {
        return v3ReadDir;
    }

    @Override
    public void setV3ReadDir(List<DataSampleV1> v3ReadDir) {
        this.v3ReadDir = v3ReadDir;
    }

    @Override
    public List<DataSampleV1> getV3ReadDirPlus() {
        return v3ReadDirPlus;
    }

    @Override
    public void setV3ReadDirPlus(List<DataSampleV1> v3ReadDirPlus) {
        this.v3ReadDirPlus = v3ReadDirPlus;
    }

    @Override
    public List<DataSampleV1> getV4ReDdir() {
        return v4ReDdir;
    }

    @Override
    public void setV4ReDdir(List<DataSampleV1> v4ReDdir) {
        this.v4ReDdir = v4ReDdir;
    }

    /**
     * Objects.hash folds the fourteen values in this order, so field order matters. The same two
     * lists placed in v3Read and v3Write the other way round give a different input sequence, and
     * in general a different hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id,clientRpcCalls, clientRpcRetrans, serverRpcBadCalls, serverRpcCalls,
                v3Read, v3Write, v3Create,v3ReadDir,v3ReadDirPlus, v4Read, v4Write, v4Create,v4ReDdir);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because of the getClass test, a subclass instance with identical fields is never equal
        // to this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FsNfsPerformanceDataWrapperV1 that = (FsNfsPerformanceDataWrapperV1) o;
        // Compares the same fourteen values that hashCode uses, so equal records always share a
        // hash. EqualsBuilder stops comparing once any pair differs.
        return new EqualsBuilder().append(id,that.id).append(clientRpcCalls, that.clientRpcCalls)
                .append(clientRpcRetrans, that.clientRpcRetrans).append(serverRpcBadCalls, that.serverRpcBadCalls)
                .append(serverRpcCalls, that.serverRpcCalls).append(v3Read, that.v3Read)
                .append(v3Write, that.v3Write).append(v3Create, that.v3Create)
                .append(v3ReadDir, that.v3ReadDir).append(v3ReadDirPlus, that.v3ReadDirPlus)
                .append(v4Read, that.v4Read).append(v4Write, that.v4Write)
                .append(v4Create, that.v4Create).append(v4ReDdir, that.v4ReDdir)
                .isEquals();
    }

    /**
     * Orders records by hash code with Integer.compare: for example, hashes -3 and 7 give -1. The
     * hash covers all fourteen values, so replacing or mutating any list can move a record's
     * position in a sorted collection.
     */
    @Override
    public int compareTo(FsNfsPerformanceDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), o.hashCode());
    }
}
