/*
 * Serializable holder for a shop's id, its status and a nullable list of ResonAduitBean entries.
 */
package com.lormelor.hszxproject.data.remote.ktbean

import java.io.Serializable
import java.util.ArrayList

class ResonAduitListBean : Serializable {
    var shopId: Int = 0
    var shopStatus: Int = 0
    var reasons: ArrayList<ResonAduitBean>? = null
}
