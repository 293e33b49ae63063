/*
 * Pairs a goods name and code; the empty constructor leaves both null, and the other sets both.
 */
package com.velvevia.agent.bean.shopmall

class GoodSpeBean {
    var goods_name: String? = null
    var goods_code: String? = null

    constructor() {}
    constructor(goods_name: String?, goods_code: String?) {
        this.goods_name = goods_name
        this.goods_code = goods_code
    }
}
