/*
 * Shows a paged, searchable goods list split into category tabs, plus a cart-count banner and an
 * optional gift prompt. When the page becomes visible after its view exists, setUserVisibleHint
 * fetches categories once, then the cart count and whether the gift prompt is due. The category
 * response builds the tab bar and triggers the first goods request. Search, tab clicks,
 * pull-to-refresh and load-more all set the shared page, work and cate_id fields and then call
 * getNetData. Its response goes to dealData, which either replaces or extends mlist.
 */
package com.velvevia.agent.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat

import com.example.base.R
import com.example.base.activity.CommonBaseActivity
import com.example.base.base.BaseMvvmFragment
import com.example.base.utils.MyLog
import com.example.base.utils.PaceItemDecoration
import com.example.base.utils.ScreenUtils
import com.example.base.view.ClearEditView
import com.example.base.view.SelectBigPagerTitleView
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.gift.GiftGoodAct
import com.velvevia.agent.activity.shopmall.GoodCartAct
import com.velvevia.agent.activity.shopmall.GoodDetailAct
import com.velvevia.agent.adapter.shopmall.GoodAdapter
import com.velvevia.agent.bean.gift.IsGiftResult
import com.velvevia.agent.bean.shopmall.CateBean
import com.velvevia.agent.bean.shopmall.GoodBean
import com.velvevia.agent.bean.shopmall.GoodCartNumberResult
import com.velvevia.agent.bean.shopmall.GoodCateResult
import com.velvevia.agent.bean.shopmall.GoodListResult
import com.velvevia.agent.databinding.FrStoreBinding
import com.velvevia.agent.dialog.TipDialog3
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

/**
 * Request state lives in plain fields shared by every listener, so each trigger sets page, work or
 * cate_id before calling getNetData.
 */
class StoreFragment : BaseMvvmFragment() {

    private lateinit var mBinding: FrStoreBinding
    /**
     * Category sent as cateids; it starts at 0, the same id the prepended first tab carries, so
     * the initial load and the first tab agree.
     */
    var cate_id: Int = 0
    /**
     * Tab data in tab order; its indices match the title array built in dealCateData, so a tab
     * index picks its cateids directly. It stays empty until the first category response, and
     * setUserVisibleHint checks that to fetch categories only once.
     */
    var mlist_cate = ArrayList<CateBean>()
    /**
     * Search text sent as goods_name; it stays empty until a search is made.
     */
    var work: String = ""
    /**
     * Rows shown by the adapter; dealData clears this list on page 1 and appends otherwise, and
     * item clicks index into it by position.
     */
    var mlist = ArrayList<GoodBean>()
    /**
     * 1-based page number sent with each goods request.
     */
    var page: Int = 1
    var adapter: GoodAdapter? = null
    /**
     * Set once the view exists, so visibility callbacks that arrive earlier do not touch mBinding.
     */
    protected var hasInit = false
    // While the gift dialog is open, becoming visible does not reload the page
    var is_show_dialog = false
    override fun setDefaultView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        mBinding = FrStoreBinding.inflate(inflater,container,false)
        return mBinding.root
    }

    override fun initView() {
        val context= context?:return
        // Sizes the status-bar spacer to the device's status bar height so content starts below
        // it.
        val layoutParams = mBinding.rlStatusBar.layoutParams
        val statusBarHeight = ScreenUtils.getStatusBarHeight(context)
        layoutParams.height = statusBarHeight
        // Searching hides the keyboard, takes the current text and restarts at page 1; the
        // selected category is kept.
        mBinding.tvSearch.setOnClickListener {
            (activity as MainActivity).hintKb()
            work = mBinding.edtSearch.text.toString()
            page = 1
            getNetData()
        }
        // Clearing the field runs the same steps, so the list falls back to the unfiltered results
        // for the current category.
        mBinding.edtSearch.setOnContentClearListener(object : ClearEditView.OnContentClearListener {
            override fun OnContentClear(v: View?) {
                (activity as MainActivity).hintKb()
                work = mBinding.edtSearch.text.toString()
                page = 1
                getNetData()
            }
        })
        adapter = GoodAdapter(mlist)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.addItemDecoration(PaceItemDecoration(context,12,0))
        // Opens the detail screen with the goods_code of the tapped row.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(activity, GoodDetailAct::class.java)
            intent.putExtra("goods_code",mlist[position].goods_code)
            startActivity(intent)
        }

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Page advances before the request; a failed load rolls it back, so the next
                // load-more asks for that page again.
                page++
                getNetData()
            }

            // Refresh reloads page 1, which dealData treats as a replace rather than an append.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getNetData()
            }
        })
        // The banner opens the cart screen; getGoodCartAmount decides whether it is shown.
        mBinding.tvTip.setOnClickListener {
            startActivity(Intent(activity,GoodCartAct::class.java))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MyLog.d("StoreFragment onViewCreated()")
        hasInit = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Categories load only while mlist_cate is empty, and their response starts the first
        // goods request; the cart count and gift check run on every qualifying show.
        if(hasInit&&isVisibleToUser&&!is_show_dialog){
            MyLog.d("加载StoreFragment页面数据")
            if(mlist_cate.size==0){
                getCate()
            }
            getGoodCartAmount()
            show_gift()
        }
    }
    fun getCate(){
        (activity as CommonBaseActivity).showLoadingDialog()
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().get_goods_cate(),
            object :ResponseCallback<GoodCateResult>(){
                override fun onSuccess(result: GoodCateResult?) {
                    (activity as CommonBaseActivity?)?.dismissLoadingDialog()
                    // The response can arrive after the view is destroyed; returning here keeps
                    // dealCateData from touching a stale binding.
                    if (view == null) return
                    dealCateData(result!!.data!!.list)
                }

                override fun onFail(code: Int, msg: String) {
                    (activity as CommonBaseActivity?)?.dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }

            }
        )
    }

    /**
     * Rebuilds the tab list with a fixed first entry of id 0 ahead of the server list. With three
     * server categories the bar has four tabs, and tab index 2 maps to the second server category.
     */
    fun dealCateData(list: List<CateBean>?) {
        mlist_cate.clear()
        mlist_cate.add(CateBean(0,"全部"))
        mlist_cate.addAll(list!!)
        val ss = arrayOfNulls<String>(mlist_cate.size)
        for (i in mlist_cate.indices) {
            ss[i] = mlist_cate[i].name!!
        }
        initBar(ss)
        getNetData()
    }
    /**
     * The helper created here is captured by every title view, so a click moves the indicator
     * selection along with the request.
     */
    private fun initBar(mlistTab: Array<String?>) {
        val helper = FragmentContainerHelper()
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.isAdjustMode = false
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mlistTab.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SelectBigPagerTitleView(context,18,14)
                simplePagerTitleView.text = mlistTab[index]
                simplePagerTitleView.normalColor = ContextCompat.getColor(context,R.color.color999999)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context,R.color.theme_color)
                // A tab click switches category, restarts at page 1 and clears the no-more-data
                // state left by an earlier short page, so load-more works again for the new
                // category.
                simplePagerTitleView.setOnClickListener {
                    helper.handlePageSelected(index)
                    cate_id = mlist_cate[index].cateids
                    page = 1
                    mBinding.smartRefreshLayout.resetNoMoreData()
                    (activity as CommonBaseActivity).showLoadingDialog()
                    getNetData()
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(ContextCompat.getColor(context,R.color.theme_color))
                indicator.lineHeight = ScreenUtils.dip2px(context,3.0).toFloat()
                indicator.lineWidth = ScreenUtils.dip2px(context,30.0).toFloat()
                indicator.roundRadius = 8f
                return null
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        helper.attachMagicIndicator(mBinding.magicIndicator)
    }
    /**
     * Sends page, search text, category and a page size of 20 as the body; the 20 must match the
     * threshold in dealData that ends paging.
     */
    fun getNetData(){
        val map = mapOf(
            "page" to page,
            "goods_name" to work,
            "rows" to 20,
            "cateids" to cate_id
        )
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().get_goods_list(RetrofitCreator.getRequestBody(map)),
            object :ResponseCallback<GoodListResult>(){
                override fun onSuccess(result: GoodListResult?) {
                    (activity as CommonBaseActivity?)?.dismissLoadingDialog()
                    if (view == null) return
                    // Both finish calls run whichever gesture started the request, so the refresh
                    // header or load-more footer stops spinning.
                    mBinding.smartRefreshLayout.finishRefresh()
                    mBinding.smartRefreshLayout.finishLoadMore()
                    dealData(result!!.data!!.list)
                }

                override fun onFail(code: Int, msg: String) {
                    // Only pages above 1 roll back; a failed first page leaves page at 1.
                    if (page > 1) {
                        page--
                    }
                    (activity as CommonBaseActivity?)?.dismissLoadingDialog()
                    // The loading dialog is dismissed before this check so it closes even when the
                    // view is gone.
                    if (view == null) return
                    mBinding.smartRefreshLayout.finishRefresh()
                    mBinding.smartRefreshLayout.finishLoadMore()
                    StyleToastView.showToastShort(msg)
                }

            }
        )

    }

    /**
     * Fewer than 20 records marks the last page. For example, page 3 returning 7 rows appends them
     * and disables further load-more, while page 1 returning 0 rows empties the list and shows
     * emptyView.
     */
    fun dealData(records: List<GoodBean>?) {
        if(page==1){
            mlist.clear()
        }
        mlist.addAll(records!!)
        adapter!!.notifyDataSetChanged()
        mBinding.emptyView.visibility = if(mlist.size>0) View.GONE else View.VISIBLE
        if (records.size < 20) {
            mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun initData() {

    }

    /**
     * Shows the cart banner only for a positive count and writes that count into its text.
     */
    fun getGoodCartAmount(){
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().get_cart_num(),
            object :ResponseCallback<GoodCartNumberResult>(){
                override fun onSuccess(result: GoodCartNumberResult?) {
                    mBinding.tvTip.visibility= if(result!!.data!!.mall_cart_count>0) View.VISIBLE  else View.GONE
                    mBinding.tvTip.text = "已选${result.data!!.mall_cart_count}件商品,去确认补货"
                }

                override fun onFail(code: Int, msg: String) {
                    MyLog.e(msg)
                }

            }
        )
    }

    /**
     * Asks whether the gift prompt is due and shows it through dealData2 only when is_pop is true.
     */
    fun show_gift(){
        RetrofitCreator.requestData(
            RetrofitCreator.createApi().is_pop(),
            object :ResponseCallback<IsGiftResult>(){
                override fun onSuccess(result: IsGiftResult?) {
                    if(result!!.data!!.is_pop)
                    dealData2()
                }

                override fun onFail(code: Int, msg: String) {
                    MyLog.e(msg)
                }

            }
        )
    }
    /**
     * The flag is set only after show. Both buttons clear it: close switches the host activity to
     * its home page, and ok opens the gift goods screen.
     */
    fun dealData2(){
        val context = context?:return
        val dialog = TipDialog3(context)
        dialog.setOkLisenter(object : TipDialog3.onOkLisenter {
            override fun close() {
                (activity as MainActivity).turnToHomeFragment()
                is_show_dialog = false
            }

            override fun ok() {
                startActivity(Intent(activity,GiftGoodAct::class.java))
                is_show_dialog = false
            }
        })
        dialog.show()
        is_show_dialog = true
    }
}
