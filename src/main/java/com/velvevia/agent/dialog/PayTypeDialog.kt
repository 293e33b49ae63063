/*
 * Lists payment methods for a shown price in a bottom dialog and hands the chosen type code to a
 * listener on submit. initView builds the rows and adds the balance row only when the user's
 * team_role_type is 2. It then preselects the first row. Tapping a row moves the single selection
 * and updates pay_type. Submitting dismisses the dialog and then calls the listener set through
 * setOkLisenter.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.base.R
import com.velvevia.agent.MyApplication
import com.velvevia.agent.adapter.shopmall.PayTypeAdapter
import com.velvevia.agent.bean.shopmall.PayTypeBean
import com.velvevia.agent.databinding.DialogTopayBinding

//选择支付方式
class PayTypeDialog(context:Context,  price: String) : Dialog(context, R.style.BottomDialog) {
    private lateinit var mBinding:DialogTopayBinding
    var adapter: PayTypeAdapter? = null
    var mContext: Context? = null
    var price: String? = price
    /**
     * Holds a type code: 0 is balance, 1 is WeChat, 2 is Alipay. If no row is tapped, the first
     * row's type is what gets submitted.
     */
    var pay_type=0
    var mlist =ArrayList<PayTypeBean>()
    init {
        mContext = context
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogTopayBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
    }


    fun setDialogWindowAttr() {
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = lp
        setCancelable(false)
    }

    fun initView() {
        mBinding.PVprice.setPrice(price)
        // Cleared first, so calling initView again does not duplicate the rows.
        mlist.clear()
        if(MyApplication.userInfoBean!!.team_role_type==2){
            // The label shows the balance as it stands when the dialog is created.
            mlist.add(PayTypeBean("余额 (¥"+(MyApplication.userInfoBean!!.balance)+"元)",com.velvevia.agent.R.mipmap.icon_pay_mine,true,0))
        }
        mlist.add(PayTypeBean("微信",com.velvevia.agent.R.mipmap.icon_pay_wechat,false,1))
        mlist.add(PayTypeBean("支付宝",com.velvevia.agent.R.mipmap.icon_pay_alipay,false,2))
        // Without the balance row (role 1) WeChat comes first and is the one chosen.
        mlist[0].isSelect=true
        pay_type=mlist[0].type
        adapter = PayTypeAdapter(mlist)
        mBinding.rvPayType.adapter = adapter
        mBinding.rvPayType.layoutManager = LinearLayoutManager(mContext)
        // Clears every flag before setting the tapped one, keeping exactly one row selected;
        // notifyDataSetChanged redraws all rows so the old mark disappears.
        adapter!!.setOnItemClickListener { _, _, position ->
            for(item in mlist) {
                item.isSelect=false
            }
            mlist[position].isSelect=true
            pay_type=mlist[position].type
            adapter!!.notifyDataSetChanged()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.rtvSubmit.setOnClickListener {
            dismiss()
            // A non-null listener must have been set before the user submits, or this throws after
            // the dialog has already closed.
            OkLisenter!!.OK(pay_type)
        }
    }
    interface onOkLisenter{
        fun OK(pay_type:Int)
    }
    private var OkLisenter: onOkLisenter? = null
//设置监听
    fun setOkLisenter(okLisenter: onOkLisenter?) {
        OkLisenter = okLisenter
    }
}
