/*
 * Lists sign-in tasks as item_sign_in_task rows with name, description and a progress label. Taps
 * on that label reach the host's child-click listener through addOnClickListener.
 */
package com.velvevia.agent.adapter.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvevia.agent.R
import com.velvevia.agent.bean.user.SignInTaskResult

class SignInTaskAdapter(data: MutableList<SignInTaskResult.TaskBean>?) :
    BaseQuickAdapter<SignInTaskResult.TaskBean, BaseViewHolder>(R.layout.item_sign_in_task, data) {
    var isCount: Int = 0
    override fun convert(viewHolder: BaseViewHolder, item: SignInTaskResult.TaskBean) {
        isCount = item.is_count
        // The label reads is_count over can_count, so 2 done of 5 shows "2/5".
        viewHolder.setText(R.id.tvName, item.name)
            .setText(R.id.tvDescription, item.description)
            .setText(R.id.rtvGoFinish, "${item.is_count}/${item.can_count}")
            .addOnClickListener(R.id.rtvGoFinish)
    }
}
