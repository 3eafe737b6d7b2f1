/*
 * Describes a sub-gift item shaped like RunGiftBean, with float prices, a sold quantity and a
 * weight added.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;

import java.io.Serializable;
import java.util.List;

public class RunSubGiftBean implements Serializable {
    public String desc;
    public int directReward;
    public int goodsId;
    public long startTime;
    public long endTime;
    public int indirectReward;
    public float originalPrice;
    public float price;
    public int integral;
    public int qty;
    /**
     * Sold quantity, held beside qty so both figures come from the same response.
     */
    public int soldQty;
    public String id;
    public String title;
    public int configId;
    public int weight;
    public List<GoodsInfo.DataBean.ImagesBean> images;

}
