/*
 * Describes one entry of the fsnfs performance report: an id plus thirteen DataSampleV1 lists,
 * each bound by Jackson to the key in its annotation. Four lists hold client and server RPC
 * counters, five belong to a v3 group and four to a v4 group. Unlike the entry types of the other
 * reports here, it extends no other interface, so it carries only the members declared in this
 * file.
 */
package com.hp.tpd.performancereports.web.v1.model.fsnfs;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsNfsPerformanceDataV1 {
	/**
	 * Every getter and setter pair repeats one key. That keeps serialization and deserialization
	 * symmetric, whereas a key changed on only one of the pair would split reading and writing
	 * across two JSON names.
	 */
	@JsonProperty("id")
	String getId();

	@JsonProperty("id")
	void setId(String id);

    @JsonProperty("clientRpcCalls")
    List<DataSampleV1> getClientRpcCalls();

    @JsonProperty("clientRpcCalls")
    void setClientRpcCalls(List<DataSampleV1> clientRpcCalls);

    @JsonProperty("clientRpcRetrans")
    List<DataSampleV1> getClientRpcRetrans();

    @JsonProperty("clientRpcRetrans")
    void setClientRpcRetrans(List<DataSampleV1> clientRpcRetrans);

    @JsonProperty("serverRpcBadCalls")
    List<DataSampleV1> getServerRpcBadCalls();

    @JsonProperty("serverRpcBadCalls")
    void setServerRpcBadCalls(List<DataSampleV1> serverRpcBadCalls);

    @JsonProperty("serverRpcCalls")
    List<DataSampleV1> getServerRpcCalls();

    @JsonProperty("serverRpcCalls")
    void setServerRpcCalls(List<DataSampleV1> serverRpcCalls);

    /**
     * The v3 group has five lists, ending with v3ReadDirPlus. The v4 group below has four and has
     * no ReadDirPlus counterpart.
     */
    @JsonProperty("v3Read")
    List<DataSampleV1> getV3Read();

    @JsonProperty("v3Read")
    void setV3Read(List<DataSampleV1> v3Read);

    @JsonProperty("v3Write")
    List<DataSampleV1> getV3Write();

    @JsonProperty("v3Write")
    void setV3Write(List<DataSampleV1> v3Write);

    @JsonProperty("v3Create")
    List<DataSampleV1> getV3Create();

    @JsonProperty("v3Create")
    void setV3Create(List<DataSampleV1> v3Create);

    @JsonProperty("v3ReadDir")
    List<DataSampleV1> getV3ReadDir();

    @JsonProperty("v3ReadDir")
    void setV3ReadDir(List<DataSampleV1> v3ReadDir);

    @JsonProperty("v3ReadDirPlus")
    List<DataSampleV1> getV3ReadDirPlus();

    @JsonProperty("v3ReadDirPlus")
    void setV3ReadDirPlus(List<DataSampleV1> v3ReadDirPlus);

    @JsonProperty("v4Read")
    List<DataSampleV1> getV4Read();

    @JsonProperty("v4Read")
    void setV4Read(List<DataSampleV1> v4Read);

    @JsonProperty("v4Write")
    List<DataSampleV1> getV4Write();

    @JsonProperty("v4Write")
    void setV4Write(List<DataSampleV1> v4Write);

    @JsonProperty("v4Create")
    List<DataSampleV1> getV4Create();

    @JsonProperty("v4Create")
    void setV4Create(List<DataSampleV1> v4Create);

    /**
     * The key v4ReDdir is matched by Jackson exactly as written, and the getter and setter names
     * repeat that spelling, so any client must send and expect this literal key.
     */
    @JsonProperty("v4ReDdir")
    List<DataSampleV1> getV4ReDdir();

    @JsonProperty("v4ReDdir")
    void setV4ReDdir(List<DataSampleV1> v4ReDdir);


}
