/*
 * Holds a response's integer code and optional message, and isSucceed is true only when code
 * equals 0.
 */
package com.example.base.bean

open class HttpResult {
    val code: Int = 0
        get() = field
    val msg: String? = null
        get() = field

    val isSucceed: Boolean
        get() = code == 0

    override fun toString(): String {
        return "HttpResult{" +
                "code=" + code +
                ", msg='" + msg + '\''.toString() +
                '}'.toString()
    }
}
