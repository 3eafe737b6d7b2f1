/*
 * Carries one meal booking for a shop: who booked, the amount due, party size, status, and the
 * times of booking, arrival, completion or cancellation. It is Serializable. Every field except
 * shopId is nullable, so readers must handle null even though most defaults are empty or zero.
 */
package com.lormelor.hszxproject.data.remote.ktbean

import com.lormelor.hszxproject.data.remote.bean.response.AgentPublicUserListBean
import java.io.Serializable

class BookingMeetBean : Serializable {
    var shopId: Int = 0
    var code: String? = ""
    var bookingDate: Long? = 0     //  保存时间
    var bookingUser: AgentPublicUserListBean.AgentPubUserBean? = null     //  预定人账号
    var receivableAmount: String? = ""           //  应收金额
    var status: Int? = 0//  为 0 待就餐；1 已就餐；2 已取消
    var ordersDate: Long? = 0                    //  就餐时间
    var arriveDate: Long? = 0             //  达到时间
    var completeDate: Long? = 0            //  完成时间
    var cancelDate: Long? = 0             //  取消时间
    var cancelReason: String? = ""            //  取消原因
    var bookingCount: Int? = 0             //  用餐人数
    var createTime: Long? = 0
    var remainTime: Long? = 0
    var cancelUserType: Int? = 0
}
