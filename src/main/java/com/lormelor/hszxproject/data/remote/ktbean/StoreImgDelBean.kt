/*
 * Wraps a list of image ids and turns it into a one-entry map whose imageIds value is that list as
 * JSON text, produced by the shared JsonUtils gson.
 */
package com.lormelor.hszxproject.data.remote.ktbean

import com.lormelor.hszxproject.data.remote.api.JsonUtils

class StoreImgDelBean {
    var imageIds: ArrayList<String>? = null

    fun getStringJsonMap(): Map<String, String> {
        val map= HashMap<String,String>()
        map.put("imageIds",JsonUtils.getInstance().gson.toJson(imageIds))
        return map
    }
}
