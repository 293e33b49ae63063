/*
 * Binds payment-method rows with each PayTypeBean's icon resource and name, plus a checked or
 * unchecked mark from isSelect. The adapter handles no clicks, so the caller updates isSelect and
 * refreshes.
 */
package com.velvevia.agent.adapter.shopmall

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvevia.agent.R
import com.velvevia.agent.bean.shopmall.PayTypeBean

class PayTypeAdapter (data: MutableList<PayTypeBean>?)
    : BaseQuickAdapter<PayTypeBean,BaseViewHolder>(R.layout.item_pay_type,data){
    override fun convert(holder: BaseViewHolder, item: PayTypeBean) {
        holder.getView<ImageView>(R.id.ivType).setImageResource(item.icon)
        holder.setText(R.id.tvName,item.name)
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        ivSelect.setImageResource(
            if(item.isSelect) R.mipmap.icon_select_true_01 else R.mipmap.icon_select_false_01
        )
    }
}
