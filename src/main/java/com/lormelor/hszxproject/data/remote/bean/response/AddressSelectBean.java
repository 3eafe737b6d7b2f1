package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * Address entry returned for selection.
 */
public class AddressSelectBean {

    /**
     * addressDetail : string
     * contact : string
     * id : 0
     * phone : string
     * region : string
     * type : 1
     * userId : 1
     */

    public String addressDetail;
    public String contact;
    public int id;
    public String phone;
    public String region;
    public int type;
    public int userId;
}
