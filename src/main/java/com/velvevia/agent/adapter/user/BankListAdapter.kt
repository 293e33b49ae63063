/*
 * Shows each bank card in an item_bank_list row. The card image is loaded with Glide, and the row
 * also shows the bank name, the card number formatted by StringUtil, the holder name and the
 * branch.
 */
package com.velvevia.agent.adapter.user

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.utils.StringUtil
import com.velvevia.agent.R
import com.velvevia.agent.bean.set.BankInfoBean

class BankListAdapter(data: MutableList<BankInfoBean>) :
    BaseQuickAdapter<BankInfoBean, BaseViewHolder>(R.layout.item_bank_list, data) {
    override fun convert(viewHolder: BaseViewHolder, item: BankInfoBean) {

        // The same default icon serves as both placeholder and error image, and dontAnimate
        // disables the load animation so recycled rows switch images at once.
        Glide.with(mContext).load(item.imgUrl)
            .dontAnimate()
            .placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default)
            .into(viewHolder.getView<ImageView>(R.id.iv));
        // bank_number must be non-null here because of the !! before formatting.
        viewHolder.setText(R.id.tv_bank_name, item.bank_name)
                .setText(R.id.tv_bank_no, StringUtil.changBankCardNumber(item.bank_number!!))
                .setText(R.id.tv_name, item.username)
                .setText(R.id.tv_branch_name, item.bank_branch)
    }

}
