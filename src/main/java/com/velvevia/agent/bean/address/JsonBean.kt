/*
 * Wraps a nullable province list, where each province carries its own city list.
 */
package com.velvevia.agent.bean.address

class JsonBean {
    var province: List<ProvinceBean>? = null
}
