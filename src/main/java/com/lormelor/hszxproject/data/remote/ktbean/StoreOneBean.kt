/*
 * Describes one shop: identity, owner and contact, address and coordinates, document images,
 * license details, review status, deduction rate and collection counts. getStringJsonMap turns it
 * into string form fields. It skips text fields that StringUtils.isEmpty flags, and it skips a
 * status still at its -1 default.
 */
package com.lormelor.hszxproject.data.remote.ktbean

import com.lormelor.hszxproject.utils.StringUtils
import java.io.Serializable

class StoreOneBean : Serializable {

    var id: String = ""
    var loginName: String = ""
    var shopName: String = ""
    var shopAddress: String = ""

    var faceImage: String = ""
    var innerImage: String = ""
    var logoImage: String = ""
    var ownerName: String = ""
    var shopPhone: String = ""
    var shopType: String = ""
    var shopTypeName: String = ""
    //营业执照
    var idCardFrontEndImage: String = ""
    var idCardBackgroudImage: String = ""
    var businessLicenseImage: String = ""
    var businessLicenseNumber: String = ""
    var businessName: String = ""
    var licenseTime: String = ""
    var specialImage: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var shopDesc: String = ""
    var averageFee: String = ""
    var tags: String = ""
    /**
     * Starts at -1, which is not among the listed states; getStringJsonMap treats -1 as unset and
     * leaves status out.
     */
    var status: Int = -1//0新创建   1待审核  2 审核通过   3 审核不通过   4 已删除   5 签约商户   6解约   7禁用
    var provinceName: String = ""
    var cityName: String = ""
    var areaName: String = ""
    /**
     * Nullable, unlike the other fields, and getStringJsonMap does not include it.
     */
    var rate: Double? = 0.0

    /**
     * getStringJsonMap includes neither collection count.
     */
    var newCollectionNum: Int = 0//收藏
    var totalCollectionNum: Int = 0//收藏

    /**
     * Builds a fresh HashMap on each call, so the key order does not follow the order of the
     * checks below. Only non-empty values are added. Every value is already a String except
     * status, which is converted.
     */
    fun getStringJsonMap(): Map<String, String> {
        val map = HashMap<String, String>()

        // An empty id is left out rather than sent as an empty string, so a shop whose id was
        // never set gets no id key.
        if (!StringUtils.isEmpty(id)) {
            map["id"] = id
        }
        if (!StringUtils.isEmpty(loginName)) {
            map["loginName"] = loginName
        }
        if (!StringUtils.isEmpty(shopName)) {
            map["shopName"] = shopName
        }

        if (!StringUtils.isEmpty(shopType)) {
            map["shopType"] = shopType
        }
        if (!StringUtils.isEmpty(shopTypeName)) {
            map["shopTypeName"] = shopTypeName
        }

        if (!StringUtils.isEmpty(shopAddress)) {
            map["shopAddress"] = shopAddress
        }

        if (!StringUtils.isEmpty(faceImage)) {
            map["faceImage"] = faceImage
        }
        if (!StringUtils.isEmpty(innerImage)) {
            map["innerImage"] = innerImage
        }
        if (!StringUtils.isEmpty(logoImage)) {
            map["logoImage"] = logoImage
        }
        if (!StringUtils.isEmpty(ownerName)) {
            map["ownerName"] = ownerName
        }
        // loginName is checked a second time here; the repeated put writes the same key and value
        // again, so the map still holds it once.
        if (!StringUtils.isEmpty(loginName)) {
            map["loginName"] = loginName
        }
        if (!StringUtils.isEmpty(shopPhone)) {
            map["shopPhone"] = shopPhone
        }

        if (!StringUtils.isEmpty(idCardFrontEndImage)) {
            map["idCardFrontEndImage"] = idCardFrontEndImage
        }
        if (!StringUtils.isEmpty(idCardBackgroudImage)) {
            map["idCardBackgroudImage"] = idCardBackgroudImage
        }
        if (!StringUtils.isEmpty(businessLicenseImage)) {
            map["businessLicenseImage"] = businessLicenseImage
        }
        if (!StringUtils.isEmpty(businessLicenseNumber)) {
            map["businessLicenseNumber"] = businessLicenseNumber
        }
        if (!StringUtils.isEmpty(businessName)) {
            map["businessName"] = businessName
        }
        if (!StringUtils.isEmpty(licenseTime)) {
            map["licenseTime"] = licenseTime
        }
        if (!StringUtils.isEmpty(specialImage)) {
            map["specialImage"] = specialImage
        }
        if (!StringUtils.isEmpty(latitude)) {
            map["latitude"] = latitude
        }
        if (!StringUtils.isEmpty(longitude)) {
            map["longitude"] = longitude
        }
        if (!StringUtils.isEmpty(shopDesc)) {
            map["shopDesc"] = shopDesc
        }
        if (!StringUtils.isEmpty(averageFee)) {
            map["averageFee"] = averageFee
        }
        if (!StringUtils.isEmpty(tags)) {
            map["tags"] = tags
        }
        // Status is an Int, so it is gated on the -1 default instead of on emptiness; for example,
        // status 3 goes out as the string "3", while an untouched bean sends no status key.
        if (status != -1) {
            map["status"] = status.toString()
        }
        if (!StringUtils.isEmpty(provinceName)) {
            map["provinceName"] = provinceName
        }
        if (!StringUtils.isEmpty(cityName)) {
            map["cityName"] = cityName
        }
        if (!StringUtils.isEmpty(areaName)) {
            map["areaName"] = areaName
        }

        return map
    }
}
