/*
 * Carries a store's editable profile and turns it into a flat string map of request parameters.
 * The no-arg constructor sets every string field to an empty string and rate to 0.0, so a fresh
 * bean yields an empty map. getStringJsonMap copies only the fields that StringUtils.isEmpty does
 * not flag, keyed by property name.
 */
package com.lormelor.hszxproject.data.remote.ktbean

import com.lormelor.hszxproject.utils.StringUtils

import java.io.Serializable
import java.util.HashMap

class StoreUpdateBean : Serializable {
    var id:String?
    var shopName:String?
    var shopType:String?
    var shopTypeName:String?
    var shopAddress:String?
    var logoImage:String?
    var shopImageUrl:String?
    var shopPhone:String?
    var latitude:String?
    var longitude:String?
    var shopDesc:String?
    var averageFee:String?
    var tags:String?
    var rate:Double?

    constructor() {
        id = ""
        shopName = ""
        shopType = ""
        shopTypeName = ""
        shopAddress = ""
        logoImage = ""
        shopImageUrl = ""
        shopPhone = ""
        latitude = ""
        longitude = ""
        shopDesc = ""
        averageFee = ""
        tags = ""
        // rate is never read by getStringJsonMap, so it never appears in the produced map.
        rate = 0.0
    }

    /**
     * Builds a new HashMap on each call, and an empty field gets no key rather than an empty
     * value: shopPhone = "" leaves "shopPhone" absent.
     */
    fun getStringJsonMap():Map<String,String>{
        val map = HashMap<String, String>()
        //id
        if(!StringUtils.isEmpty(id)){ map["id"]=id!! }
        //商家
        if(!StringUtils.isEmpty(shopName)){ map["shopName"]=shopName!!}
        if(!StringUtils.isEmpty(shopType)){ map["shopType"]=shopType!! }
        if(!StringUtils.isEmpty(shopTypeName)){ map["shopTypeName"]= shopTypeName!!}
        if(!StringUtils.isEmpty(shopAddress)){ map["shopAddress"]= shopAddress!!}
        if(!StringUtils.isEmpty(logoImage)){ map["logoImage"]= logoImage!!}
        if(!StringUtils.isEmpty(shopImageUrl)){ map["shopImageUrl"]= shopImageUrl!!}
        if(!StringUtils.isEmpty(shopPhone)){ map["shopPhone"]= shopPhone!!}
        //位置
        if(!StringUtils.isEmpty(latitude)){ map["latitude"]= latitude!!}
        // Coordinates stay strings and are copied unparsed, so the map carries exactly the text
        // that was set.
        if(!StringUtils.isEmpty(longitude)){ map["longitude"]= longitude!!}
        //其他
        if(!StringUtils.isEmpty(shopDesc)){ map["shopDesc"]= shopDesc!!}
        if(!StringUtils.isEmpty(averageFee)){ map["averageFee"]= averageFee!!}
        if(!StringUtils.isEmpty(tags)){ map["tags"]= tags!!}
        return map
    }
}
