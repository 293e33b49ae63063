/*
 * Shows team performance figures: a summary of purchased and remaining quantities loaded once,
 * plus a detail section filtered by a time period and an optional goods code. Checking a time
 * radio button or tapping a goods tag in the bottom sheet updates the shared time_type or
 * goods_code field, then calls getNetData, which reads those fields when it builds its request.
 * Each request's callback dismisses the loading dialog, then either fills the views or shows the
 * failure message in a toast.
 */
package com.velvevia.agent.activity.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.example.base.view.StyleToastView
import com.example.base.view.flowlayout.TagFlowLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.adapter.shopmall.GoodTagAdapter1
import com.velvevia.agent.bean.shopmall.AllGoodListResult
import com.velvevia.agent.bean.shopmall.GoodSpeBean
import com.velvevia.agent.bean.user.TeamPerformResult
import com.velvevia.agent.bean.user.TeamReportTopResult
import com.velvevia.agent.databinding.ActTeamPerformanceBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator

class TeamPerformanceAct : BaseAct() {
    private lateinit var mBinding: ActTeamPerformanceBinding
    /**
     * Period sent with the detail request; the radio listener sets it to 1 through 4 for rb_1
     * through rb_4, and it starts at 1.
     */
    var time_type: Int = 1

    override fun loadContentView(): View {
        mBinding = ActTeamPerformanceBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each branch sets time_type first, because both set_radio_show and getNetData read it.
        mBinding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_1 -> {
                    time_type = 1
                    set_radio_show()
                    showLoadingDialog()
                    getNetData()
                }
                R.id.rb_2 -> {
                    time_type = 2
                    set_radio_show()
                    showLoadingDialog()
                    getNetData()
                }
                R.id.rb_3 -> {
                    time_type = 3
                    set_radio_show()
                    showLoadingDialog()
                    getNetData()
                }
                R.id.rb_4 -> {
                    time_type = 4
                    set_radio_show()
                    showLoadingDialog()
                    getNetData()
                }
            }
        }
        // The goods list is requested again on every tap; its callback opens the picker sheet.
        mBinding.tvSelectGoods.setOnClickListener {
            get_all_goods()
        }

    }

    override fun initData() {
        // A single loading dialog covers both requests, so the first callback to arrive dismisses
        // it.
        showLoadingDialog()
        getNetData1()
        getNetData()
    }

    /**
     * Stays null until a tag is picked, so the first detail request is sent with a null
     * goods_code; picking the "全部" tag sets it to an empty string.
     */
    var goods_code: String? = null
    fun getNetData1() {
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_team_report_top(), object : ResponseCallback<TeamReportTopResult>() {
            override fun onSuccess(result: TeamReportTopResult?) {
                dismissLoadingDialog()
                // Both non-null assertions throw if the response has no result or no data.
                mBinding.tvBuyNum.text = result!!.data!!.purchase_quantity.toString()
                mBinding.tvSurplusNum.text = result!!.data!!.surplus_quantity.toString()
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    fun getNetData() {
        // The map is built at call time, so it carries the current time_type and goods_code, for
        // example time_type 3 with goods_code null before any goods pick.
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_team_report_bottom(RetrofitCreator.getRequestBody(mapOf("time_type" to time_type,
                "goods_code" to goods_code))), object : ResponseCallback<TeamPerformResult>() {
            override fun onSuccess(result: TeamPerformResult?) {
                dismissLoadingDialog()
                dealData(result!!.data!!)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    /**
     * Amount fields get a "¥" prefix, while quantities go to setName unchanged; any missing
     * shop_order or cloud_order throws.
     */
    fun dealData(data: TeamPerformResult.Data) {
        mBinding.tv1BuyNum.setName(data.shop_order!!.purchase_quantity)
        mBinding.tv1PayPrice.setName("¥" + data.shop_order!!.payment_amount)
        mBinding.tv1ReturnNum.setName(data.shop_order!!.return_quantity)
        mBinding.tv1ReturnPrice.setName("¥" + data.shop_order!!.return_amount)
        mBinding.tv1TakeNum.setName(data.cloud_order!!.take_quantity)
        mBinding.tv1TakePrice.setName("¥" + data.cloud_order!!.take_amount)
    }

    //获取所有商品列表
    fun get_all_goods() {
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_all_goods(), object : ResponseCallback<AllGoodListResult>() {
            override fun onSuccess(result: AllGoodListResult?) {
                dismissLoadingDialog()
                showDialog(result!!.data!!.list)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    fun showDialog(list: List<GoodSpeBean>?) {
        val allGoods = mutableListOf<GoodSpeBean>()
        allGoods.addAll(list!!)
        // The "全部" entry with an empty code goes at index 0, so the tag positions index allGoods
        // directly and the list holds one more item than the server returned.
        allGoods.add(0, GoodSpeBean("全部", ""))

        val bottomSheetDialog = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_all_goods, null)
        bottomSheetDialog.setContentView(view)

        val adapter = GoodTagAdapter1()
        val flowLayout = view.findViewById<TagFlowLayout>(R.id.flowLayout)
        flowLayout.adapter = adapter
        flowLayout.setEnableCancelSelected(false)
        adapter.setItems(allGoods)
        // Preselects the tag whose name matches the current label; with [全部, A, B] and label "B",
        // pos becomes 2, and with no match it stays 0, the "全部" tag.
        var pos = 0
        for (i in 0 until allGoods.size) {
            if (mBinding.tvSelectGoods.text.toString() == allGoods[i].goods_name) {
                pos = i
                break
            }
        }
        adapter.setSelectedList(pos)
        // A tap copies the tag's name and code into the label and goods_code before refreshing,
        // then closes the sheet.
        flowLayout.setOnTagClickListener { view, position, parent, isChecked ->
            mBinding.tvSelectGoods.text = allGoods[position].goods_name
            goods_code = allGoods[position].goods_code
            showLoadingDialog()
            getNetData()
            bottomSheetDialog.dismiss()
            true
        }

        val baseDialog = bottomSheetDialog.window!!
        // design_bottom_sheet is the Material container that holds the inflated layout; making it
        // transparent lets that layout's own background show.
        val bottomSheet = baseDialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet.setBackgroundResource(android.R.color.transparent)

        bottomSheetDialog.show()
    }

    //选中的时间选项放大并加粗
    fun set_radio_show() {
        // Only the button whose number equals time_type gets 16 sp and fake bold; the others get
        // 14 sp and regular weight.
        mBinding.rb1.textSize = if (time_type==1) 16F else 14F
        mBinding.rb1.paint.isFakeBoldText = time_type == 1
        mBinding.rb2.textSize = if (time_type==2) 16F else 14F
        mBinding.rb2.paint.isFakeBoldText = time_type == 2
        mBinding.rb3.textSize = if (time_type==3) 16F else 14F
        mBinding.rb3.paint.isFakeBoldText =time_type == 3
        mBinding.rb4.textSize = if (time_type==4) 16F else 14F
        mBinding.rb4.paint.isFakeBoldText = time_type == 4
    }
}
