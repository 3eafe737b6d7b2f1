/*
 * Pairs an image resource id with a title and content text, all copied from constructor arguments.
 */
package com.lormelor.hszxproject.data.remote.ktbean

class RegistBean(sourceId: Int, name: String, content: String) {
    var iamgeResourseId: Int = 0
    var title: String = ""
    var content: String = ""

    init {
        this.iamgeResourseId = sourceId
        this.title = name
        this.content = content
    }

}
