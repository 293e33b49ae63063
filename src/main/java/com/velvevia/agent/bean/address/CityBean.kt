/*
 * A city with a zip code and districts; toString gives only its name.
 */
package com.velvevia.agent.bean.address

class CityBean(var name: String, var zipcode: String) {
    var district: List<DistrictBean>? = null
    override fun toString(): String {
        return name
    }
}
