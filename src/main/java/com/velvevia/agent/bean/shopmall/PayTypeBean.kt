/*
 * Describes one selectable payment option, built through one of four constructors that each set a
 * larger set of fields.
 */
package com.velvevia.agent.bean.shopmall

class PayTypeBean {
    /**
     * Fields a constructor does not take keep these defaults; for example, PayTypeBean(2) yields
     * name "name", icon 0, money 0.0 and isSelect false.
     */
    var name = "name"
    var icon = 0
    var money = 0.0
    var type = 0

    var isSelect = false

    constructor()
    constructor(type: Int) {
        this.type = type
    }
    constructor(name: String, icon: Int, isSelect: Boolean, type: Int) {
        this.name = name
        this.icon = icon
        this.isSelect = isSelect
        this.type = type
    }
    constructor(name: String, icon: Int, money: Double, isSelect: Boolean, type: Int) {
        this.name = name
        this.icon = icon
        this.money = money
        this.isSelect = isSelect
        this.type = type
    }


}
