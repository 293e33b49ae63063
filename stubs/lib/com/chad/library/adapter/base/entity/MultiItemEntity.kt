// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (library not served). Kotlin, because the app's
// entity overrides it with a property (`override val itemType`); Java reads it as getItemType().
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
