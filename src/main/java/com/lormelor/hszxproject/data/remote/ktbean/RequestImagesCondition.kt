/*
 * Request condition that names a shop and an image type, both as strings.
 */
package com.lormelor.hszxproject.data.remote.ktbean

class RequestImagesCondition {
    var shopId: String = ""
    var type: String = ""
}
