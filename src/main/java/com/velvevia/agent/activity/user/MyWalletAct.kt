/*
 * Runs the wallet screen: it shows the cached balance, three totals from the wallet request and a
 * paged list of balance records filtered by the selected tab. The fields page and type are shared
 * state that getNetData sends with each request. Refresh, a tab tap and a user-update event reset
 * page to 1, and load-more advances it. dealData then replaces or appends rows depending on page,
 * and the withdraw button asks the server first and opens the screen matching the answer.
 */
package com.velvevia.agent.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.R
import com.example.base.bean.HttpResult
import com.example.base.bean.UpdateEvent
import com.example.base.utils.PaceItemDecoration
import com.example.base.utils.ScreenUtils
import com.example.base.view.SelectBigPagerTitleView
import com.example.base.view.StyleToastView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.activity.set.AddBankCardAct
import com.velvevia.agent.activity.set.IdentityAuthenticationAct
import com.velvevia.agent.adapter.user.BalanceAdapter
import com.velvevia.agent.bean.user.BalanceRecordResult
import com.velvevia.agent.bean.user.BalanceRecordResult.AiBean
import com.velvevia.agent.bean.user.WalletResult
import com.velvevia.agent.databinding.ActMyWalletBinding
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
import retrofit2.Call

class MyWalletAct : BaseAct() {


    /**
     * The index of the tapped title becomes type and is sent as the "type" field, so the order of
     * this array decides which value each tab sends.
     */
    private val mlistTab = arrayOf("全部", "收入", "支出")
    /**
     * Current filter sent with every record request; it starts at the first tab.
     */
    var type = 0

    /**
     * Backing list handed to BalanceAdapter. It is changed in place and then followed by
     * notifyDataSetChanged, so it must not be replaced by a new list.
     */
    private val mlist = ArrayList<AiBean>()
    /**
     * One-based page of records; dealData treats page 1 as a reload and any other page as an
     * append.
     */
    private var page = 1
    private lateinit var adapter: BalanceAdapter
    private var mBinding: ActMyWalletBinding? = null

    override fun loadContentView(): View {
        mBinding = ActMyWalletBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with unregister in onDestroy; without the registration the Event subscriber is
        // never called.
        EventBus.getDefault().register(this)

        initBar()

        mBinding!!.rtvWithdraw.setOnClickListener { judge_withdraw() }

        adapter = BalanceAdapter(mlist)
        mBinding!!.recyclerView.setAdapter(adapter)
        mBinding!!.recyclerView.setLayoutManager(LinearLayoutManager(this))
        mBinding!!.recyclerView.addItemDecoration(PaceItemDecoration(this, 10, 10))

        mBinding!!.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is advanced before the request and rolled back on failure, so
                // a failed load-more is asked for again by the next one.
                page++
                getNetData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Starting again from page 1 makes dealData clear the old rows before adding the
                // new ones.
                page = 1
                getNetData()
            }
        })
    }


    override fun initData() {
        // The balance comes from the cached user info, while get_wallet_info fills only income,
        // pay-out and withdrawal.
        mBinding!!.tv1Balance.setName(MyApplication.userInfoBean!!.balance.toString())
        // One dialog covers both requests, so whichever callback arrives first dismisses it.
        showLoadingDialog()
        get_wallet_info()
        getNetData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called on the main thread because it updates views; only user-update events refresh the
     * totals and reload the records from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: UpdateEvent) {
        if (event.isUserUpdate) {
            get_wallet_info()
            page = 1
            getNetData()
        }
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

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = SelectBigPagerTitleView(context, 16, 16)
                clipPagerTitleView.text = mlistTab[index]
                clipPagerTitleView.normalColor = ContextCompat.getColor(context, R.color.color999999)
                clipPagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.theme_color)
                // A tap switches the filter and reloads from page 1. resetNoMoreData is needed
                // because the previous tab may have hit its last page and turned load-more off.
                clipPagerTitleView.setOnClickListener {
                    fragmentContainerHelper.handlePageSelected(index)
                    type = index
                    page = 1
                    mBinding!!.smartRefreshLayout.resetNoMoreData()
                    showLoadingDialog()
                    getNetData()
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.theme_color))
                linePagerIndicator.lineHeight = ScreenUtils.dip2px(context, 4.0).toFloat()
                linePagerIndicator.lineWidth = ScreenUtils.dip2px(context, 15.0).toFloat()
                linePagerIndicator.roundRadius = 8f
                return null
            }
        }
        mBinding!!.magicIndicator.setNavigator(commonNavigator)
        fragmentContainerHelper.attachMagicIndicator(mBinding!!.magicIndicator)
    }


    /**
     * @描述 获取我的钱包
     */
    fun get_wallet_info() {
        val call = RetrofitCreator.createApi().get_wallet()
        RetrofitCreator.requestData(call!!, object : ResponseCallback<WalletResult>() {
            override fun onSuccess(result: WalletResult?) {
                dismissLoadingDialog()
                // Both the result and its data are force-unwrapped, so a null from the callback
                // throws here.
                dealWalletData(result!!.data)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }


    fun dealWalletData(data: WalletResult.Data?) {
        mBinding!!.tv1Income.setName(data!!.income)
        mBinding!!.tv1PayOut.setName(data.pay_out)
        mBinding!!.tv1Withdrawal.setName(data.withdrawal)
    }


    /**
     * @描述 获取账变明细
     */
    fun getNetData() {
        // LinkedHashMap keeps the page, type, rows insertion order in the request body.
        val paramsMap: HashMap<String, Any> = LinkedHashMap<String, Any>()
        paramsMap["page"] = page
        paramsMap["type"] = type
        // The page size must match the 20 checked in dealData, or the end of the list is detected
        // wrongly.
        paramsMap["rows"] = 20
        val call: Call<BalanceRecordResult>? =
            RetrofitCreator.createApi().get_balance_record(RetrofitCreator.getRequestBody(paramsMap))
        RetrofitCreator.requestData(call!!, object : ResponseCallback<BalanceRecordResult>() {

            override fun onSuccess(result: BalanceRecordResult?) {
                // Both finish calls run because the callback cannot tell whether a refresh or a
                // load-more started the request.
                mBinding!!.smartRefreshLayout.finishRefresh()
                mBinding!!.smartRefreshLayout.finishLoadMore()
                dismissLoadingDialog()
                val data = result!!.data
                dealData(data!!.list)
            }

            override fun onFail(code: Int, msg: String) {
                // Page 1 is never rolled back. For example, a failed load-more that had moved page
                // from 2 to 3 returns it to 2.
                if (page > 1) {
                    page--
                }
                mBinding!!.smartRefreshLayout.finishRefresh()
                mBinding!!.smartRefreshLayout.finishLoadMore()
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    fun dealData(list: List<AiBean>?) {
        // Page 1 replaces the list and any later page appends to it.
        if (page == 1) {
            mlist.clear()
        }
        mlist.addAll(list!!)
        adapter.notifyDataSetChanged()
        // The empty view is judged after merging, so an empty later page still leaves earlier rows
        // visible.
        mBinding!!.emptyView.visibility =
            if (adapter.itemCount == 0) View.VISIBLE else View.GONE

        // A short page ends paging. For example, with 20 rows requested, a page of 7 turns
        // load-more off. A full page of 20 keeps it on, and the next request may then return 0
        // rows and turn it off.
        if (list.size < 20) {
            mBinding!!.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }


    fun judge_withdraw() {
        val call = RetrofitCreator.createApi().judge_withdrawal()
        RetrofitCreator.requestData(call!!, object : ResponseCallback<HttpResult>() {
            override fun onSuccess(result: HttpResult?) {
                dismissLoadingDialog()

                //提现界面
                val intent = Intent(this@MyWalletAct, WithdrawAct::class.java)
                startActivity(intent)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()

                // The failure code picks the screen: 40070 opens CheckDealPsdAct, 40071 opens
                // IdentityAuthenticationAct, 40072 opens AddBankCardAct, and any other code only
                // shows the message.
                if (code == 40070) {
                    val intent = Intent(this@MyWalletAct, CheckDealPsdAct::class.java)
                    startActivity(intent)
                } else if (code == 40071) {
                    val intent = Intent(this@MyWalletAct, IdentityAuthenticationAct::class.java)
                    startActivity(intent)
                } else if (code == 40072) {
                    val intent = Intent(this@MyWalletAct, AddBankCardAct::class.java)
                    startActivity(intent)
                } else {
                    StyleToastView.showToastShort(msg)
                }
            }
        })
    }
}
