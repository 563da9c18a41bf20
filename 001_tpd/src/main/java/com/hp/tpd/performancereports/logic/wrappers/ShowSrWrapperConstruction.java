/*
 * Builds the stats-storage usage response for one node from a TPDSysReporterInfo. It copies node
 * and percent used, converts total and used from MB to GB rounded through a "#.##" formatter, and
 * attaches entries for only the hires, hourly, daily and ldrg file types.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.web.v1.model.showsr.FileTypeInfoShowSrDataV1;
import com.hp.tpd.performancereports.web.v1.model.showsr.ShowSrDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.showsr.FileTypeInfoShowSrDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.showsr.ShowSrDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterFileTypeInfo;
import com.tpd.inform.data.sysreporter.TPDSysReporterInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The Magic that builds up the ShowSR Objects from the response Objects.
 * 
 */
public class ShowSrWrapperConstruction {
	/**
	 * Total and used become -1.0 when the source value is missing. File type info is null when the
	 * source list is null.
	 */
	public static ShowSrDataV1 constructShowSrDataWrapper(TPDStorageArray storageArray, TPDSysReporterInfo showSrData) throws BaseException {
		ShowSrDataWrapperV1 wrapper = new ShowSrDataWrapperV1();
		wrapper.setNode(showSrData.getNode());
		wrapper.setPctUsed(showSrData.getPctUsed());
		wrapper.setTotal(convertToGB(showSrData.getTotal(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		wrapper.setUsed(convertToGB(showSrData.getUsed(), CustomDecimalFormat.getDecimalFormatter("#.##")));
		wrapper.setFileTypeInfo(constructFileTypeInfoShowSrDataWrapper(storageArray, showSrData.getFileTypeInfo()));
		return wrapper;
	}

	private static List<FileTypeInfoShowSrDataV1> constructFileTypeInfoShowSrDataWrapper(TPDStorageArray storageArray,
			List<TPDSysReporterFileTypeInfo> fileTypeInfoShowSrData) throws BaseException {
		FileTypeInfoShowSrDataWrapperV1 wrapper = null;

		// A null source list yields null rather than an empty list. A non-null list whose entries
		// are all of other file types yields an empty list.
		if (fileTypeInfoShowSrData != null) {
			List<FileTypeInfoShowSrDataV1> listOfFileTypeInfoWrapper = new ArrayList<FileTypeInfoShowSrDataV1>();

			for (TPDSysReporterFileTypeInfo fileTypeShowSrData : fileTypeInfoShowSrData) {
				String fileType = fileTypeShowSrData.getFileType();
				// Any file type outside these four is dropped from the response.
				if (fileType.equals("hires") || fileType.equals("hourly")
						|| fileType.equals("daily") || fileType.equals("ldrg")) {
					wrapper = new FileTypeInfoShowSrDataWrapperV1(storageArray);

					wrapper.setCount(fileTypeShowSrData.getFileTypeCount());
					wrapper.setEarliestDate(fileTypeShowSrData.getFileTypeEarliest());
					wrapper.setEndEstimateDate(fileTypeShowSrData.getFileTypeEndEstimate());
					wrapper.setType(fileTypeShowSrData.getFileType());
					wrapper.setUsedPercentage(fileTypeShowSrData.getFileTypePctUsed());
					wrapper.setUsedSpace(fileTypeShowSrData.getFileTypeSize());

					listOfFileTypeInfoWrapper.add(wrapper);
				}
			}

			return listOfFileTypeInfoWrapper;
		}
		return null;
	}

	/**
	 * Divides megabytes by 1024 and rounds to the formatter's pattern by formatting and parsing
	 * back. For example, "1500" gives 1.46484375, which formats to "1.46" and returns 1.46, while
	 * "2048" returns 2.0. A null value returns the sentinel -1.0.
	 */
	private static double convertToGB(String value, DecimalFormat formatter) {
		if (value == null) {
			// value not available
			return -1.0;
		} else {
			double capacityValueMB = Double.parseDouble(value);
			double capacityValueGB = Double.valueOf(formatter.format(capacityValueMB / 1024));
			return capacityValueGB;
		}
	}
}
