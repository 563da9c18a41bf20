/*
 * Describes one entry of the fssmb performance report: an id plus twelve DataSampleV1 lists, each
 * bound by Jackson to its annotated key. Four lists are read and write sample and sum records,
 * four are max figures, and four are plain figures for connections, open files, sessions and tree
 * connects.
 */
package com.hp.tpd.performancereports.web.v1.model.fssmb;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsSmbPerformanceDataV1 extends BaseGet{
	@JsonProperty("id")
	String getId();

	@JsonProperty("id")
	void setId(String id);

	/**
	 * Here the Java names differ from the keys. For example, getReadSamplesRecordedSamples and its
	 * setter use the key readSampleRecorded, so trace a JSON field by the annotation string rather
	 * than by the method name.
	 */
	@JsonProperty("readSampleRecorded")
	List<DataSampleV1> getReadSamplesRecordedSamples();

	@JsonProperty("readSampleRecorded")
	void setReadSamplesRecordedSamples(List<DataSampleV1> readSamplesRecordedSamples);

	@JsonProperty("readSumRecorded")
	List<DataSampleV1> getReadSumRecordedSamples();

	@JsonProperty("readSumRecorded")
	void setReadSumRecordedSamples(List<DataSampleV1> readSumRecordedSamples);

	@JsonProperty("writeSampleRecorded")
	List<DataSampleV1> getWriteSamplesRecordedSamples();

	@JsonProperty("writeSampleRecorded")
	void setWriteSamplesRecordedSamples(List<DataSampleV1> writeSamplesRecordedSamples);

	@JsonProperty("writeSumRecorded")
	List<DataSampleV1> getWriteSumRecordedSamples();

	@JsonProperty("writeSumRecorded")
	void setWriteSumRecordedSamples(List<DataSampleV1> writeSumRecordedSamples);

	/**
	 * Each max key has a plain partner further down, such as maxConnections with connections. They
	 * are separate lists, and nothing here ties their contents or lengths together.
	 */
	@JsonProperty("maxConnections")
	List<DataSampleV1> getMaxConnectionsSamples();

	@JsonProperty("maxConnections")
	void setMaxConnectionsSamples(List<DataSampleV1> maxConnectionsSamples);

	@JsonProperty("maxOpenFiles")
	List<DataSampleV1> getMaxOpenFilesSamples();

	@JsonProperty("maxOpenFiles")
	void setMaxOpenFilesSamples(List<DataSampleV1> maxOpenFilesSamples);

	@JsonProperty("maxSessions")
	List<DataSampleV1> getMaxSessionsSamples();

	@JsonProperty("maxSessions")
	void setMaxSessionsSamples(List<DataSampleV1> maxSessionsSamples);

	@JsonProperty("maxTreeConnects")
	List<DataSampleV1> getMaxTreeConnectsSamples();

	@JsonProperty("maxTreeConnects")
	void setMaxTreeConnectsSamples(List<DataSampleV1> maxTreeConnectsSamples);

	@JsonProperty("connections")
	List<DataSampleV1> getConnectionsSamples();

	@JsonProperty("connections")
	void setConnectionsSamples(List<DataSampleV1> connectionsSamples);

	@JsonProperty("openFiles")
	List<DataSampleV1> getOpenFilesSamples();

	@JsonProperty("openFiles")
	void setOpenFilesSamples(List<DataSampleV1> openFilesSamples);

	@JsonProperty("sessions")
	List<DataSampleV1> getSessionsSamples();

	@JsonProperty("sessions")
	void setSessionsSamples(List<DataSampleV1> sessionsSamples);

	@JsonProperty("treeConnects")
	List<DataSampleV1> getTreeConnectsSamples();

	@JsonProperty("treeConnects")
	void setTreeConnectsSamples(List<DataSampleV1> treeConnectsSamples);
}
