/*
 * Holds the result of a payment submission: status, amounts, rebate rates, points and a payment
 * link. Every field starts with a non-null default of zero or an empty string, so unset values
 * read as 0 or "" rather than null.
 */
package com.lormelor.hszxproject.data.remote.ktbean

import java.io.Serializable

class SubmitPayResponseBean : Serializable {

    /**
     * 支付状态
     */
    var payStatus:Int? = 0
    /**
     * 支付方式
     */
    var payType:Int? = 0
    /**
     * 实际支付金额
     */
    var actualAmount:Double? = 0.0
    /**
     * 商家返利比例
     */
    var shopRate:Double? = 0.0
    /**
     * 用户返利比例
     */
    var adjustedShopRate:Double? = 0.0
    /**
     * 获得积分
     */
    var point:Int? = 0
    /**
     * 升级到的帖子
     */
    var upPoint:Int? = 0
    /**
     * 到账积分
     */
    var totalPonit:Int? = 0
    /**
     * 消费积分
     */
    var pointAmount:Double? = 0.0
    /**
     * 升级积分
     */
    var upPointAmount:Double? = 0.0
    var description:String? = ""
    /**
     * 本次返利
     */
    var rateAmount:Double? = 0.0
    /**
     * 支付链接
     */
    var payUrl:String? = ""
}
