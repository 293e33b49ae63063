/*
 * Response whose data carries is_pop, which defaults to false.
 */
package com.velvevia.agent.bean.gift

import com.example.base.bean.HttpResult

class IsGiftResult : HttpResult() {
    var data: Data? = null
    inner class Data {
        val is_pop:Boolean = false
    }
}
