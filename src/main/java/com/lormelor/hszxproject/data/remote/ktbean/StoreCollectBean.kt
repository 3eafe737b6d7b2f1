/*
 * Links a shop to the user who created the record, the shop's details, a booking count, a read
 * flag and a creation time.
 */
package com.lormelor.hszxproject.data.remote.ktbean

import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean

class StoreCollectBean {
    var shopId:Int = 0
    var createUser:UserInfoBean? = null
    var shopVo:StoreOneBean? = null
    var bookingCount:Int =0
    var shopIsRead:Boolean  = false
    var createTime:Long = 0
}
