/*
 * Orders sys-reporter samples by ascending time. The time comes either from each sample's own
 * timestamp or, in compare-by mode, from its first group-by column.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;

import java.util.Comparator;
import java.util.List;

public class VsTimeComparator implements Comparator<TPDBaseObject> {

	boolean isCompareBy;

	public VsTimeComparator(boolean isCompareBy){
		this.isCompareBy = isCompareBy;
	}

	public VsTimeComparator(){
		isCompareBy = false;
	}

	/**
	 * @return 0 if both are equal, -1 if first is lesser than second else 1
	 * */
	@Override
	public int compare(TPDBaseObject obj1, TPDBaseObject obj2) {

		// Both arguments must be TPDSysReporterData; any other TPDBaseObject fails the cast with
		// ClassCastException.
		TPDSysReporterData srData1 = (TPDSysReporterData) obj1;
		TPDSysReporterData srData2 = (TPDSysReporterData) obj2;

		long time1, time2;
		if(!isCompareBy){
			time1 = srData1.getTime().getTime();
			time2 = srData2.getTime().getTime();
		}else{
			List<String> groupByValues_1= srData1.getGroupByColumnValues();
			List<String> groupByValues_2 = srData2.getGroupByColumnValues();

			// The first group-by value must be a numeric string, since Long.parseLong throws
			// NumberFormatException otherwise; for example "1500" gives 1500.
			time1 = Long.parseLong(groupByValues_1.get(0));
			time2 = Long.parseLong(groupByValues_2.get(0));
		}
		// Comparing explicitly avoids returning a long difference, which would have to be narrowed
		// to int and could flip sign.
		if(time1<time2)
			return -1;
		else if(time1==time2)
			return 0;
		return 1;
	}

}
