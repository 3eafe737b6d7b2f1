/*
 * Plain holder with one mutable public count that starts at zero.
 */
package com.lormelor.hszxproject.data.remote.event;

public class MainGwcEvent {

    /**
     * 购物车数量
     */
    public int gwcNumber = 0;

}
