/*
 * Renders a list of TeamBean items as rows of item_team_list, each showing the team_name in
 * tvName, blue when is_select is true and dark grey otherwise.
 */
package com.velvevia.agent.adapter.user;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvevia.agent.R;
import com.velvevia.agent.bean.user.TeamBean;

import java.util.List;

public class TeamListAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {
    public TeamListAdapter(@Nullable List<TeamBean> data) {
        super(R.layout.item_team_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeamBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.team_name);
        // The color is set again on every bind because recycled rows keep the previous item's
        // color.
        tvName.setTextColor(Color.parseColor(item.is_select ? "#4769F8" : "#333333"));
    }
}
