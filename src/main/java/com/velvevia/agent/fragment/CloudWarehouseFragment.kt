/*
 * Shows a searchable, category-filtered, paged two-column grid of goods, plus a banner with the
 * cart count. The first time the fragment becomes visible, it loads the category list, builds a
 * tab bar with an added "all" entry at index 0, and then fetches page 1 of goods. It refreshes the
 * cart count on every visible transition. Search, clear, tab clicks, pull-to-refresh and load-more
 * all set the shared fields page, work and cate_id and then call getNetData, which sends them as
 * the query and passes the results to dealData to replace or append rows in mlist.
 */
package com.velvevia.agent.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.base.R
import com.example.base.activity.CommonBaseActivity
import com.example.base.base.BaseMvvmFragment
import com.example.base.utils.MyLog
import com.example.base.utils.ScreenUtils
import com.example.base.utils.StaggeredGridPaceItemDecoration
import com.example.base.view.ClearEditView
import com.example.base.view.SelectBigPagerTitleView
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.cloud.CloudGoodDetailAct
import com.velvevia.agent.activity.shopmall.GoodCartAct
import com.velvevia.agent.adapter.cloud.GoodAdapter
import com.velvevia.agent.bean.shopmall.CateBean
import com.velvevia.agent.bean.shopmall.GoodBean
import com.velvevia.agent.bean.shopmall.GoodCartNumberResult
import com.velvevia.agent.bean.shopmall.GoodCateResult
import com.velvevia.agent.bean.shopmall.GoodListResult
import com.velvevia.agent.databinding.FrCloudHouseBinding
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

class CloudWarehouseFragment : BaseMvvmFragment() {
    /**
     * Category filter sent as "cateids". It starts at 0, the id of the "all" tab that dealCateData
     * prepends.
     */
    var cate_id = 0
    /**
     * Tab categories, where tab title i belongs to entry i, so a tab click reads its id by index.
     * It stays empty until getCate succeeds, and setUserVisibleHint uses that emptiness to decide
     * whether to fetch categories.
     */
    var mlist_cate: ArrayList<CateBean> = ArrayList<CateBean>()
    /**
     * Rows shown by the adapter, which holds this same instance, so the list is only changed in
     * place and never reassigned.
     */
    var mlist: ArrayList<GoodBean> = ArrayList<GoodBean>()
    /**
     * One-based page number. A value of 1 makes dealData replace the list instead of appending to
     * it.
     */
    var page = 1
    /**
     * Search keyword sent as goods_name. It is empty until a search or a clear runs.
     */
    var work = ""
    var adapter: GoodAdapter? = null
    private lateinit var mBinding: FrCloudHouseBinding

    /**
     * 是否已经初始化过
     */
    protected var hasInit = false
    override fun setDefaultView(
        
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment host adds the returned root view itself.
        mBinding = FrCloudHouseBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun initData() {
    }

    override fun initView() {
        val context = context
        if (context == null) {
            return
        }
        // Sizes the placeholder bar to the system status bar height by changing its existing
        // layout params.
        val layoutParams = mBinding.rlStatusBar.layoutParams
        layoutParams.height = ScreenUtils.getStatusBarHeight(context)
        // The search text is read at click time, and page resets to 1 so the results replace the
        // current list.
        mBinding.tvSearch.setOnClickListener({ v: View? ->
            (activity as MainActivity).hintKb()
            work = mBinding.edtSearch.getText().toString()
            page = 1
            getNetData()
        })
        // Clearing the field runs the same path as the search button, using whatever text remains
        // after the clear.
        mBinding.edtSearch.setOnContentClearListener(object : ClearEditView.OnContentClearListener {
            override fun OnContentClear(v: View?) {
                (activity as MainActivity).hintKb()
                work = mBinding.edtSearch.getText().toString()
                page = 1
                getNetData()
            }
        })


        // The adapter shares mlist, so dealData only needs to notify it after changing that list.
        adapter = GoodAdapter(mlist)
        mBinding.recyclerView.setAdapter(adapter)
        mBinding.recyclerView.setLayoutManager(
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        )
        // Adds 9dp of spacing both across and between rows of the grid.
        mBinding.recyclerView.addItemDecoration(
            StaggeredGridPaceItemDecoration(
                ScreenUtils.dip2px(
                    context,
                    9.0
                ),
                ScreenUtils.dip2px(context, 9.0)
            )
        )
        // Position i indexes mlist directly because the adapter renders that same list.
        adapter!!.setOnItemClickListener { adapter, view, i ->
            var intent = Intent(getActivity(), CloudGoodDetailAct::class.java)
            intent.putExtra("goods_code", mlist.get(i).goods_code)
            startActivity(intent)
        }
        //上拉下拉控件
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request and rolled back if the request
                // fails, so the next load-more asks for the same page again.
                page = page + 1
                getNetData()
            }

            // Pull-to-refresh restarts at page 1 and keeps the current keyword and category.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getNetData()
            }
        })
        // The banner opens the cart screen with type 1.
        mBinding.tvTip.setOnClickListener({ v: View? ->
            var intent = Intent(getActivity(), GoodCartAct::class.java)
            intent.putExtra("type",1)

            startActivity(intent)
        }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set only once the view exists, so setUserVisibleHint cannot reach mBinding before
        // inflation.
        hasInit = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (hasInit && userVisibleHint) {
            // 在此方法内获取数据
            // 这时候就可以刷新UI了
            MyLog.d("加载CloudWarehouseFragment页面数据")
            // Categories are fetched only while the list is empty. A failed fetch leaves it empty,
            // so the next visible transition retries it.
            if (mlist_cate.size == 0) {
                getCate()
            }
            getGoodCartAmount()
        }
    }

    //获取产品类型
    fun getCate() {
        (activity as CommonBaseActivity).showLoadingDialog()
        // The loading dialog shown above is dismissed by both outcomes.
        val call = RetrofitCreator.createApi().get_goods_cate()
        RetrofitCreator.requestData(call!!, object : ResponseCallback<GoodCateResult>() {
            override fun onSuccess(result: GoodCateResult?) {
                (activity as CommonBaseActivity?)?.dismissLoadingDialog()
                // Skips UI work when the fragment view is gone before the response arrives.
                if (view == null) return
                var data = result!!.data
                // dealCateData also starts the first goods load.
                dealCateData(data!!.list)
            }

            override fun onFail(code: Int, msg: String) {
                (activity as CommonBaseActivity?)?.dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    fun dealCateData(list: List<CateBean>?) {
        mlist_cate.clear()
        // The synthetic entry with id 0 makes index 0 mean no filter. For example, 3 server
        // categories give 4 tabs, and tab 2 maps to server category 1.
        mlist_cate.add(CateBean(0, "全部"))
        mlist_cate.addAll(list!!)
        val size = mlist_cate.size
        // Tab titles are built in the same order as mlist_cate so indexes line up.
        val ss = arrayOfNulls<String>(size)
        for (i in 0..<size) {
            ss[i] = mlist_cate.get(i).name!!
        }
        initBar(ss)
        // Goods are requested only after the tabs exist, using the current cate_id.
        getNetData()
    }


    private fun initBar(mlistTab: Array<String?>) {
        // Tracks the selected tab index and moves the indicator when handlePageSelected is called.
        val fragmentContainerHelper = FragmentContainerHelper()
        val commonNavigator = CommonNavigator(getActivity())
        commonNavigator.setAdjustMode(false)
        commonNavigator.setSkimOver(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mlistTab.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SelectBigPagerTitleView =
                    SelectBigPagerTitleView(context, 18, 14)
                simplePagerTitleView.setText(mlistTab[index])
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color999999
                    )
                )
                simplePagerTitleView.setSelectedColor(
                    ContextCompat.getColor(
                        context,
                        R.color.theme_color
                    )
                )
                simplePagerTitleView.setOnClickListener(View.OnClickListener { v: View? ->
                    fragmentContainerHelper.handlePageSelected(index)
                    //选择产品
                    cate_id = mlist_cate.get(index).cateids
                    page = 1
                    // Re-enables load-more in case a short page in the previous category had
                    // turned it off.
                    mBinding.smartRefreshLayout.resetNoMoreData()
                    (activity as CommonBaseActivity).showLoadingDialog()
                    getNetData()
                })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setColors(ContextCompat.getColor(context, R.color.theme_color))
                indicator.setLineHeight(ScreenUtils.dip2px(context, 3.0))
                indicator.setLineWidth(ScreenUtils.dip2px(context, 30.0))
                indicator.setRoundRadius(8f)
                return null
            }
        })
        mBinding.magicIndicator.setNavigator(commonNavigator)
        fragmentContainerHelper.attachMagicIndicator(mBinding.magicIndicator)
    }

    fun getNetData() {
        // rows 20 is the page size that dealData compares against to detect the last page.
        val params = mapOf(
            "page" to page,
            "goods_name" to work,
            "rows" to 20,
            "cateids" to cate_id
        )
        var call = RetrofitCreator.createApi().get_cloud_goods_list(
            RetrofitCreator.getRequestBody(params)
        )
        RetrofitCreator.requestData(call!!, object : ResponseCallback<GoodListResult>() {
            override fun onSuccess(result: GoodListResult?) {
                (activity as CommonBaseActivity?)?.dismissLoadingDialog()
                // The dialog is dismissed before this check so it does not stay open when the view
                // is gone.
                if (view == null) return
                // Both finish calls run because this one callback serves refresh, load-more,
                // search and tab requests alike.
                mBinding.smartRefreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.finishLoadMore()
                dealData(result!!.data!!.list)
            }

            override fun onFail(code: Int, msg: String) {
                if (page > 1) {
                    page--
                }
                (activity as CommonBaseActivity?)?.dismissLoadingDialog()
                if (view == null) return
                mBinding.smartRefreshLayout.finishRefresh()
                mBinding.smartRefreshLayout.finishLoadMore()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    /**
     * For example, page 1 with 20 records replaces the list and leaves load-more on. Page 3 with 7
     * records appends them, bringing the list to 47, and ends load-more.
     */
    fun dealData(records: List<GoodBean>?) {
        if (page == 1) {
            mlist.clear()
        }
        mlist.addAll(records!!)
        adapter!!.notifyDataSetChanged()
        // The empty view depends on the whole list, not just this page, so an empty later page
        // still keeps the earlier rows visible.
        if (mlist.size > 0) {
            mBinding.emptyView.setVisibility(View.GONE)
        } else {
            mBinding.emptyView.setVisibility(View.VISIBLE)
        }

        // Fewer than 20 marks the last page. Exactly 20 leaves load-more enabled, and an empty
        // following page then ends it.
        if (records.size < 20) {
            mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Runs without a loading dialog, and failures are only logged.
     */
    fun getGoodCartAmount() {
        var call = RetrofitCreator.createApi().get_cart_num()
        RetrofitCreator.requestData(call!!, object : ResponseCallback<GoodCartNumberResult>() {
            override fun onSuccess(result: GoodCartNumberResult?) {
                // The banner is hidden at a count of zero, while its text is set either way.
                mBinding.tvTip.setVisibility(if (result!!.data!!.cloud_cart_count > 0) View.VISIBLE else View.GONE)
                mBinding.tvTip.setText("已选" + result.data!!.cloud_cart_count + "件商品,去确认提货")
            }

            override fun onFail(code: Int, msg: String) {
                MyLog.e(msg)
            }
        })
    }


}
