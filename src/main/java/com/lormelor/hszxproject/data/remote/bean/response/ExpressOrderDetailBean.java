/*
 * Holds one order: its time fields, money totals, a list of ExpressOrder records each naming an
 * ExpressUser, the sub-items as GoodsShopCarBean entries, a receive address and a user. Every
 * class here implements Serializable. Java serialization therefore needs each referenced type,
 * including the address and user types, to be serializable too.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import com.lormelor.hszxproject.ui.main.wode.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpressOrderDetailBean implements Serializable {
    public int copies;

    public long createTime;
    public long remainingTime;
    public long updateTime;


    public String id;
    public String orderNo;
    public String shareComment;
    public String shareUrl;
    public String phone;
    public int orderType;
    public int status;
    public int totalIntegral;

    /**
     * Money totals are float, so a value such as 0.1 is held only approximately.
     */
    public float totalPrice;
    public float needPaidMoney;

    public int paidCount;
    public int goodsCount;

    public ArrayList<ExpressOrder> expressOrders;
    public ArrayList<GoodsShopCarBean> subOrder;


    public ReponseCreateOrderBean.AddresBean receiveAddr;
    public UserInfo.DataBean user;

    public static class ExpressOrder implements Serializable {
        /**
         * actualPaid is an int, unlike the float amounts beside it, so mixing them in arithmetic
         * promotes the result to float.
         */
        public int actualPaid;
        public long expressTime;
        public String id;
        public String orderNo;
        public float paidMoney;
        public float redEnvelope;
        public float paidMoneyTotal;
        public int sincerityCount;
        public int status;
        public ExpressUser expressUser;
        public String shareComment;
    }
    public static class ExpressUser implements Serializable{
        public String loginName;
        public String userName;
        public String phone;
        public String headImg;
        public String address;
        public String districtCode;
        public int id;
        public int status;
        public int userType;
        public int sex;
        public long indirectReferId;//间推人id
        public long directReferId;//直推人id
    }
}
