/*
 * Capacity ordering keys. toString gives a camelCase metric, such as "freeCapacity", while
 * getOrderByEnumName gives the constant name, "FREE_CAPACITY"; GROUPING gives "GROUPING" for both.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;

/**
 * enumeration of the capacity dimensions against which ordering can be based
 */
public enum PDCapacityOrderBy implements OrderByInterface {
	
	ALLOCATED_CAPACITY("allocatedCapacity"),
	FREE_CAPACITY("freeCapacity"),
	FAILED_CAPACITY("failedCapacity"),
	TOTAL_CAPACITY("totalCapacity"),
	GROUPING("GROUPING");

	private String metric;

    PDCapacityOrderBy(String metric) {
        this.metric = metric;
    }


    public String toString() {
        return metric;
    }

	@Override
	public String getOrderByEnumName() {
		return this.name();
	}
   
}
