/*
 * Shows a bottom sheet where the user picks one value per spec group of a goods record. It then
 * matches that combination against the sku list and either posts the sku and amount to the cart
 * API (type 1) or opens an order screen with a one-item list (type 2). initView feeds adapter
 * clicks into an array of chosen values; once every slot is filled, judge stores the matching sku
 * in specificationBean and sets isSelectAttr, which the count view and submit button check.
 * refresh_price multiplies the shown unit price by the amount.
 */
package com.velvevia.agent.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.base.R
import com.example.base.bean.HttpResult
import com.example.base.utils.MyLog
import com.example.base.utils.StringUtil
import com.example.base.view.CountEditView
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.shopmall.AddOrderAct
import com.velvevia.agent.activity.shopmall.GoodDetailAct
import com.velvevia.agent.adapter.shopmall.BuyAttrAdapter2
import com.velvevia.agent.bean.shopmall.GoodBean
import com.velvevia.agent.bean.shopmall.GoodDetailResult
import com.velvevia.agent.bean.shopmall.SpecificationBean
import com.velvevia.agent.databinding.DialogSpecificationBinding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import java.io.Serializable
import java.text.DecimalFormat

/**
 * type selects what submit does: 1 adds to the cart and needs the context to be a GoodDetailAct, 2
 * launches AddOrderAct; any other value makes submit do nothing past the sku check.
 */
open class SpecificationDialog(context: Context, data: GoodDetailResult.Data?, type: Int) : Dialog(context, R.style.BottomDialog) {
    var mContext: Context? = context
    var data: GoodDetailResult.Data? = data
    /**
     * True only while specificationBean holds a sku matched to a complete selection; the count
     * view's add button checks it.
     */
    var isSelectAttr = false
    lateinit var mBinding: DialogSpecificationBinding
    /**
     * The matched sku; null until judge finds a match, and reset to null whenever the first
     * group's choice changes.
     */
    private var specificationBean: SpecificationBean? =null
    var type=type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogSpecificationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setDialogWindowAttr()
        initView()
    }

    /**
     * Pins the dialog to the bottom edge at full width, with height following the content, and
     * lets the back key cancel it.
     */
    fun setDialogWindowAttr() {
        val window = this.window
        window!!.setGravity(Gravity.BOTTOM) // 此处可以设置dialog显示的位置
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        window.attributes = lp
        setCancelable(true)
    }

    fun initView() {

        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        Glide.with(mContext!!).load(data!!.cover).dontAnimate()
            .placeholder(R.mipmap.icon_good_default).error(R.mipmap.icon_good_default).into(mBinding.ivGood)
        mBinding.tvName.text = data!!.goods_name
        mBinding.PVPrice.price = data!!.price_sale
        val adapter = BuyAttrAdapter2(mContext!!)
        this.adapter = adapter
        adapter.clear()
        adapter.addItems(data!!.spec_list!!)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Holds one chosen value per spec group, indexed like spec_list; a null slot means that
        // group is still unchosen.
        var ss = arrayOfNulls<String>(data!!.spec_list!!.size)
        // 选中对应的规格
        adapter.setOnclickItem { pos: Int, index: Int, name: String? ->
            ss[pos] = name

            MyLog.d("选中后---：" + ss.contentDeepToString())
            // A new first choice re-flags each value of the second group by whether some sku's
            // goods_spec equals the two-part key, e.g. "颜色::红;;尺码::L". Only the first two groups
            // are handled here.
            if (pos == 0 && data!!.spec_list!!.size > 1) {
                // 选中第一组规格后，重新计算第二组每个规格是否有对应的库存规格
                val list = data!!.spec_list!![1].list!!
                for (speBean in list) {
                    val attr_spec =
                        data!!.spec_list!![0].name + "::" + ss[0] + ";;" + speBean.group + "::" + speBean.name
                    MyLog.d("选中第一个规格组装后：$attr_spec")
                    var is_has = false
                    for (item in data!!.sku_list!!) {
                        MyLog.d("规格列表：" + item.goods_spec)
                        if (attr_spec == item.goods_spec) {
                            is_has = true
                        }
                    }
                    speBean.set_has(is_has)
                }
                // A view holder exists only for a row that is laid out; if row 1 is off-screen the
                // cast yields null and nothing is refreshed here.
                val viewHolder =
                    mBinding.recyclerView.findViewHolderForAdapterPosition(1) as BuyAttrAdapter2.ViewHolder?
                viewHolder?.tagAdapter?.notifyDataChanged()
                // The second choice and the matched sku are cleared together, so a pairing with
                // the previous first value can't be submitted, and the price returns to the base
                // sale price.
                ss[1] = null
                isSelectAttr = false
                specificationBean = null
                mBinding.countView.setAbleInput(false)
                mBinding.PVPrice.price = data!!.price_sale
            }
            // judge runs only when every slot holds a non-empty value other than the literal text
            // "null".
            for (s in ss) {
                if (s == null || s == "" || s.isEmpty() || TextUtils.equals("null", s as CharSequence?)) {
                    return@setOnclickItem
                }
            }
            judge(ss)
        }
        //输入数量监听
        mBinding.countView.setLisenter(object : CountEditView.onClickLisenter {
            // Before a sku is matched, pressing add shows a toast and snaps the amount back to 1.
            override fun addOnclick() {
                if (!isSelectAttr) {
                    StyleToastView.showToastShort("请先选择规格")
                    mBinding.countView.setAmount(1)
                }
            }

            override fun minusOnclick() {}
            // Recomputes the total whenever the amount changes.
            override fun inputRefresh() {
                refresh_price()
            }
        })
        // Starts at amount 1 with input disabled until judge finds a sku.
        mBinding.countView.setAmount(1)
        mBinding.countView.setAbleInput(false)
        mBinding.rtvSubmit.setOnClickListener {
            if(specificationBean==null){
                StyleToastView.showToastShort("请选中规格")
                return@setOnClickListener
            }
        if(type==1){
            (mContext as GoodDetailAct).showLoadingDialog()
            submitData()
        }else if(type==2){
            // The amount must reach the sku's min_buy_num; otherwise a toast states the minimum
            // and the dialog stays open.
            val cnt=mBinding.countView.getAmount()
            if(cnt>=specificationBean!!.min_buy_num){
                val intent =Intent(mContext,AddOrderAct::class.java)
                val list=ArrayList<GoodBean>()
                val bean=GoodBean()
                bean.goods_name=data!!.goods_name
                bean.price_sale=specificationBean!!.price_sale
                bean.amount=mBinding.countView.getAmount()
                bean.goods_code=data!!.goodsCode
                bean.goods_sku=specificationBean!!.goods_sku
                bean.goods_spec=specificationBean!!.goods_spec

                bean.cover=data!!.cover
                list.add(bean)
                // The one-item ArrayList is passed as a Serializable extra under "list".
                intent.putExtra("list", list as Serializable?)
                mContext!!.startActivity(intent)
                dismiss()
            }else{
                StyleToastView.showToastShort("最小购买数量是"+specificationBean!!.min_buy_num)
            }
        }


        }

    }

    fun refresh_price() {
        // The displayed unit price is turned into an Int by StringUtil.StringTurnToInt3,
        // multiplied by the amount and divided by 100 in Double, and then formatted with two
        // decimals. For example, 1999 times 3 is 5997, shown as 59.97.
        var cur_price = StringUtil.StringTurnToInt3(mBinding.PVPrice.price)
        val total_price = (cur_price * mBinding.countView.getAmount()).toDouble() / 100
        val df = DecimalFormat("#####0.00")
        mBinding.pvTotalPrice.price = df.format(total_price)
    }

    /**
     * Builds the key "name0::value0;;name1::value1…" from the group names in spec_list and the
     * chosen values, in group order, and compares it with each sku's goods_spec by exact string
     * match. For example, groups "颜色" and "尺码" with "红" and "L" give "颜色::红;;尺码::L". When no sku
     * matches, specificationBean is cleared.
     */
    open fun judge(attr_spec: Array<String?>) {
        var spec = ""
        for (i in attr_spec.indices) {
            if (i == 0) {
                spec += data!!.spec_list!![i].name + "::" + attr_spec[i]
                MyLog.d("0    $spec")
            } else {
                spec += ";;" + data!!.spec_list!![i].name + "::" + attr_spec[i]
                MyLog.d("其它    $spec")
            }
        }
        MyLog.d("组装的规格：" + spec)
        // Cleared first so a failed match leaves no sku from an earlier selection.
        specificationBean = null
        for (sku in data!!.sku_list!!) {
            if (spec == sku.goods_spec) {
                specificationBean = sku
                MyLog.e("有")
                break
            }
        }
        // On a match the unit price becomes the sku's price, the minimum note shows only when
        // min_buy_num is above 0, and amount input opens; otherwise the base price returns and
        // input closes. Both paths recompute the total.
        if (specificationBean != null) {
            isSelectAttr = true
            val item = specificationBean
            mBinding.PVPrice.price = item!!.price_sale
            mBinding.tvMinNumStr.text ="最低购买"+item.min_buy_num+"件"
            mBinding.tvMinNumStr.visibility = if(item.min_buy_num>0) View.VISIBLE else View.GONE
            mBinding.countView.setAbleInput(true)
            refresh_price()
        } else {
            isSelectAttr = false
            mBinding.PVPrice.price = data!!.price_sale
            mBinding.countView.setAbleInput(false)
            refresh_price()
        }
    }
    /**
     * Posts goods_sku and amounts to add_cart as a request body. Both callbacks hide the loading
     * dialog that the submit button showed, and only success calls the OK listener and closes the
     * dialog.
     */
    fun submitData() {

            var map = mapOf(
                "goods_sku"  to specificationBean!!.goods_sku,
                "amounts"  to mBinding.countView.getAmount()
            )
            var task =
                RetrofitCreator.createApi().add_cart(RetrofitCreator.getRequestBody(map))
            RetrofitCreator.requestData(task!!, object : ResponseCallback<HttpResult?>() {
                override fun onSuccess(value: HttpResult?) {
                    (mContext as GoodDetailAct).dismissLoadingDialog()
                    StyleToastView.showToastShort("添加到购物车成功")
                    OkLisenter!!.OK()
                    dismiss()
                }

                override fun onFail(code: Int, msg: String) {
                    (mContext as GoodDetailAct).dismissLoadingDialog()
                    StyleToastView.showToastShort(msg)
                }
            })

    }


    private var adapter: BuyAttrAdapter2? = null


    /**
     * Callback fired after a successful add to cart.
     */
    interface onOkLisenter {
        fun OK()
    }

    private var OkLisenter: onOkLisenter? = null
    fun setOkLisenter(okLisenter: onOkLisenter?) {
        OkLisenter = okLisenter
    }
}
