/*
 * Home screen that shows two statistic counts, the user's avatar and a list of health news.
 * initView wires up the views, registers with EventBus, shows MainActivity's loading dialog and
 * starts two Retrofit requests at once. The statistics callback closes the dialog and writes the
 * counts, and the news callback refills mlist, the list the adapter shares. Counts are fetched
 * again whenever the tab becomes visible after the views exist. An UpdateEvent reloads the avatar
 * from MyApplication.userInfoBean. The host activity has to be MainActivity, because it is cast to
 * it directly.
 */
package com.velvevia.agent.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.example.base.base.BaseMvvmFragment
import com.example.base.bean.UpdateEvent
import com.example.base.utils.MyLog
import com.example.base.utils.PaceItemDecoration
import com.velvevia.agent.MyApplication
import com.velvevia.agent.R
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.shopmall.ShareH5Act
import com.velvevia.agent.adapter.home.ConsultAdapter
import com.velvevia.agent.bean.home.HealthNewsListResult
import com.velvevia.agent.bean.home.HomeStatisticsResult
import com.velvevia.agent.databinding.FrHomeBinding
import com.velvevia.agent.retrofit.HttpConstant
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomeFragment : BaseMvvmFragment() {

    private lateinit var mBinding: FrHomeBinding

    /**
     * Set in initView, so that setUserVisibleHint, which can fire before any view exists, only
     * refetches once mBinding is inflated.
     */
    var isAlreadyShowUI = false

    override fun setDefaultView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FrHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initView() {
        isAlreadyShowUI = true
        // Paired with the unregister in onDestroy, so Event receives updates from this point until
        // the fragment is destroyed.
        EventBus.getDefault().register(this)
        // currentPageInde must be set to 1 before turnToFragment is called, so the activity
        // switches to that page.
        mBinding.ivCloud.setOnClickListener {
            (activity as MainActivity).currentPageInde = 1
            (activity as MainActivity).turnToFragment()
        }
        // The adapter holds the same mlist instance that deal_health_new clears and refills, which
        // is why that list is changed in place and never reassigned.
        adapter = ConsultAdapter(mlist)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerView.addItemDecoration(PaceItemDecoration(requireActivity(), 10, 10))
        adapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = mlist[position]
            val intent = Intent(activity, ShareH5Act::class.java)
            // The detail address is the base URL plus the path plus the item id, so an item with
            // id 7 opens .../agent/health/newsDetail?id=7.
            intent.putExtra("web_url", HttpConstant.APP_API_BASE_URL + "/agent/health/newsDetail?id=" + bean.id)
            intent.putExtra("title", bean.title)
            intent.putExtra("description", bean.description)
            intent.putExtra("image", bean.image)
            startActivity(intent)
        }

        (activity as MainActivity).showLoadingDialog()
        // Only the statistics callbacks close the loading dialog; the news request runs alongside
        // it and does not touch the dialog.
        get_home_statistics()
        get_health_news_list()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only the counts are fetched again here; the news list is loaded just once, from
        // initView.
        if (isAlreadyShowUI && isVisibleToUser) {
            MyLog.d("加载首页数据")
            get_home_statistics()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: UpdateEvent) {
        if (event.isUserUpdate) {
            MyLog.d("首页更新头像 名字")
            dealData()
        }
    }

    fun dealData() {
        // Shows the default head icon while the image loads and if it fails; dontAnimate turns off
        // the fade-in.
        Glide.with(requireActivity()).load(MyApplication.userInfoBean!!.header_img)
            .dontAnimate()
            .placeholder(R.mipmap.icon_default_head_01)
            .error(R.mipmap.icon_default_head_01)
            .into(mBinding.ivHead)
    }

    //************************************** 首页数据统计 Start **************************************
    fun get_home_statistics() {
        RetrofitCreator.requestData(RetrofitCreator.createApi().home_statistics()!!, object : ResponseCallback<HomeStatisticsResult>() {
            override fun onSuccess(result: HomeStatisticsResult?) {
                // If the fragment has been detached by the time the response arrives, activity is
                // null, so the callback returns before touching any view.
                val act = activity as MainActivity? ?: return
                act.dismissLoadingDialog()
                dealData(result!!.data)
            }

            override fun onFail(code: Int, msg: String) {
                (activity as MainActivity?)?.dismissLoadingDialog()
                MyLog.e(msg)
            }

        })
    }

    fun dealData(data: HomeStatisticsResult.Data?) {
        // Each count is set as its text form through setName, so a buy_num of 12 shows as "12".
        mBinding.tv1BuyNum.setName(data!!.buy_num.toString())
        mBinding.tv1TakeNum.setName(data.take_num.toString())
    }
    //************************************** 首页数据统计 End  **************************************

    //************************************** 资源-动态  **************************************

    var adapter: ConsultAdapter? = null
    var mlist = arrayListOf<HealthNewsListResult.NewsBean>()
    fun get_health_news_list() {
        RetrofitCreator.requestData(RetrofitCreator.createApi().health_news_list()!!, object : ResponseCallback<HealthNewsListResult>() {
            override fun onSuccess(result: HealthNewsListResult?) {
                deal_health_new(result!!.data!!.list)
            }

            override fun onFail(code: Int, msg: String) {
                MyLog.e(msg)
            }
        })
    }

    fun deal_health_new(list: List<HealthNewsListResult.NewsBean>?) {
        mlist.clear()
        mlist.addAll(list!!)
        adapter!!.notifyDataSetChanged()
        // The empty view shows exactly when the new list has no items: an empty result makes it
        // VISIBLE, and one or more items make it GONE.
        mBinding.emptyView.setVisibility(if (mlist.size > 0) View.GONE else View.VISIBLE)
    }

    //************************************** 资源-动态  **************************************
}
