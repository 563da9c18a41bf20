/*
 * Maps each iSCSI session metric name to a routine that copies one value from a sysreporter stats
 * record into the matching sample list of a port data object. A caller picks a constant, often by
 * its metric name or enum name, then calls addSample once per stats record; each call appends one
 * timestamped sample. The target list is created on the first call when it is still null, so a
 * fresh port data object needs no setup, and samples keep the order of the calls. Ordering options
 * and compare-with chart metadata are not supported here and throw BaseException.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.port.iscsisession.IscsiSessionPortDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterIscsiSessionStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each constant supplies its own addSample body, so adding a metric means adding a constant with a
 * name string and its own override.
 */
public enum IscsiSessionMetrics implements ReportMetricInterface {

	/**
	 * metric Name: pduS
	 */
	PDUS("pduS") {
		@Override
		public void addSample(IscsiSessionPortDataV1 wrapper, TPDSysReporterIscsiSessionStats stats, Long timestamp) {
			// The list is created only when absent; later calls reuse it, so repeated calls with
			// timestamps 100, 200 and 300 leave three samples in that order rather than replacing
			// earlier ones.
			if (wrapper.getPdus() == null) {
				List<DataSampleV1> pdus = new ArrayList<>();
				wrapper.setPdus(pdus);
			}

			// The stats value is cast to Double and stored together with its timestamp and a
			// formatter built from the "#.##" pattern; the other constants follow the same steps.
			wrapper.getPdus().add(new DataSampleWrapperV1(timestamp, (Double) stats.getPduS(),
				CustomDecimalFormat.getDecimalFormatter("#.##")));

		}
	},

	/**
	 * metric Name: pduSCommand
	 */

	PDUS_COMMAND("pduSCommand") {
		@Override
		public void addSample(IscsiSessionPortDataV1 wrapper, TPDSysReporterIscsiSessionStats stats, Long timestamp) {
			if (wrapper.getPdusCommand() == null) {
				List<DataSampleV1> pdusCommand = new ArrayList<>();
				wrapper.setPdusCommand(pdusCommand);
			}

			wrapper.getPdusCommand().add(new DataSampleWrapperV1(timestamp, (Double) stats.getPduSCommand(),
				CustomDecimalFormat.getDecimalFormatter("#.##")));

		}
	},

	/**
	 * metric Name: pduSRespond
	 */

	PDUS_RESPOND("pduSRespond") {
		@Override
		public void addSample(IscsiSessionPortDataV1 wrapper, TPDSysReporterIscsiSessionStats stats, Long timestamp) {
			if (wrapper.getPdusRespond() == null) {
				List<DataSampleV1> pdusRespond = new ArrayList<>();
				wrapper.setPdusRespond(pdusRespond);
			}

			wrapper.getPdusRespond().add(new DataSampleWrapperV1(timestamp, (Double) stats.getPduSRespond(),
				CustomDecimalFormat.getDecimalFormatter("#.##")));

		}
	},
	
	/**
	 * metric Name: pduSTotalCommandRespond
	 */

	PDUS_TOTAL_COMMAND_RESPOND("pduSTotalCommandRespond") {
		@Override
		public void addSample(IscsiSessionPortDataV1 wrapper, TPDSysReporterIscsiSessionStats stats, Long timestamp) {
			// The port data object exposes this list through lowercase-p accessors,
			// getpdusTotalCommandRespond and setpdusTotalCommandRespond, so any rename has to
			// change both the getter and the setter used here.
			if (wrapper.getpdusTotalCommandRespond() == null) {
				List<DataSampleV1> pdusTotalCommandRespond = new ArrayList<>();
				wrapper.setpdusTotalCommandRespond(pdusTotalCommandRespond);
			}

			wrapper.getpdusTotalCommandRespond().add(new DataSampleWrapperV1(timestamp, (Double) stats.getPduSTotalCommandRespond(),
				CustomDecimalFormat.getDecimalFormatter("#.##")));

		}
	},
	
	
	/**
	 * metric Name: kbS
	 */
	KBS("kbS") {
		@Override
		public void addSample(IscsiSessionPortDataV1 wrapper, TPDSysReporterIscsiSessionStats stats, Long timestamp) {
			if (wrapper.getKbs() == null) {
				List<DataSampleV1> kbs = new ArrayList<>();
				wrapper.setKbs(kbs);
			}

			// The KBS constants read the stats getters spelled getKbS, getKbSRx, getKbSTx and
			// getKbSTotalRxTx, which differ in case from the metric names such as "kbsRx".
			wrapper.getKbs().add(
				new DataSampleWrapperV1(timestamp, (Double) stats.getKbS(), CustomDecimalFormat
					.getDecimalFormatter("#.##")));
		}
	},

	/**
	 * metric Name: kbsRx
	 */

	KBS_RX("kbsRx") {
		@Override
		public void addSample(IscsiSessionPortDataV1 wrapper, TPDSysReporterIscsiSessionStats stats, Long timestamp) {
			if (wrapper.getKbsRx() == null) {
				List<DataSampleV1> kbsRx = new ArrayList<>();
				wrapper.setKbsRx(kbsRx);
			}

			wrapper.getKbsRx().add(
				new DataSampleWrapperV1(timestamp, (Double) stats.getKbSRx(), CustomDecimalFormat
					.getDecimalFormatter("#.##")));
		}
	},

	/**
	 * metric Name: kbsTx
	 */

	KBS_TX("kbsTx") {
		@Override
		public void addSample(IscsiSessionPortDataV1 wrapper, TPDSysReporterIscsiSessionStats stats, Long timestamp) {
			if (wrapper.getKbsTx() == null) {
				List<DataSampleV1> kbsTx = new ArrayList<>();
				wrapper.setKbsTx(kbsTx);
			}

			wrapper.getKbsTx().add(
				new DataSampleWrapperV1(timestamp, (Double) stats.getKbSTx(), CustomDecimalFormat
					.getDecimalFormatter("#.##")));
		}
	},

	/**
	 * metric Name: kbsTotalRxTx
	 */

	KBS_TOTAL_RX_TX("kbsTotalRxTx") {
		@Override
		public void addSample(IscsiSessionPortDataV1 wrapper, TPDSysReporterIscsiSessionStats stats, Long timestamp) {
			// This metric's samples go into the list reached through getTotalRxTx and
			// setTotalRxTx, not into a list whose accessor names start with Kbs.
			if (wrapper.getTotalRxTx() == null) {
				List<DataSampleV1> totalRxTx = new ArrayList<>();
				wrapper.setTotalRxTx(totalRxTx);
			}

			wrapper.getTotalRxTx().add(
				new DataSampleWrapperV1(timestamp, (Double) stats.getKbSTotalRxTx(), CustomDecimalFormat
					.getDecimalFormatter("#.##")));
		}
	},
	
	
	/**
	 * metric Name: errors
	 */
	ERRORS("errors") {
		@Override
		public void addSample(IscsiSessionPortDataV1 wrapper, TPDSysReporterIscsiSessionStats stats, Long timestamp) {
			// The ERRORS constants use the same lazy list setup, each with its own list and stats
			// getter, and so apply the same "#.##" formatter to error counts.
			if (wrapper.getErrors() == null) {
				List<DataSampleV1> errors = new ArrayList<>();
				wrapper.setErrors(errors);
			}

			wrapper.getErrors().add(
				new DataSampleWrapperV1(timestamp, (Double) stats.getErrors(), CustomDecimalFormat
					.getDecimalFormatter("#.##")));

		}
	},

	/**
	 * metric Name: errorsDigest
	 */

	ERRORS_DIGEST("errorsDigest") {
		@Override
		public void addSample(IscsiSessionPortDataV1 wrapper, TPDSysReporterIscsiSessionStats stats, Long timestamp) {
			if (wrapper.getErrorsDigest() == null) {
				List<DataSampleV1> errorsDigest = new ArrayList<>();
				wrapper.setErrorsDigest(errorsDigest);
			}

			wrapper.getErrorsDigest().add(
				new DataSampleWrapperV1(timestamp, (Double) stats.getErrorsDigest(), CustomDecimalFormat
					.getDecimalFormatter("#.##")));
		}
	},

	/**
	 * metric Name: errorsTimeout
	 */

	ERRORS_TIMEOUT("errorsTimeout") {
		@Override
		public void addSample(IscsiSessionPortDataV1 wrapper, TPDSysReporterIscsiSessionStats stats, Long timestamp) {
			if (wrapper.getErrorsTimeout() == null) {
				List<DataSampleV1> errorsTimeout = new ArrayList<>();
				wrapper.setErrorsTimeout(errorsTimeout);
			}

			wrapper.getErrorsTimeout().add(
				new DataSampleWrapperV1(timestamp, (Double) stats.getErrorsTimeout(), CustomDecimalFormat
					.getDecimalFormatter("#.##")));
		}
	};

	/**
	 * Holds the external metric name given to the constant, which can differ from the constant's
	 * enum name, for example "kbsTotalRxTx" against KBS_TOTAL_RX_TX.
	 */
	private String metric;

	IscsiSessionMetrics(String metric) {
		this.metric = metric;
	}

	/**
	 * Returns the string passed to the constructor, such as "pduS" for PDUS.
	 */
	@Override
	public String getMetricName() {
		return this.metric;
	}

	/**
	 * Returns the Java constant name, such as "PDUS_COMMAND", so callers can use either the metric
	 * name or the enum name.
	 */
	@Override
	public String getMetricEnumName() {

		return this.name();
	}

	/**
	 * Declared abstract so that every constant must provide its own body; callers pass a non-null
	 * port data object, since each body calls its getter directly on it.
	 */
	public abstract void addSample(IscsiSessionPortDataV1 wrapper, TPDSysReporterIscsiSessionStats stats, Long timestamp);

	@Override
	public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
		// iSCSI session metrics offer no order-by choices, so any caller asking for them gets this
		// exception instead of an empty list.
		throw new BaseException("Unsupported operation");
	}

	@Override
	public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers,
														  String reportType, String groupByColumns, String systemName, String time,
														  TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
			throws BaseException {
		// Compare-with charts are not built for these metrics; callers must be ready to catch this
		// exception, because no chart metadata is added to the map.
		throw new BaseException("Unsupported operation");
	}

}
