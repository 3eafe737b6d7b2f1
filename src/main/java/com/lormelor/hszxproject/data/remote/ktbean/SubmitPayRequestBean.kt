/*
 * Collects the fields of a payment submission and converts them to string request parameters. Each
 * numeric field starts at a sentinel (0, 0.0 or -1), and getStringJsonMap leaves out any field
 * still equal to its sentinel, so only set values are sent.
 */
package com.lormelor.hszxproject.data.remote.ktbean

import com.lormelor.hszxproject.utils.StringUtils

import java.util.HashMap

class SubmitPayRequestBean {
    var id:Int?
    var receivableAmount:Double?
    var payType:Int?
    /**
     * 实体店实际获得的返利比例
     */
    var adjustedShopRate:Double?
    /**
     * 实体店支付方式，0-输入返利比例，1-不输入
     */
    var shopPayType:Int?
    var description:String?

    constructor() {
        id = 0
        receivableAmount = 0.0
        payType = -1
        adjustedShopRate = 0.0
        shopPayType = -1
        description = ""
    }

    fun getStringJsonMap():Map<String,String>{
        val map = HashMap<String, String>()
        if(id!=0){ map["id"]=id.toString()}
        // An amount of exactly 0.0 matches the sentinel and is left out, just like an unset one.
        if(receivableAmount!=0.0){ map["receivableAmount"]=receivableAmount.toString()}
        if(payType!=-1){ map["payType"]=payType.toString()}
        if(adjustedShopRate!=0.0){ map["adjustedShopRate"]=adjustedShopRate.toString()}
        if(shopPayType!=-1){ map["shopPayType"]=shopPayType.toString()}
        if(!StringUtils.isEmpty(description)){ map["description"]=description.toString() }
        return map
    }
}
