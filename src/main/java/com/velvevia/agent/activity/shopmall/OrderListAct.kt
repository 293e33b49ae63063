/*
 * Lists shop orders in pages of 10 under five status tabs. Tapping a tab sets order_status to that
 * tab's index and reloads page 1. Pull-to-refresh resets page to 1 and load-more increments it.
 * Every path goes through getNetData, whose success handler passes the returned list to dealData,
 * which replaces or appends rows. A row tap opens OrderDetailAct2 with the refund number on tab 4
 * and OrderDetailAct with the order number on any other tab. An EventBus UpdateEvent only sets
 * isNeedRefresh; the reload itself happens in onRestart.
 */
package com.velvevia.agent.activity.shopmall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.R
import com.example.base.bean.UpdateEvent
import com.example.base.utils.MyLog
import com.example.base.utils.PaceItemDecoration
import com.example.base.utils.ScreenUtils
import com.example.base.view.SelectBigPagerTitleView
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.adapter.shopmall.OrderListAdapter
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

class OrderListAct : BaseAct() {

    /**
     * The index of each title is what getNetData sends as order_status, so reordering this array
     * changes which status each tab requests.
     */
    private val mlist_tab = arrayOf("全部", "待支付","已取消","已完成", "退货")
    private var adapter: OrderListAdapter? = null
    private  lateinit var  mBinding:ActOrderListBinding
    private val mlist = ArrayList<OrderBean>()
    /**
     * Page number sent with each request. Refresh, a tab change and the onRestart reload reset it
     * to 1, and onFail steps it back when a later page fails.
     */
    var page = 1
    var order_status = 0//当前标签下标，4为退货

    override fun loadContentView(): View {
       mBinding = ActOrderListBinding.inflate(layoutInflater)
        return  mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so Event only receives updates while the
        // activity exists.
        EventBus.getDefault().register(this)
        initBar()

        adapter = OrderListAdapter(mlist)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(PaceItemDecoration(this, 10, 10))
        // The position i indexes mlist directly; this stays in step with the rows because the
        // adapter was built on the same list.
        adapter!!.setOnItemClickListener { adapter, view, i ->
            MyLog.d("order_status="+order_status)
            // On the returns tab, rows are opened by refund number in the refund detail screen; on
            // any other tab they are opened by order number.
            if (order_status==4){
                intent = Intent(this, OrderDetailAct2::class.java)
                intent.putExtra("refund_order_no", mlist[i].refund_order_no)
                startActivity(intent)
            }else{
                intent = Intent(this, OrderDetailAct::class.java)
                intent.putExtra("order_no", mlist[i].order_no)
                startActivity(intent)
            }

        }

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; onFail undoes this, so the next load-more asks
                // for the same page again.
                page++
                getNetData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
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
        // Event sets the flag when an UpdateEvent with isRefreshData arrives. The reload waits
        // until this screen is shown again, and clearing the flag stops later restarts from
        // reloading.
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

    fun initBar() {

        val fragmentContainerHelper = FragmentContainerHelper()
        val navigator = CommonNavigator(this)
        navigator.setAdjustMode(true)
        navigator.setSkimOver(true)
        navigator.setAdapter(object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mlist_tab.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SelectBigPagerTitleView =SelectBigPagerTitleView(context,18,14)
                simplePagerTitleView.text= mlist_tab[index]
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999))
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.theme_color))
                // Moves the indicator, switches status, restarts paging and clears any
                // no-more-data state left by the previous tab, then reloads. Example: after
                // loading page 3 of tab 0, tapping tab 2 sends page 1 with order_status 2.
                simplePagerTitleView.setOnClickListener(View.OnClickListener {
                    fragmentContainerHelper.handlePageSelected(index)
                    order_status = index
                    page = 1
                    mBinding.smartRefreshLayout.resetNoMoreData()
                    showLoadingDialog()
                    getNetData()
                })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setColors(ContextCompat.getColor(context, R.color.theme_color))
                indicator.setLineHeight(ScreenUtils.dip2px(context, 4.0).toFloat())
                indicator.setLineWidth(ScreenUtils.dip2px(context, 38.0).toFloat())
                indicator.setRoundRadius(8f)
                return null
            }
        })
        mBinding.magicIndicator.setNavigator(navigator)
        // Ties the helper to the indicator, so handlePageSelected in the tab click listener moves
        // the selection.
        fragmentContainerHelper.attachMagicIndicator( mBinding.magicIndicator)
    }


    fun getNetData() {
        // rows is fixed at 10, the same count dealData uses to detect the last page.
        val map = mapOf(
            "page" to page,
            "order_status" to order_status,
            "rows" to 10
        )
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_order_list(RetrofitCreator.getRequestBody(map))!!,
            object : ResponseCallback<OrderListResult>() {
                override fun onSuccess(result: OrderListResult?) {
                    // Both finish calls run on every response, because the request may come from a
                    // refresh, a load-more or neither.
                    mBinding.smartRefreshLayout.finishRefresh()
                   mBinding.smartRefreshLayout.finishLoadMore()
                    dismissLoadingDialog()
                    dealData(result!!.data!!.list)
                }

                override fun onFail(code: Int, msg: String) {
                    // Only later pages are rolled back, so page never drops below 1. Example: if
                    // load-more from page 2 to page 3 fails, page returns to 2.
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
        // Page 1 replaces the rows (tab change, refresh, restart), and later pages append to them.
        if (page == 1) mlist.clear()
        mlist.addAll(list!!)
        adapter!!.notifyDataSetChanged()
        // The empty view shows only when no rows remain after this merge.
        mBinding.emptyView.visibility =
            if (adapter!!.itemCount == 0) View.VISIBLE else View.GONE
        // A short page, such as 7 rows when 10 were requested, marks the end and disables
        // load-more; a tab tap clears this with resetNoMoreData.
        if (list.size < 10) mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }
}
