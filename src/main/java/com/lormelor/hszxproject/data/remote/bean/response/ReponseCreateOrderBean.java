package com.lormelor.hszxproject.data.remote.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order as created or loaded (/order/buyNow, /order, /order/{no}). Serializable because the
 * screens hand it over in an Intent ("reponseCreateOrderBean").
 */
public class ReponseCreateOrderBean implements Serializable {

    private String id;
    private String orderNo;
    /**
     * A float, while actualPaid and redEnvelope stay text; convert them before comparing amounts.
     */
    private float totalPrice;
    private String actualPaid;
    private String redEnvelope;
    /**
     * "rp" red packet, "1" or "2" for the two online payments.
     */
    private String payType;
    private String createTime;
    /**
     * Milliseconds left to pay, as text.
     */
    private String remainingTime;
    private AddresBean receiveAddr;
    /**
     * ArrayList is Serializable, but GoodsShopCarBean must be too, or handing the order over in an
     * Intent fails.
     */
    private ArrayList<GoodsShopCarBean> subOrder;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public String getActualPaid() {
        return actualPaid;
    }

    public String getRedEnvelope() {
        return redEnvelope;
    }

    public String getPayType() {
        return payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * For example, "90000" is 1 min 30 s; parse it before counting down.
     */
    public String getRemainingTime() {
        return remainingTime;
    }

    public AddresBean getReceiveAddr() {
        return receiveAddr;
    }

    public ArrayList<GoodsShopCarBean> getSubOrder() {
        return subOrder;
    }

    /**
     * Delivery address of the order.
     */
    public static class AddresBean implements Serializable {
        /**
         * Serializable because it travels inside the order's Intent extra.
         */
        private String id;
        private String contact;
        private String phone;
        private String region;
        private String addressDetail;

        public String getId() {
            return id;
        }

        public String getContact() {
            return contact;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegion() {
            return region;
        }

        public String getAddressDetail() {
            return addressDetail;
        }
    }
}
