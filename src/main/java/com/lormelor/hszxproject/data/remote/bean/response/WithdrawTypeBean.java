/*
 * Describes one withdrawal method option: its type code, display name, holder name and phone,
 * avatar, amount, and a selection flag.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.io.Serializable;

/**
 *  * 立即提取----提取支付方式bean类
 */

public class WithdrawTypeBean implements Serializable {

    public int type;//0 银联 1微信  2支付宝  3京东
    public String name;
    public String userName;
    public String phone;
    /**
     * Starts false, so a newly built option is not selected until code sets this flag.
     */
    public boolean checkFlag = false;
    public String headImg;
    /**
     * The amount is kept as a String, so parse it before doing any arithmetic.
     */
    public String deposits;

}
