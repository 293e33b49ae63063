/*
 * Bottom sheet for returning part of an order item. It shows the item from data, lets the user
 * pick a quantity up to can_return_count, keeps the shown total in step with that quantity, and
 * posts order_no, item_id and the quantity as amounts to return_good. buy_nums is the state shared
 * by the counter callbacks, refresh_price and submitData. On success the dialog closes and the
 * listener fires. On failure it stays open and shows the returned message. The context must be an
 * OrderDetailAct, because the loading indicator is shown and hidden through that cast.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.example.base.R
import com.example.base.bean.HttpResult
import com.example.base.utils.StringUtil
import com.example.base.view.CountView
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.shopmall.OrderDetailAct
import com.velvevia.agent.bean.shopmall.ReturnGoodsResult
import com.velvevia.agent.databinding.DialogReturnGoodBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import java.text.DecimalFormat

open class ReturnGoodDialog(context: Context, data: ReturnGoodsResult.Data?) : Dialog(context, R.style.BottomDialog) {
    private lateinit var mBinding: DialogReturnGoodBinding
    var mContext: Context? = context
    var data = data
    /**
     * The quantity to return. It starts at 1 to match the counter amount set in initView.
     */
    var buy_nums = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogReturnGoodBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
    }

    fun setDialogWindowAttr() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setCancelable(true)
    }

    fun initView() {
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // data must be non-null from here on, because every field read uses !!.
        Glide.with(mContext!!)
                .load(data!!.cover)
                .dontAnimate()
                .placeholder(R.mipmap.icon_good_default)
                .error(R.mipmap.icon_good_default)
                .into(mBinding.ivGood)

        mBinding.tvName.text = data!!.goods_name
        mBinding.tvReturnGoodNum.text = "可退数量: " + data!!.can_return_count
        mBinding.tvSpe.text = "规格: " + data!!.goods_spec
        mBinding.tvPrice.text = "¥ " + data!!.single_paid


        mBinding.countView.setAmount(1)
        mBinding.countView.setLisenter(object : CountView.onClickLisenter {
            override fun minusOnclick() {
                buy_nums--
                refresh_price()
            }

            override fun addOnclick() {
                // Caps the quantity at can_return_count. With a limit of 3 and buy_nums at 3, a
                // tap shows a toast and puts the counter display back to 3, and the price does not
                // change.
                if (buy_nums >= data!!.can_return_count) {
                    StyleToastView.showToastShort("超出可退数量最大值")
                    mBinding.countView.setAmount(buy_nums)
                } else {
                    buy_nums++
                    refresh_price()
                }
            }
        })


        //-------------提交-------------//
        mBinding.rtvSubmit.setOnClickListener {

            submitData()
        }

    }

    fun refresh_price() {
        // The int from StringTurnToInt3 is multiplied by the quantity and divided by 100. If it
        // gives 1250 and buy_nums is 2, price is 2500 and the label reads ¥ 25.00.
        val price = StringUtil.StringTurnToInt3(data!!.single_paid) * buy_nums
        var price1: Double = price.toDouble() / 100
        val df = DecimalFormat("#####0.00")
        mBinding.tvPrice.text = "¥ " + df.format(price1)
    }

    interface onOkLisenter {
        fun OK()
    }

    private var OkLisenter: onOkLisenter? = null
    fun setOkLisenter(okLisenter: onOkLisenter?) {
        OkLisenter = okLisenter
    }

    fun submitData() {

        val params = mapOf("order_no" to data!!.order_no,
            "item_id" to data!!.item_id,
            "amounts" to buy_nums)

        (mContext as OrderDetailAct).showLoadingDialog()
        // The loading dialog is hidden in both callbacks. Only success dismisses this dialog and
        // calls OkLisenter, which must already be set.
        RetrofitCreator.requestData(RetrofitCreator.createApi().return_good(RetrofitCreator.getRequestBody(params))!!, object : ResponseCallback<HttpResult?>() {
            override fun onSuccess(result: HttpResult?) {
                (mContext as OrderDetailAct).dismissLoadingDialog()
                StyleToastView.showToastShort("退货成功")
                dismiss()
                OkLisenter!!.OK()
            }

            override fun onFail(code: Int, msg: String) {
                (mContext as OrderDetailAct).dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })

    }
}
