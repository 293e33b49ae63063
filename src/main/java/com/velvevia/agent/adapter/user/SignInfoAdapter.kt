/*
 * Draws a row of sign-in day cells, each sized to a seventh of the screen width minus 234 px. A
 * selected day gets the true background, a tick image and white text. Any other day gets the false
 * background, a "+num" label and grey text.
 */
package com.velvevia.agent.adapter.user

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.utils.ScreenUtils
import com.velvevia.agent.R
import com.velvevia.agent.bean.user.SignInInfoResult

class SignInfoAdapter(data: MutableList<SignInInfoResult.TaskBean>?) :
    BaseQuickAdapter<SignInInfoResult.TaskBean, BaseViewHolder>(R.layout.item_sign_in_day, data) {
    override fun convert(viewHolder: BaseViewHolder, item: SignInInfoResult.TaskBean) {

        val linearLayoutBody: LinearLayout = viewHolder.getView(R.id.LLBody)

        // This is integer division, so a 1080 px screen gives (1080 - 234) / 7 = 120 px per cell.
        linearLayoutBody.layoutParams.width =
            (ScreenUtils.getScreenWidth(mContext) - 234) / 7
        viewHolder.setText(R.id.tvScore, "${item.day}天");

        val ivSignInTrue = viewHolder.getView<ImageView>(R.id.ivSignInTrue)
        val tvDay = viewHolder.getView<TextView>(R.id.tvDay)
        val tvScore = viewHolder.getView<TextView>(R.id.tvScore)
        // Both branches set the background, both visibilities and the text colour, so a recycled
        // holder never keeps the other state's look.
        if (item.isSelect) {
            linearLayoutBody.setBackgroundResource(R.drawable.bg_sign_in_true)
            ivSignInTrue.visibility = View.VISIBLE
            tvDay.visibility = View.GONE
            tvScore.setTextColor(Color.parseColor("#FFFFFFFF"))
        } else {
            linearLayoutBody.setBackgroundResource(R.drawable.bg_sign_in_false)
            ivSignInTrue.visibility = View.GONE
            tvDay.visibility = View.VISIBLE
            tvDay.text = "+${item.num}"
            tvScore.setTextColor(Color.parseColor("#FF999999"))
        }
    }

}
