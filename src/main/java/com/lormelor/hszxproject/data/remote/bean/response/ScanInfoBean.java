/*
 * Holds the result of scanning a red packet code: the owner's id and type, the packet id and a
 * packet type code.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.io.Serializable;

/**
 * 扫红包码回调bean
 */
public class ScanInfoBean implements Serializable {

    public long userId;
    public int userType;
    /**
     * The packet id is a String, while id is a long.
     */
    public String redEnvId;
    public int type;//1: 普通红包，2超级红包，3商城红包
    public long id;


}
