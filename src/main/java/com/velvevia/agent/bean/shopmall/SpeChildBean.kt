/*
 * A spec option; @JvmField exposes name, group and is_has to Java as plain fields, and set_has
 * writes is_has.
 */
package com.velvevia.agent.bean.shopmall

class SpeChildBean {
    @JvmField
    var name: String? = null
    @JvmField
    var group: String? = null
    /**
     * Whether a sku exists for this option; options start available.
     */
    @JvmField
    var is_has: Boolean = true

    fun set_has(has: Boolean) {
        is_has = has
    }
}
