/*
 * Shows a paged list of pickup orders, filtered by a tab strip and loaded ten rows per request.
 * Data flows from getNetData, which posts page, order_status and rows to get_clous_order_list,
 * into dealData, which fills mlist, the list the adapter draws from. Refresh, load-more, tab taps
 * and onRestart all change page and order_status before calling getNetData, so those two fields
 * are the state every path shares. An UpdateEvent only sets isNeedRefresh, and the reload itself
 * happens in onRestart. The EventBus registration made in initView is undone in onDestroy.
 */
package com.velvevia.agent.activity.cloud

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.R
import com.example.base.bean.UpdateEvent
import com.example.base.utils.PaceItemDecoration
import com.example.base.utils.ScreenUtils
import com.example.base.view.SelectBigPagerTitleView
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.adapter.cloud.OrderListAdapter
import com.velvevia.agent.bean.shopmall.OrderBean
import com.velvevia.agent.bean.shopmall.OrderListResult
import com.velvevia.agent.databinding.ActOrderListBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CloudOrderListAct : BaseAct() {
    private var adapter: OrderListAdapter? = null
    lateinit var mBinding: ActOrderListBinding
    /**
     * The tapped tab's index is sent as order_status, so the order of these labels sets which
     * filter each tab requests.
     */
    private val mlist_tab = arrayOf("全部", "待发货", "待收货", "已完成")
    /**
     * The adapter holds this same list, so changing it and calling notifyDataSetChanged is how
     * rows update.
     */
    private val mlist = ArrayList<OrderBean>()
    /**
     * 1-based page. It is reset to 1 by refresh, tab taps and onRestart, raised by load-more, and
     * lowered again in onFail.
     */
    var page = 1
    /**
     * Index of the selected tab, 0 to 3. It starts at 0, the first tab.
     */
    var order_status = 0

    override fun loadContentView(): View {
        mBinding = ActOrderListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without this registration Event would never be called.
        EventBus.getDefault().register(this)
        mBinding.titleView.setTitle("提货订单")
        initBar()
        adapter = OrderListAdapter(mlist)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(PaceItemDecoration(this, 10, 10))
        // position indexes mlist directly because the adapter was built on mlist.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            intent = Intent(this, CloudOrderDetailAct::class.java)
            intent.putExtra("order_no", mlist[position].order_no)
            startActivity(intent)
        }

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener( object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request and rolled back in onFail, so a failed
                // load-more is requested again on the next pull.
                page++
                getNetData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // With page 1, dealData replaces the list instead of appending to it.
                page = 1
                getNetData()
            }
        })
    }

    override fun initData() {
        showLoadingDialog()
        getNetData()
    }

    override fun onRestart() {
        super.onRestart()
        // The flag is set by Event while another screen is in front, so the list reloads once on
        // return and the flag is then cleared.
        if (isNeedRefresh) {
            showLoadingDialog()
            page = 1
            getNetData()
            isNeedRefresh = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: UpdateEvent) {
        if (event.isRefreshData) {
            isNeedRefresh = true
        }
    }

    fun initBar(){
        // The helper moves the indicator's selected state when handlePageSelected is called from a
        // tab tap.
        val mFragmentContainerHelper = FragmentContainerHelper()
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the four tabs evenly across the width instead of letting them
        // scroll.
        navigator.isAdjustMode = true
        navigator.isSkimOver = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mlist_tab.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val titleView = SelectBigPagerTitleView(context, 18, 14)
                titleView.text = mlist_tab[index]
                titleView.normalColor = ContextCompat.getColor(context, R.color.color999999)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.theme_color)
                titleView.setOnClickListener {
                    mFragmentContainerHelper.handlePageSelected(index)
                    order_status = index
                    page = 1
                    // Without this, a "no more data" state left by the previous tab would keep
                    // load-more disabled for the new filter.
                    mBinding.smartRefreshLayout.resetNoMoreData()
                    showLoadingDialog()
                    getNetData()
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(ContextCompat.getColor(context, R.color.theme_color))
                indicator.lineHeight = ScreenUtils.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = ScreenUtils.dip2px(context, 30.0).toFloat()
                indicator.roundRadius = 8f

                return null
            }
        }
        mBinding.magicIndicator.setNavigator(navigator)
        mFragmentContainerHelper!!.attachMagicIndicator(mBinding.magicIndicator)
    }

    /**
     * rows is fixed at 10 here and must stay equal to the threshold that dealData compares
     * against.
     */
    fun getNetData() {
        val map = mapOf(
            "page" to page,
            "order_status" to order_status,
            "rows" to 10,
        )
        val call = RetrofitCreator.createApi().get_clous_order_list(RetrofitCreator.getRequestBody(map))
        // Both finishRefresh and finishLoadMore are called in each callback because the callback
        // does not know which gesture started the request.
        RetrofitCreator.requestData(call!!, object : ResponseCallback<OrderListResult>() {
            override fun onSuccess(result: OrderListResult?) {
                mBinding.smartRefreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.finishLoadMore()
                dismissLoadingDialog()
                val data = result!!.data
                dealData(data!!.list)
            }

            override fun onFail(code: Int, msg: String) {
                // Undoes the increment from onLoadMore, and page never drops below 1. For example,
                // if page 3 fails, page goes back to 2, and the next pull asks for 3 again.
                if (page > 1) {
                    page--
                }
                mBinding.smartRefreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.finishLoadMore()
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })

    }

    fun dealData(list: List<OrderBean>?) {
        // Page 1 replaces the list. Any later page is appended to what is already shown.
        if (page == 1) {
            mlist.clear()
        }
        mlist.addAll(list!!)
        adapter!!.notifyDataSetChanged()
        // The check counts all loaded rows, so an empty later page does not show the empty view
        // while earlier rows exist.
        mBinding.emptyView.visibility = if (adapter!!.itemCount == 0) View.VISIBLE else View.GONE

        // A short page, such as 7 rows, ends paging. A full page of 10 keeps load-more on, and if
        // no rows follow, the next request returns 0 rows and stops paging then.
        if (list.size < 10) {
            //全部加载完毕
            mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
}
