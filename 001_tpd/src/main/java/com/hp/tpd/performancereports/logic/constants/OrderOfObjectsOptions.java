/*
 * Three ordering choices whose toString returns a lowercase code, such as "topn" for TOPN.
 */
package com.hp.tpd.performancereports.logic.constants;

public enum OrderOfObjectsOptions {

	ALL("all"),
	TOPN("topn"),
	BOTTOMN("bottomn");
	
	private OrderOfObjectsOptions(String order){
		this.value = order;
	}
	
	@Override
	public String toString(){
		return this.value;
	}
	
	private String value;
}
