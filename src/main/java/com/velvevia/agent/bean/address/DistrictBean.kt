/*
 * A district with a zip code; toString gives only its name for display.
 */
package com.velvevia.agent.bean.address

class DistrictBean(var name: String, var zipcode: String) {
    override fun toString(): String {
        return name
    }
}
