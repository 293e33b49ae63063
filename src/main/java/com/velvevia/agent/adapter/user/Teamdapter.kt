/*
 * Binds team members to item_team rows. It shows join time, nickname, phone and level name as
 * text, shows a level icon for levels above zero, and loads the avatar with Glide.
 */
package com.velvevia.agent.adapter.user

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvevia.agent.R
import com.velvevia.agent.bean.user.TeamResult

class Teamdapter(data: MutableList<TeamResult.TeamBean>) :
    BaseQuickAdapter<TeamResult.TeamBean, BaseViewHolder>(R.layout.item_team, data) {


    override fun convert(viewHolder: BaseViewHolder, item: TeamResult.TeamBean) {
        viewHolder.setText(R.id.tv_time, item.create_at)
            .setText(R.id.tv_name, item.nick_name)
                .setText(R.id.tv_phone, item.phone)
                .setText(R.id.tv_type_str, item.level_name)
                .setVisible(R.id.iv_level, item.level > 0)
        val ivHead = viewHolder.getView<ImageView>(R.id.iv_head)

        // The default head image covers both the loading and the failed or empty load, so rows
        // without a usable header_img still show an avatar.
        Glide.with(mContext).load(item.header_img)
                .dontAnimate()
                .placeholder(R.mipmap.icon_default_head)
                .error(R.mipmap.icon_default_head)
                .into(ivHead);
    }
}
