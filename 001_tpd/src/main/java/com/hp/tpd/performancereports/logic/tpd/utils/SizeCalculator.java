/*
 * Estimates the in-memory byte size of report data objects. getSize uses reflection to add up the
 * widths of a class's declared primitive fields, caches that sum per class in sizeMap and adds a
 * fixed overhead. getDynamicSize adds estimates for a record's x-item string, its group-by value
 * list and any histogram buckets. Both public methods lock the shared instance, and that lock also
 * guards the cache.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterHistogram;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

public class SizeCalculator{
	private final static int LONG_FIELD_SIZE = Long.SIZE / Byte.SIZE;

	private final static int INT_FIELD_SIZE = Integer.SIZE / Byte.SIZE;

	private final static int SHORT_FIELD_SIZE = Short.SIZE / Byte.SIZE;

	private final static int BYTE_FIELD_SIZE = Byte.SIZE / Byte.SIZE;

	private final static int BOOLEAN_FIELD_SIZE = 1;

	private final static int DOUBLE_FIELD_SIZE = Double.SIZE / Byte.SIZE;

	private final static int FLOAT_FIELD_SIZE = Float.SIZE / Byte.SIZE;

	private final static int CHAR_FIELD_SIZE = Character.SIZE / Byte.SIZE;

	private final static int STRING_OFFSET_SIZE = 16;

	private final static int STRING_REFERENCE_SIZE = 16 + 8;

	private final static int STRING_PADDING_MULTIPLE = 8;

	private static SizeCalculator instance;

	private HashMap<Class, Integer> sizeMap;

	public static synchronized SizeCalculator getInstance() {
		synchronized (SizeCalculator.class) {
			if (instance == null) {
				instance = new SizeCalculator();
			}
		}
		return instance;
	}

	private SizeCalculator() {
		sizeMap = new HashMap<Class, Integer>();
	}

	/**
	 * Only fields declared on this class itself count, and static ones are included. Reference
	 * fields match no case, because a primitive's Class.toString() is its bare name. For example,
	 * one long and two ints give 8 + 4 + 4 = 16, which is cached in sizeMap.
	 */
	private int deterMineSize(Class staticClass) {
		int size = 0;
		Field[] fields = staticClass.getDeclaredFields();

		for (Field field : fields) {
			Class fType = field.getType();

			switch (fType.toString()) {

			case "long":
				size += LONG_FIELD_SIZE;
				break;
			case "int":
				size += INT_FIELD_SIZE;
				break;

			case "short":
				size += SHORT_FIELD_SIZE;
				break;
			case "char":
				size += CHAR_FIELD_SIZE;
				break;
			case "byte":
				size += BYTE_FIELD_SIZE;
				break;
			case "boolean":
				size += BOOLEAN_FIELD_SIZE;
				break;
			case "double":
				size += DOUBLE_FIELD_SIZE;
				break;
			case "float":
				size += FLOAT_FIELD_SIZE;
				;
				break;
			default:

			}
		}

		sizeMap.put(staticClass, size);

		return size;
	}

	/**
	 * The cache holds only the raw field sum, so the overhead of 6 + 66 + 50 = 122 is added on
	 * every call. A class whose fields total 16 yields 138.
	 */
	public synchronized int getSize(Class staticClass) {
		int size = 0;
		
		if (sizeMap.containsKey(staticClass)) {
			size = sizeMap.get(staticClass);
		} else {
			size = deterMineSize(staticClass);
		}
		// Fixed per-object overhead added to the primitive field sizes
		return size + 6 + 66 + 50;
	}

	public synchronized long getDynamicSize(TPDSysReporterData sysReporterData) {
		
		String xItem = sysReporterData.getXitem();
		long size = 0;
		if (sysReporterData instanceof TPDSysReporterHistogram) {
			size += getHistogramBucketsStaticSize();
		}
		List<String> groupBys = sysReporterData.getGroupByColumnValues();
		int size1 = 0;
		int extraSize = 0;
		// Beyond the histogram estimate, nothing is counted unless xItem is non-null and at least
		// one group-by value exists. For xItem "abc", the 6 bytes are padded to 8, then 16 and 24
		// are added, giving 48. Two group-bys give 24 + 24 + 2 * 24 = 96.
		if(xItem!=null && groupBys != null && groupBys.size()>0){
		size1 = xItem.length() *2;
		extraSize = 0;
		if (size1 % 8 != 0) {
			extraSize = 8 - size1 % 8;
		}
		long xItemSize = size1 + STRING_OFFSET_SIZE + extraSize + STRING_REFERENCE_SIZE;

		long size2 = 0, size3 = 0, groupBySize = 0;
		int size4 = groupBys.size();
		if (size4 <= 3) { // Arrays of up to 3 elements get a fixed minimum size
			size2 = 3 * Long.SIZE / Byte.SIZE;
		} else {
			size2 = size4 * Long.SIZE / Byte.SIZE;
		}
		size3 += size2 + 16 + 8;
		for (int i = 0; i < size4; i++) {
			size3 += STRING_REFERENCE_SIZE;
		}
		
		groupBySize = size3;
		
		size += xItemSize + groupBySize;
		}
		return size ;
	}

	private long getHistogramBucketsStaticSize() {
		// Fixed estimate for the histogram buckets
		long bucketsSize = 8736L;
		return bucketsSize;

	}
}
