/*
 * Holds one order entry with copies, payment amounts, timings, a publisher and up to three goods
 * sources: detail, marketing and goodsPublish. In every price, integral and qty getter a non-null
 * detail wins, then marketing, then goodsPublish, while the id, images and title getters ignore
 * detail. goodsPublish must be set whenever the sources checked before it are null.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;

import java.io.Serializable;
import java.util.List;

public class HoneyDetailBean implements Serializable {

    /**
     * copies : 4
     * detail : {"id":6,"goodsId":"93da6a1c4b48e8","inventoryId":"93da6a1c4b48e8","qty":0,"image":{"url":"","type":0},"remind":"","goodsSpec":["的说法是","是的方式","的方式"],"directReward":0,"indirectReward":0,"purchasePrice":0,"weight":0,"originalPrice":100,"soldQty":0,"goodsAttrId":"93da6a1c4b48e8","sellingPrice":100,"nuclearPriceTime":0,"integral":0}
     * expressTime : 0
     * id : 843c125bdfa845c2bd1dc7d2eef8c635
     * marketing : {"activityTime":0,"createTime":1635745307180,"createUserName":"admin","id":"93da6a1c4b48e8","initialId":"13305748600832","name":"fddhf","integral":"0","originalPrice":"100","price":"100","status":3,"totalInventory":0,"updateTime":1635756023649,"updateUserName":"admin"}
     * orderNo : 15fefca0431d11ecaa0e086266e9a258
     * paidMoney : 400
     * paidMoneyTotal : 400
     * paidCount : 0
     * publisher : {"address":"","directReferId":0,"districtCode":"","headImg":"","id":1,"indirectReferId":0,"loginName":"admin","phone":"","sex":1,"status":1,"userName":"管理员","userType":4}
     * redEnvelope : 0
     * remainingTime : 0
     * shareComment : afdfjkdjf发的发
     * status : 1
     */

    public int copies;
    public GoodsShopCarDetailBean detail;
    public long expressTime;
    public String id;
    public GoodsInfo.DataBean marketing;
    public GoodsInfo.DataBean goodsPublish;

    public String orderNo;
    /**
     * Money amounts are float while actualPaid is int.
     */
    public float paidMoney;
    public float paidMoneyTotal;
    public int paidCount;
    public PublishUser publisher;
    public float redEnvelope;
    public long remainingTime;
    public String shareComment;
    public int status;
    public int actualPaid;

    /**
     * Both branches return detail.qty when detail is set; the sample has detail qty 0 with
     * marketing present, which gives 0 rather than marketing.qty.
     */
    public int getQty() {
        if(marketing != null){//营销单
            if(detail !=null){
                return detail.qty;
            }
            return marketing.qty;
        }
        if (detail != null) {
            return detail.qty;
        } else {
            return goodsPublish.qty;
        }
    }

    public String getGoodsId() {
        if (marketing != null) {
            return marketing.id;
        }
        return goodsPublish.id;
    }

    /**
     * Returns the marketing or goodsPublish list itself, not a copy, and never builds one from
     * detail.image as the cart bean does.
     */
    public List<GoodsInfo.DataBean.ImagesBean> getImages() {
        if (marketing != null) {
            return marketing.images;
        }
        return goodsPublish.images;
    }

    /**
     * Reads marketing.name, whereas GoodsShopCarBean reads marketing.title.
     */
    public String getTitle() {
        if (marketing != null) {
            return marketing.name;
        }
        return goodsPublish.name;
    }

    /**
     * In the sample both marketing.price "100" and detail.sellingPrice 100 exist, so the result is
     * "100.0" from float concatenation rather than "100".
     */
    public String getSellPrice() {
        if (marketing != null) {
            if (detail != null) return "" + detail.sellingPrice;
            return marketing.price;
        }
        if (detail != null) {
            return detail.sellingPrice + "";
        }
        return goodsPublish.sellingPrice;
    }

    public String getOriginalPrice() {
        if (marketing != null) {
            if (detail != null) return "" + detail.originalPrice;
            return marketing.originalPrice;
        }
        if (detail != null) {
            return detail.originalPrice + "";
        }
        return goodsPublish.originalPrice;
    }

    /**
     * detail.integral is an int, so 0 becomes "0"; marketing.integral is reached only when detail
     * is null.
     */
    public String getIntegral() {
        if (marketing != null) {
            if (detail != null) return "" + detail.integral;
            return marketing.integral;
        }
        if (detail != null) {
            return detail.integral + "";
        }
        return goodsPublish.integral;
    }


    /**
     * Publisher user record; the referrer ids are long while id is int.
     */
    public static class PublishUser implements Serializable{
        /**
         * address :
         * directReferId : 0
         * districtCode :
         * headImg :
         * id : 1
         * indirectReferId : 0
         * loginName : admin
         * phone :
         * sex : 1
         * status : 1
         * userName : 管理员
         * userType : 4
         */

        public String address;
        public long directReferId;
        public String districtCode;
        public String headImg;
        public int id;
        public long indirectReferId;
        public String loginName;
        public String phone;
        public String userName;
        public int sex;
        public int status;
        public int userType;

    }


}
