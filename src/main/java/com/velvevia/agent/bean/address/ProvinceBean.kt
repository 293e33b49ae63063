/*
 * A province with its zip code and a nullable city list; toString returns only the name.
 */
package com.velvevia.agent.bean.address

class ProvinceBean(var name: String, var zipcode: String) {
    var city: List<CityBean>? = null
    override fun toString(): String {
        return name
    }
}
