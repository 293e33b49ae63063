/*
 * Fetches a list of teams from the server, lets the user mark one, and sends that choice back to
 * the server and to the calling screen. initView binds the adapter to mlist and sets the click
 * handlers. initData calls getNetData, whose success passes the list to dealData to refill mlist.
 * Tapping a row stores its id and team_name. submitData posts that id as team_id and, on success,
 * returns team_name to the caller.
 */
package com.velvevia.agent.activity.user

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.base.bean.HttpResult
import com.example.base.utils.PaceItemDecoration
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.adapter.user.TeamListAdapter
import com.velvevia.agent.bean.user.TeamBean
import com.velvevia.agent.bean.user.TeamListResult
import com.velvevia.agent.databinding.ActTeamListBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class TeamListAct : BaseAct() {
    private lateinit var mBinding: ActTeamListBinding

    /**
     * The adapter is built over this same list instance, so dealData and the item click handler
     * change it in place and then notify the adapter.
     */
    private val mlist = mutableListOf<TeamBean>()
    /**
     * Stays 0 until a row is tapped, so a submit before any tap sends team_id 0.
     */
    private var id=0
    var team_name:String?=null
    private lateinit var adapter: TeamListAdapter

    override fun loadContentView(): View {
        mBinding=ActTeamListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter= TeamListAdapter(mlist)
        mBinding.recyclerView.adapter=adapter
        mBinding.recyclerView.layoutManager=LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(PaceItemDecoration(this,10,10))
        // Single selection: clear all, then mark and remember the tapped team
        adapter.setOnItemClickListener { _, _, position ->
            for (i in mlist){
                i.is_select=false
            }
            mlist[position].is_select=true
            id= mlist[position].id
            team_name= mlist[position].team_name
            // A full refresh is used because the previously selected row, wherever it is, must
            // also redraw as unselected.
            adapter.notifyDataSetChanged()
        }

        mBinding.btSubmit.setOnClickListener {
            submitData()
        }
    }

    override fun initData() {
        showLoadingDialog()
        getNetData()
    }
    fun getNetData() {
        showLoadingDialog()
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().get_team_list()!!,
            object : ResponseCallback<TeamListResult>() {
                override fun onSuccess(result: TeamListResult?) {
                    dismissLoadingDialog()
                    dealData(result!!.data)
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
    }

    fun dealData(data: List<TeamBean>?) {
        mlist.clear()
        mlist.addAll(data!!)
        adapter.notifyDataSetChanged()
        // With zero teams the empty view shows and the submit button is hidden, so no submit is
        // possible.
        mBinding.emptyView.visibility = if (mlist.size > 0) View.GONE else View.VISIBLE
        mBinding.btSubmit.visibility = if (mlist.size > 0) View.VISIBLE else View.GONE
    }

    private fun submitData() {
        val map = mutableMapOf<String, Any?>()
        map["team_id"] = id
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().select_team(RetrofitCreator.getRequestBody(map))!!,
            object : ResponseCallback<HttpResult>() {
                override fun onSuccess(result: HttpResult?) {
                    dismissLoadingDialog()
                    val intent=Intent()
                    intent.putExtra("name_str",team_name)
                    // The caller reads result code 100 and the extra "name_str" to get the chosen
                    // team's name.
                    setResult(100,intent)
                    finish()
                }

                override fun onFail(code: Int, msg: String) {
                    dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })
    }
}
