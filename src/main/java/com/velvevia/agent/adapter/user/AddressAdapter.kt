/*
 * Fills each item_address row from an AddressBean: name, formatted phone, a combined address line,
 * a default badge, and a divider that is hidden on the last row. The edit button opens
 * EditAddressAct for a result through the host AddressListAct.
 */
package com.velvevia.agent.adapter.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.utils.StringUtil
import com.velvevia.agent.R
import com.velvevia.agent.activity.user.AddressListAct
import com.velvevia.agent.activity.user.EditAddressAct
import com.velvevia.agent.bean.user.AddressBean

class AddressAdapter(data: MutableList<AddressBean>) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_address, data) {
    override fun convert(viewHolder: BaseViewHolder, item: AddressBean) {
        val list = item.ship_code_full!!.split(",")
        // ship_code_full needs at least three comma-separated parts. They are joined in reverse
        // order with no separator, so "a,b,c" plus detail "d" gives "cbad".
        val tvDetailAddress = "" + list[2] + list[1] + list[0] + item.address_detail
        viewHolder.setText(R.id.tvName, item.name)
            .setText(R.id.tvPhone, StringUtil.interval_phone(item.phone!!))
            .setText(R.id.tvDetailAddress, tvDetailAddress)
        // The badge shows only when is_default is exactly 1. Any other value sets it to GONE.
        viewHolder.getView<TextView>(R.id.rtvDeault).visibility =
            if (item.is_default == 1) View.VISIBLE else View.GONE
        // INVISIBLE keeps the last row's height the same as the others while dropping its trailing
        // divider.
        viewHolder.getView<View>(R.id.viewLine).visibility =
            if (viewHolder.bindingAdapterPosition == itemCount - 1) View.INVISIBLE else View.VISIBLE
        viewHolder.getView<View>(R.id.rtvEdit).setOnClickListener {
            // The cast below needs the adapter's context to be AddressListAct, and the result
            // comes back to that activity under request code 1.
            val intent = Intent(mContext, EditAddressAct::class.java)
            intent.putExtra("isEdit", true)
            intent.putExtra("item", item)
            (mContext as AddressListAct).startActivityForResult(intent, 1)
        }
    }

}
