/*
 * Holds one goods variant record: image, spec list, rewards, prices, qty, weight and several ids,
 * laid out like the sample above and Serializable.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsShopCarDetailBean implements Serializable {

    /**
     * id : 3
     * goodsId : 432iwh3o4s3w1o
     * inventoryId : 432iwh3o4s3w1o
     * qty : 4
     * image : {"url":"","type":0}
     * remind : string
     * goodsSpec : ["256","显示器黑","四核心"]
     * directReward : 150
     * indirectReward : 50
     * purchasePrice : 222
     * weight : 10
     * originalPrice : 123
     * soldQty : 0
     * goodsAttrId : 432iwh3o4s3w1o
     * sellingPrice : 123.1
     * nuclearPriceTime : 1
     * integral : 1
     */

    public GoodsInfo.DataBean.GoodsPublishDetailsBean.ImageBean image;
    public ArrayList<GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean> goodsSpec;
    public String directReward;
    public String goodsId;
    public String goodsAttrId;
    public String indirectReward;
    public String inventoryId;
    public String nuclearPriceTime;
    public String remind;
    /**
     * originalPrice and sellingPrice are float while purchasePrice is int; the getters in
     * GoodsShopCarBean and HoneyDetailBean turn these floats into strings such as "123.0".
     */
    public float originalPrice;
    public int id;
    /**
     * integral and qty are ints and become plain strings like "1" in those getters.
     */
    public int integral;
    public int purchasePrice;
    public int qty;
    public float sellingPrice;
    public int soldQty;
    public int weight;

}
