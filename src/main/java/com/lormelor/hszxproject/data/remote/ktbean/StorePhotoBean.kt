/*
 * One shop photo with its id, URL, type and a check flag defaulting to false.
 */
package com.lormelor.hszxproject.data.remote.ktbean

import java.io.Serializable

class StorePhotoBean : Serializable {

    var shopId: Int = 0
    var url: String = ""
    var type: Int = 0
    var id: String = ""
    var check: Boolean = false

}
