/*
 * Order detail response that only wraps the published goods data, in the GoodsInfo.DataBean shape
 * from the UI package.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;

/**
 *
 * 订单详情返回数据bean
 */

public class ResponseOrderDetailBean {

    public GoodsInfo.DataBean goodsPublish;



}
