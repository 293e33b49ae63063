/*
 * Pairs a category's integer cateids with a nullable name; both stay mutable.
 */
package com.velvevia.agent.bean.shopmall

class CateBean(
    var cateids: Int,
    var name: String?
)
