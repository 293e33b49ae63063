/*
 * Lists the user's team members. initView binds a Teamdapter to mlist, and initData shows a
 * loading dialog before getNetData requests my_team. On success dealData writes the total count,
 * refills mlist in place, notifies the adapter and toggles the empty view. On failure only the
 * dialog closes and the message is shown as a toast.
 */
package com.velvevia.agent.activity.user

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.utils.PaceItemDecoration
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.adapter.user.Teamdapter
import com.velvevia.agent.bean.user.TeamResult
import com.velvevia.agent.databinding.ActTeamBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class TeamAct : BaseAct() {

    private lateinit var mBinding: ActTeamBinding

    override fun loadContentView(): View {
        mBinding = ActTeamBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter holds the same mlist instance, so it must be created here before any
        // response reaches dealData.
        adapter = Teamdapter(mlist)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(PaceItemDecoration(this, 10, 10))
    }

    override fun initData() {
        showLoadingDialog()
        getNetData()
    }

    /**
     * Initialized at construction, before initView runs, and only ever mutated in place so the
     * adapter's reference stays valid.
     */
    val mlist = ArrayList<TeamResult.TeamBean>()
    var adapter: Teamdapter? = null

    fun getNetData() {

        RetrofitCreator.requestData(
            RetrofitCreator.createApi().my_team()!!,
            object : ResponseCallback<TeamResult>() {

                override fun onSuccess(result: TeamResult?) {
                    dismissLoadingDialog()
                    dealData(result!!.data!!)
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
    }

    fun dealData(data: TeamResult.Data) {
        // The header count comes from total_num, not from the size of the list shown below.
        mBinding.tvTeamNum.text = data.total_num.toString()
        // Clearing before addAll replaces the rows rather than appending, so repeated loads never
        // duplicate members.
        mlist.clear()
        mlist.addAll(data.team_user_list!!)
        adapter!!.notifyDataSetChanged()
        // The empty view is shown only when the refilled list has zero entries, and hidden
        // otherwise.
        mBinding.run { emptyView.visibility = if (mlist.size == 0) View.VISIBLE else View.GONE }
    }
}
