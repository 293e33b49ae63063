/*
 * Uses the same row layout as AiBeanAdapter but is fed from balance records: balance replaces
 * score, and after_balance follows the label.
 */
package com.velvevia.agent.adapter.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvevia.agent.R
import com.velvevia.agent.activity.user.MyWalletAct
import com.velvevia.agent.bean.user.BalanceRecordResult

class BalanceAdapter(data: MutableList<BalanceRecordResult.AiBean>) : BaseQuickAdapter<BalanceRecordResult.AiBean, BaseViewHolder>(R.layout.item_ai_bean, data) {
    override fun convert(viewHolder: BaseViewHolder, item: BalanceRecordResult.AiBean) {
        // tv_balance shows only when the host MyWalletAct's type is 0, and the cast fails for any
        // other context.
        viewHolder
            .setText(R.id.tvName, item.remark)
            .setText(R.id.tvTime, item.create_at)
            .setText(R.id.tvPrice, item.balance).setText(R.id.tv_balance, "剩余：" + item.after_balance)
                .setVisible(R.id.tv_balance,  ( mContext as MyWalletAct).type==0)
    }

}
