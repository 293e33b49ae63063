/*
 * Shows the user's ai_bean_score balance with a paged, tab-filtered list of its records, and lets
 * the user exchange the balance for money. initView starts an interstitial ad and wires up the
 * list, the tab bar, the refresh layout and the exchange button; initData then fills the balance
 * from MyApplication.userInfoBean and fetches the first page. The fields page and type are shared
 * state: tab clicks, pull-to-refresh and load-more change them before getNetData sends them, and
 * dealData reads page to decide whether to replace or append. A successful exchange fetches both
 * the user info and the current record list again.
 */
package com.velvevia.agent.activity.user

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.R
import com.example.base.utils.PaceItemDecoration
import com.example.base.utils.ScreenUtils
import com.example.base.view.SelectBigPagerTitleView
import com.example.base.view.StyleToastView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.adapter.user.AiBeanAdapter
import com.velvevia.agent.bean.user.AibeanListResult
import com.velvevia.agent.bean.user.ExchangeToMoneyResult
import com.velvevia.agent.bean.user.UserInfoResult
import com.velvevia.agent.databinding.ActMyAiBeanBinding
import com.velvevia.agent.dialog.CashDialog
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import com.pelmebex.bidding.adverts.MGInterstitialAd
import com.pelmebex.bidding.listener.OnInterstitialAdListener
import com.pelmebex.wakeupsdk.open.error.ErrorMessage
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MyAiBeanAct : BaseAct() {
    private lateinit var mBinding: ActMyAiBeanBinding
    /**
     * Index of the selected tab (0 to 2, in mlistTab's order), sent unchanged as the "type" field
     * of each record request.
     */
    var type = 0
    private val mlistTab = arrayOf("全部","收入","支出")

    /**
     * Backing list handed to the adapter; dealData clears it when page is 1 and otherwise appends
     * the new rows.
     */
    private val mlist = ArrayList<AibeanListResult.AiBean>()
    private var adapter: AiBeanAdapter? =null
    /**
     * 1-based page number: load-more raises it, refresh and tab clicks reset it to 1, and a failed
     * request lowers it only when it is above 1.
     */
    private var page = 1
    private var mgInterstitialAd: MGInterstitialAd? = null  //插屏广告

    override fun onDestroy() {
        super.onDestroy()
        // The ad is created lazily in interstitialAd, so the safe call covers the case where it
        // was never made.
        mgInterstitialAd?.destroy()
    }
    override fun loadContentView(): View {
        mBinding = ActMyAiBeanBinding.inflate(layoutInflater)
        return mBinding.root
    }
    override fun initView(savedInstanceState: Bundle?) {

        //打开页面直接拉起广告
        interstitialAd()


        // userInfoBean is force-unwrapped here and in initData, so this screen expects the user
        // info to be loaded before it opens.
        mBinding.tvIngotCash.text = MyApplication.userInfoBean!!.ratio + "云宝"
        initBar()
        adapter = AiBeanAdapter(mlist)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.addItemDecoration(
            PaceItemDecoration(
                this, 10, 10
            )
        )
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request and lowered again if the request
                // fails, so the next load-more asks for that page again.
                page++
                getNetData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Restarting at page 1 makes dealData replace the list instead of appending to it.
                page = 1
                getNetData()
            }
        })



        //提现
        mBinding.rtvAiCash.setOnClickListener {
            // The check reads the cached userInfoBean, which getUserInfo replaces after each
            // successful exchange; with a zero balance the dialog is never shown.
            if (MyApplication.userInfoBean!!.ai_bean_score == 0){
                StyleToastView.showToastShort("可用云宝是0，不能兑换")
                return@setOnClickListener
            }
            val builder = CashDialog(this)
            builder.setOkLisenter(object : CashDialog.onOkLisenter{
                override fun ok() {
                    // The exchange request is sent only from the dialog's ok callback, never
                    // straight from the button.
                    submit()
                }

            })
            builder.show()
        }



    }


    //插屏广告
    private fun interstitialAd() {
        // The ad object and its listener are built once, and later calls reuse them.
        if (mgInterstitialAd == null) {
            mgInterstitialAd = MGInterstitialAd(this@MyAiBeanAct, "YOUR_INTERSTITIAL_AD_ID")
            mgInterstitialAd!!.setOnInterstitialAdListener(object : OnInterstitialAdListener {
                override fun onShow() {}
                override fun onClick() {}
                override fun onClose() {}
                override fun onPlayFinished() {}
                override fun onLeftApplication() {}
                override fun onError(message: ErrorMessage) {
                }

                // Showing the ad in onLoad means the loadAd call below ends in a display without
                // any further call.
                override fun onLoad() {
                    mgInterstitialAd!!.showAd()
                }
            })
        }
        // An ad that is already loaded is shown at once; otherwise it is loaded and then shown by
        // the onLoad callback above.
        if (mgInterstitialAd!!.isReady) {
            mgInterstitialAd!!.showAd()
        } else {
            mgInterstitialAd!!.loadAd()
        }
    }

    override fun initData() {
        mBinding.tvAiBean.text = MyApplication.userInfoBean!!.ai_bean_score.toString() + ""
        // The loading dialog is closed by getNetData's success or failure callback.
        showLoadingDialog()
        getNetData()
    }


    private fun initBar() {
        val fragmentContainerHelper = FragmentContainerHelper()
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = false
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mlistTab.size
            }
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val clipPagerTitleView = SelectBigPagerTitleView(context,16,16)
                clipPagerTitleView.text = mlistTab[index]
                clipPagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color999999)
                clipPagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.theme_color)

                // A tab click selects the tab in the helper, switches type, resets page to 1 and
                // clears the no-more-data state so load-more works again after an earlier tab
                // reached its end; for example, tapping index 2 sends type=2, page=1.
                clipPagerTitleView.setOnClickListener {
                    fragmentContainerHelper.handlePageSelected(index)
                    type = index
                    page = 1
                    mBinding.smartRefreshLayout.resetNoMoreData()
                    showLoadingDialog()
                    getNetData()
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(ContextCompat.getColor(context, R.color.theme_color))
                indicator.lineHeight = ScreenUtils.dip2px(context, 4.0)
                indicator.lineWidth = ScreenUtils.dip2px(context, 15.0)
                indicator.roundRadius = 8f
                return null
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // Attaching the helper lets handlePageSelected in the click listener move the tab
        // selection.
        fragmentContainerHelper.attachMagicIndicator(mBinding.magicIndicator)
    }

    //获取用户详情
    fun getUserInfo(){


        RetrofitCreator.requestData(RetrofitCreator.createApi().user_info()!!,object :
            ResponseCallback<UserInfoResult>() {
            override fun onSuccess(result: UserInfoResult?) {
                dismissLoadingDialog()
                // Replacing the cached user info keeps the zero-balance check on the exchange
                // button in step with the server.
                MyApplication.userInfoBean = result!!.data!!.user_info
                mBinding.tvAiBean.text = result.data!!.user_info!!.ai_bean_score.toString() + ""

            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })


    }

    fun getNetData() {
        // rows is fixed at 20, and dealData uses the same 20 to detect the last page, so the two
        // must change together.
        val map = mutableMapOf<String, Any>(
            Pair("page", page),
            Pair("type", type),
            Pair("rows", 20)
        )
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_aibean_record(RetrofitCreator.getRequestBody(map))!!,
            object : ResponseCallback<AibeanListResult>() {
                override fun onSuccess(result: AibeanListResult?) {
                    // Both finish calls run because this one callback serves the first load, tab
                    // switches, refresh and load-more alike.
                    mBinding.smartRefreshLayout.finishRefresh()
                    mBinding.smartRefreshLayout.finishLoadMore()
                    dismissLoadingDialog()
                    dealData(result!!.data!!.list)
                }

                override fun onFail(code: Int, msg: String) {
                    // Undoes the raise made in onLoadMore: a load-more from page 2 asks for page
                    // 3, and if that fails page returns to 2; page 1 stays 1.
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

    private fun dealData(list: List<AibeanListResult.AiBean>?) {
        // Page 1 means a first load, a refresh or a new tab, so the old rows are dropped first.
        if (page == 1) {
            mlist.clear()
        }
        mlist.addAll(list!!)
        adapter!!.notifyDataSetChanged()
        // The empty view is judged on the merged list, so it appears only when no page has yielded
        // any rows.
        mBinding.emptyView.visibility = if (adapter!!.getItemCount() == 0) View.VISIBLE else View.GONE
        // A short page marks the end: with 27 records, page 2 returns 7 rows and load-more is
        // turned off until a tab click resets it.
        if (list.size < 20) mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }


    //提交数据
    fun submit(){
        showLoadingDialog()
        // The exchange request carries no parameters from this screen. On success the balance and
        // the record list are fetched again, using the current page and type.
        RetrofitCreator.requestData(RetrofitCreator.createApi().exchange_money()!!,object :
            ResponseCallback<ExchangeToMoneyResult>() {
            override fun onSuccess(result: ExchangeToMoneyResult?) {
                dismissLoadingDialog()
                getUserInfo()
                getNetData()
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })


    }


}
