/*
 * Gives the name of the enum constant that defines an order-by choice.
 */
package com.hp.tpd.performancereports.logic.interfaces;

public interface OrderByInterface {
    public String getOrderByEnumName();
}
