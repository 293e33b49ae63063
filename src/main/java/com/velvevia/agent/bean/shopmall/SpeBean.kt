/*
 * Names a spec group with its child options, both exposed as plain Java fields.
 */
package com.velvevia.agent.bean.shopmall

class SpeBean {
    @JvmField
    var list: List<SpeChildBean>? = null
    @JvmField
    var name:String? = null
}
