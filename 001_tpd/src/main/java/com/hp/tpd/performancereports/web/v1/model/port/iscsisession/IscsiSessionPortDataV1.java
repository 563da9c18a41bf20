/*
 * Describes the per-sample series reported for one iSCSI session port, on top of what BaseDataV1
 * carries. The series are PDU rates split into command, response and combined; KB rates split into
 * receive, transmit and combined; and error counts split into digest and timeout. Each series is a
 * list of DataSampleV1, and each getter and setter pair shares one Jackson key, so reading and
 * writing use the same name.
 */
package com.hp.tpd.performancereports.web.v1.model.port.iscsisession;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface IscsiSessionPortDataV1 extends BaseDataV1 {

	@JsonProperty("pduS")
	void setPdus(List<DataSampleV1> pdus);

	@JsonProperty("pduS")
	List<DataSampleV1> getPdus();

	@JsonProperty("pduSCommand")
	void setPdusCommand(List<DataSampleV1> pdus);

	@JsonProperty("pduSCommand")
	List<DataSampleV1> getPdusCommand();

	@JsonProperty("pduSRespond")
	void setPdusRespond(List<DataSampleV1> pdusRespond);

	@JsonProperty("pduSRespond")
	List<DataSampleV1> getPdusRespond();

	/**
	 * The lowercase "pdus" in these method names does not affect the JSON key, which the
	 * annotation fixes as pduSTotalCommandRespond.
	 */
	@JsonProperty("pduSTotalCommandRespond")
	void setpdusTotalCommandRespond(List<DataSampleV1> pdusTotalCommandRespond);

	@JsonProperty("pduSTotalCommandRespond")
	List<DataSampleV1> getpdusTotalCommandRespond();

	@JsonProperty("kbS")
	void setKbs(List<DataSampleV1> kbs);

	@JsonProperty("kbS")
	List<DataSampleV1> getKbs();

	@JsonProperty("kbsRx")
	void setKbsRx(List<DataSampleV1> kbs);

	@JsonProperty("kbsRx")
	List<DataSampleV1> getKbsRx();

	@JsonProperty("kbsTx")
	void setKbsTx(List<DataSampleV1> kbs);

	@JsonProperty("kbsTx")
	List<DataSampleV1> getKbsTx();

	/**
	 * These accessors drop the kbs prefix from their names, but the annotation still binds them to
	 * kbsTotalRxTx.
	 */
	@JsonProperty("kbsTotalRxTx")
	void setTotalRxTx(List<DataSampleV1> totalRxTx);

	@JsonProperty("kbsTotalRxTx")
	List<DataSampleV1> getTotalRxTx();

	@JsonProperty("errors")
	void setErrors(List<DataSampleV1> errors);

	@JsonProperty("errors")
	List<DataSampleV1> getErrors();

	@JsonProperty("errorsDigest")
	void setErrorsDigest(List<DataSampleV1> errorsDigest);

	@JsonProperty("errorsDigest")
	List<DataSampleV1> getErrorsDigest();

	@JsonProperty("errorsTimeout")
	void setErrorsTimeout(List<DataSampleV1> errorsTimeout);

	@JsonProperty("errorsTimeout")
	List<DataSampleV1> getErrorsTimeout();

}
