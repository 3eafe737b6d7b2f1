/*
 * Request condition that carries only a shop id, defaulting to 0.
 */
package com.lormelor.hszxproject.data.remote.ktbean

class RequestCollectCondition {
    var shopId: Int = 0
}
