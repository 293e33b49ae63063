/*
 * Holds level_name and nee_sale_money, which default to null and 0.0 until set.
 */
package com.velvevia.agent.bean.user

class LevelBean {
    var level_name: String? = null
    var nee_sale_money: Double = 0.0
}
