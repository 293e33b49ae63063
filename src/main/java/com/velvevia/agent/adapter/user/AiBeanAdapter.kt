/*
 * Binds each AiBean record to an item_ai_bean row, showing the remark, time, score and a
 * remaining-balance line built from after_score.
 */
package com.velvevia.agent.adapter.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvevia.agent.R
import com.velvevia.agent.activity.user.MyAiBeanAct
import com.velvevia.agent.bean.user.AibeanListResult

class AiBeanAdapter(data: MutableList<AibeanListResult.AiBean>) :
    BaseQuickAdapter<AibeanListResult.AiBean, BaseViewHolder>(R.layout.item_ai_bean, data) {


    override fun convert(viewHolder: BaseViewHolder, item: AibeanListResult.AiBean) {
        // The balance line is visible only while the host MyAiBeanAct has type 0, so the adapter's
        // context must be that activity or the cast throws.
        viewHolder
            .setText(R.id.tvName, item.remark)
            .setText(R.id.tvTime, item.create_at)
            .setText(R.id.tvPrice, item.score)
            .setText(R.id.tv_balance, "剩余：" + item.after_score)
            .setVisible(R.id.tv_balance, (mContext as MyAiBeanAct).type == 0)

    }
}
