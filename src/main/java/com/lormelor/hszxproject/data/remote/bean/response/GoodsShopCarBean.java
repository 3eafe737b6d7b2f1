/*
 * Holds one entry drawn from up to three goods sources: a detail record, a marketing goods entry
 * and a goodsPublish entry. Each getter picks the first non-null source in its own order and falls
 * back to goodsPublish. goodsPublish must therefore be set whenever the sources checked before it
 * are null. Numeric detail values are turned into strings by concatenation.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsShopCarBean implements Serializable {


    /**
     * createTime : 2021-09-20 12:08:14
     * detail : {"id":3,"goodsId":"432iwh3o4s3w1o","inventoryId":"432iwh3o4s3w1o","qty":4,"image":{"url":"","type":0},"remind":"string","goodsSpec":["256","显示器黑","四核心"],"directReward":150,"indirectReward":50,"purchasePrice":222,"weight":10,"originalPrice":123,"soldQty":0,"goodsAttrId":"432iwh3o4s3w1o","sellingPrice":123.1,"nuclearPriceTime":1,"integral":1}
     * id : 1
     * status : 0
     */

    public String createTime;
    public GoodsShopCarDetailBean detail;
    public GoodsInfo.DataBean goodsPublish;
    public GoodsInfo.DataBean marketing;
    public String id;
    public int status;
    public int qty;
    public Logistics logistics;
    //本地设置的属性
    public boolean isCheck = false;


    /**
     * The order is detail, then marketing, then goodsPublish; for example, with detail.qty 4 the
     * result is 4 whatever the others hold.
     */
    public int getQty() {
        if (detail != null) {
            return detail.qty;
        } else if (marketing != null) {
            return marketing.qty;
        } else {
            return goodsPublish.qty;
        }
    }

    /**
     * Ignores detail and returns the marketing id first, otherwise the goodsPublish id.
     */
    public String getGoodsId() {
        if (marketing != null) {
            return marketing.id;
        }
        return goodsPublish.id;
    }

    /**
     * When detail has an image, this builds a new one-item list carrying only that image's url, so
     * its type is dropped and changes to the list leave detail untouched. Otherwise it returns the
     * marketing or goodsPublish list itself.
     */
    public List<GoodsInfo.DataBean.ImagesBean> getImages() {
        if (detail != null && detail.image != null) {
            List<GoodsInfo.DataBean.ImagesBean> list = new ArrayList<>();
            GoodsInfo.DataBean.ImagesBean imagesBean = new GoodsInfo.DataBean.ImagesBean();
            if (detail.image != null) {
                imagesBean.url = detail.image.url;
            }
            list.add(imagesBean);
            return list;
        }
        if (marketing != null) {
            return marketing.images;
        }
        return goodsPublish.images;
    }

    public String getTitle() {
        if (marketing != null) {
            return marketing.title;
        }
        return goodsPublish.name;
    }

    /**
     * Float concatenation uses Float.toString, so sellingPrice 123.1 yields "123.1" and a whole
     * 123 yields "123.0". Marketing and goodsPublish prices come back exactly as stored.
     */
    public String getSellPrice() {
        if (detail != null) {
            return detail.sellingPrice + "";
        }
        if (marketing != null) {
            return marketing.price;
        }
        return goodsPublish.sellingPrice;
    }

    public String getOriginalPrice() {
        if (detail != null) {
            return detail.originalPrice + "";
        }
        if (marketing != null) {
            return marketing.originalPrice;
        }
        return goodsPublish.originalPrice;
    }

    /**
     * Here marketing wins over detail, the reverse of getSellPrice and getOriginalPrice; a
     * detail.integral of 1 becomes "1".
     */
    public String getIntegral() {
        if (marketing != null) {
            return marketing.integral;
        }
        if (detail != null) {
            return detail.integral + "";
        }
        return goodsPublish.integral;
    }


    public static class Logistics implements Serializable{
        public String id;
        public String expressCompany;
        public String expressNumber;
        public String status;
    }
}
