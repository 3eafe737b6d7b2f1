/*
 * Holds a price quote in which points offset a shop's receivable amount: the original and adjusted
 * deduction rates, the point values both as entered and rounded up, and the resulting paid amount.
 * Every field except shopId is nullable with no default, so any value left unset stays null.
 */
package com.lormelor.hszxproject.data.remote.ktbean

class CalculatePriceBean {

    /**
     * 原应收金额
     */
    var receivableAmount: Double? = null

    /**
     * 算上积分的应收金额，若未输入积分的话，该实收金额和实收金额一致
     */
    var actualAmount: Double? = null
    var shopId: Int = 0
    /**
     * 原商户扣点比例
     */
    var shopRate: Double? = null

    /**
     * 调整后的商户扣点比例
     */
    var adjustedShopRate: Double? = null

    /**
     * 商户扣点扣多少钱（按adjustedShopRate算）。若未输入积分的话，和paidAmount一致。
     */
    var rateAmount: Double? = null

    /**
     * 积分额度 1积分=1元钱
     */
    var point: Int? = null

    /**
     * 积分节省下来的成本  =  积分 / 1
     */
    var pointAmount: Double? = null

    /**
     * 向上取整的积分
     */
    var upPoint: Int? = null

    /**
     * 向上取整的积分节省下来的成本
     */
    var upPointAmount: Double? = null

    /**
     * 总积分
     */
    var totalPonit: Int? = null

    /**
     * 已付款的最终金额，= 原应付金额 - 积分节约金额
     */
    var paidAmount: Double? = null

    /**
     * 描述信息
     */
    var description: String? = null
}
