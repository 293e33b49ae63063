/*
 * Open holder of one display name, null by default, which subclasses can extend.
 */
package com.example.base.bean

/** One row of StringBottomDialog. */
open class StringListBean {
    var name: String? = null
}
