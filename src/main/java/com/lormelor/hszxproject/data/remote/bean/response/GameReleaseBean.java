/*
 * Holds id, name and a peoples count, with leasePrice kept as a string.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

public class GameReleaseBean {

    /**
     * id : 31
     * leasePrice : 0
     * name : 557777771515
     * peoples : 0
     */

    public int id;
    public String leasePrice;
    public String name;
    public int peoples;

}
