/*
 * One logistics trace entry that a multi-item list adapter can show as one of several row types.
 */
package com.velvevia.agent.bean.address

import com.chad.library.adapter.base.entity.MultiItemEntity

class LogisticBean : MultiItemEntity {
    var Action: String? = null //动作行为类型

    var ActionPic: String? = null

    var Action_String: String? = null //动作行为类型中文描述
    var AcceptStation: String? = null //物流内容
    var Location: String? = null //位置
    var AcceptTime: String? = null //时间


    var fieldType: Int = 0 //列表类型


    //列表类型常量
    companion object {
        const val normal = 0
        const val top = 1
    }

    /**
     * itemType returns fieldType, so fieldType must be set before the list is bound; for example,
     * 1 (top) picks the top row type, and the default 0 (normal) picks the normal one.
     */
    override val itemType: Int
        get() {
            return fieldType
        }
}
