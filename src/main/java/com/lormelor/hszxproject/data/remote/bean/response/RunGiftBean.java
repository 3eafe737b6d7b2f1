/*
 * Describes one gift item in a running goods publication: ids, direct and indirect rewards, a
 * start and end time, prices, integral, stock, and images in the GoodsInfo.DataBean.ImagesBean
 * shape.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;

import java.io.Serializable;
import java.util.List;

public class RunGiftBean implements Serializable {
    public String goodsPublishId;
    public int directReward;
    public String desc;
    public long startTime;
    public int goodsId;
    public long endTime;
    public int indirectReward;
    /**
     * Prices are doubles here, while RunSubGiftBean holds the same fields as floats.
     */
    public double originalPrice;
    public double price;
    public int integral;
    public int qty;
    public int goodsDetailId;
    /**
     * id and goodsPublishId are Strings, while goodsId, goodsDetailId and configId are ints.
     */
    public String id;
    public String title;
    public int configId;
    public List<GoodsInfo.DataBean.ImagesBean> images;

}
