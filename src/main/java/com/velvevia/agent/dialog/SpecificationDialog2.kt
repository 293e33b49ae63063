/*
 * A bottom dialog lets the user pick one value per spec group of a goods item, matches the
 * combined choice against the item's SKU list, and then either adds that SKU to the cloud cart or
 * opens the pickup order screen. initView sends the adapter's tag clicks into the array ss. Once
 * every group has a value, judge builds a "name::value;;name::value" string and looks it up in
 * sku_list. That lookup sets specificationBean and isSelectAttr, which the count view and the
 * submit button read. When the first group changes, each option of the second group is flagged by
 * whether a matching SKU exists, and the earlier match is cleared.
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
import com.example.base.activity.CommonBaseActivity
import com.example.base.bean.HttpResult
import com.example.base.utils.MyLog
import com.example.base.view.CountEditView
import com.example.base.view.StyleToastView
import com.velvevia.agent.activity.cloud.CloudAddOrderAct
import com.velvevia.agent.adapter.shopmall.BuyAttrAdapter2
import com.velvevia.agent.bean.shopmall.GoodBean
import com.velvevia.agent.bean.shopmall.GoodDetailResult
import com.velvevia.agent.bean.shopmall.SpecificationBean
import com.velvevia.agent.databinding.DialogSpecification2Binding
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import java.util.Arrays

/**
 * type 1 adds to the cart and type 2 starts a pickup order; any other value makes the submit
 * button do nothing once its checks pass.
 */
open class SpecificationDialog2(context: Context, data: GoodDetailResult.Data?, type: Int) : Dialog(context, R.style.BottomDialog) {
    lateinit var mBinding: DialogSpecification2Binding
    var type = 0
    var mContext: Context? = null
    var data: GoodDetailResult.Data? = null
    private var adapter: BuyAttrAdapter2? = null
    /**
     * The SKU matched by judge; it stays null until every group has a value that matches a SKU,
     * and it is cleared whenever the first group changes.
     */
    private var specificationBean: SpecificationBean? = null

    //加入购物车
    fun submitData() {
        // Only reached from the submit button after specificationBean has been checked for null,
        // so the non-null assertion holds on that path.
        val data: MutableMap<String, Any?> = LinkedHashMap()
        data["goods_sku"] = specificationBean!!.goods_sku
        data["amounts"] = mBinding.countView.amount
        (mContext as CommonBaseActivity?)!!.showLoadingDialog()
        RetrofitCreator.requestData(RetrofitCreator.createApi().cloud_add_cart(RetrofitCreator.getRequestBody(data)), object : ResponseCallback<HttpResult>() {
            override fun onSuccess(result: HttpResult?) {
                (mContext as CommonBaseActivity?)!!.dismissLoadingDialog()
                StyleToastView.showToastShort("添加到购物车成功")
                // The listener given to setOkLisenter is notified before the dialog closes, so it
                // must be set before a successful add.
                OkLisenter!!.OK()
                dismiss()
            }

            override fun onFail(code: Int, msg: String) {
                (mContext as CommonBaseActivity?)!!.dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogSpecification2Binding.inflate(layoutInflater)

        //type=1 加入购物车  type=2提货
        setContentView(mBinding.getRoot())
        // Stretches the dialog to full width with wrapped height and anchors it to the bottom of
        // the screen.
        setDialogWindowAttr()
        initView()
    }

    fun setDialogWindowAttr() {
        val window = window
        window!!.setGravity(Gravity.BOTTOM) // 此处可以设置dialog显示的位置
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        window.attributes = lp
        setCancelable(true)
    }

    fun initView() {
        val mdialog = this
        mBinding.ivClose.setOnClickListener(View.OnClickListener { dismiss() })
        // The default goods icon is shown while loading and also when loading fails.
        Glide.with(mContext!!).load(data!!.cover)
                .dontAnimate()
                .placeholder(R.mipmap.icon_good_default)
                .error(R.mipmap.icon_good_default)
                .into(mBinding.ivGood)
        mBinding.tvName.text = data!!.goods_name
        mBinding.PVPrice.setPrice(data!!.price_sale)
        adapter = BuyAttrAdapter2(mContext!!)
        adapter!!.clear()
        adapter!!.addItems(data!!.spec_list!!)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)

        //选中项，每个规格组一项
        val ss = arrayOfNulls<String>(data!!.spec_list!!.size)
        // ss holds one chosen name per spec group, indexed by the group's adapter position.
        adapter!!.setOnclickItem(object : BuyAttrAdapter2.OnclickItem {
            override fun OnclickTag(position: Int, index: Int, name: String?) {
                ss[position] = name
                MyLog.d("选中后---：" + Arrays.toString(ss))
                // For example, with groups A and B, choosing A=x builds "A::x;;g::n" for each
                // option of group B, where g and n are that option's group and name, and the
                // option is marked available only if some SKU's goods_spec equals that string.
                if (position == 0) {
                    //是第一个规格 组装数据
                    if (data!!.spec_list!!.size > 1) {
                        var s: String
                        for (child in data!!.spec_list!![1].list!!) {
                            s = data!!.spec_list!![0].name + "::" + ss[0] + ";;" + child.group + "::" + child.name
                            MyLog.d("选中第一个规格组装后：" + s)
                            var ishas = false
                            for (bean in data!!.sku_list!!) {
                                MyLog.d("规格列表：" + bean.goods_spec)
                                if (s == bean.goods_spec) {
                                    ishas = true
                                }
                            }
                            child.set_has(ishas)
                        }
                        mBinding.tvSurplusStocks.visibility = View.INVISIBLE
                        // The holder is null when the second group's row is not laid out; then
                        // only the data flags change and the tags show the new state when the row
                        // is bound.
                        val holder = mBinding.recyclerView.findViewHolderForAdapterPosition(1) as BuyAttrAdapter2.ViewHolder?
                        if (holder != null) {
                            val TagAdapter = holder.tagAdapter
                            TagAdapter?.notifyDataChanged()
                        }
                        // Clearing the second choice makes the loop below return early, so judge
                        // is skipped and the submit button refuses until group B is chosen again.
                        ss[1] = null
                        isSelectAttr = false
                        specificationBean = null
                    }
                }
                for (s in ss) {
                    // A choice counts as missing when it is null, empty, or the literal text
                    // "null".
                    if (s == null || s == "" || s.length == 0 || TextUtils.equals("null", s)) {
                        //有一个没有选中就直接返回
                        return
                    }
                }
                //都选中
                judge(ss)
            }
        })
        mBinding.countView.setLisenter(object : CountEditView.onClickLisenter {
            override fun inputRefresh() {}
            // Raising the amount is blocked until a SKU is matched; the count is put back to 1.
            override fun addOnclick() {
                if (!isSelectAttr) {
                    StyleToastView.showToastShort("请先选择规格")
                    mBinding.countView.setAmount(1)
                }
            }

            override fun minusOnclick() {}
        })
        mBinding.countView.setAmount(1)

        mBinding.rtvSubmit.setOnClickListener(View.OnClickListener {
            if (specificationBean == null) {
                StyleToastView.showToastShort("请选中规格")
                return@OnClickListener
            }
            // A SKU with zero stock is refused here; an amount larger than the stock is not
            // checked.
            if (specificationBean!!.surplus_stocks == 0) {
                StyleToastView.showToastShort("库存不足")
                return@OnClickListener
            }
            if (type == 1) {
                //加入购物车
                submitData()
            } else if (type == 2) {
                //点击立即提货
                if (mBinding.countView.amount >= specificationBean!!.min_take_num) {
                    // The pickup screen receives a one-item GoodBean list under the "list" extra.
                    // For example, with min_take_num 5, an amount of 3 shows the minimum-quantity
                    // toast instead.
                    val intent = Intent(mContext, CloudAddOrderAct::class.java)
                    val list: ArrayList<GoodBean> = ArrayList()
                    val bean = GoodBean()
                    bean.goods_name = data!!.goods_name
                    bean.price_sale = specificationBean!!.price_sale
                    bean.amount = mBinding.countView.amount
                    bean.goods_code = data!!.goodsCode
                    bean.goods_sku = specificationBean!!.goods_sku
                    bean.goods_spec = specificationBean!!.goods_spec
                    bean.cover = data!!.cover
                    list.add(bean)
                    intent.putExtra("list", list)
                    mContext!!.startActivity(intent)
                    mdialog.dismiss()
                } else {
                    StyleToastView.showToastShort("最小提货数量是" + specificationBean!!.min_take_num)
                }
            }
        })
    }

    /**
     * True only while specificationBean holds a matched SKU.
     */
    var isSelectAttr = false
    //规格确定
    open fun judge(attr_spec: Array<String?>) {
        var s = ""
        // Joins group names and choices in spec_list order; for choices ["x","y"] with groups A
        // and B it yields "A::x;;B::y", which must equal goods_spec exactly.
        for (i in attr_spec.indices) {
            if (i == 0) {
                s += data!!.spec_list!![i].name.toString() + "::" + attr_spec[i]
                MyLog.d("0    " + s)
            } else {
                s += ";;" + data!!.spec_list!![i].name + "::" + attr_spec[i]
                MyLog.d("其它    $s")
            }
        }
        MyLog.d("组装的规格：$s")
        // The reset happens before the search, so a failed match leaves no SKU selected and the
        // stock text hidden.
        specificationBean = null
        isSelectAttr = false
        mBinding.tvSurplusStocks.visibility = View.INVISIBLE
        //规格确定
        for (bean in data!!.sku_list!!) {
            // The first exact match wins.
            if (s == bean.goods_spec) {
                specificationBean = bean
                MyLog.e("有")
                break
            }
        }
        if (specificationBean != null) {
            isSelectAttr = true

            mBinding.tvSurplusStocks.text = "剩余库存:" + specificationBean!!.surplus_stocks + "件"
            mBinding.tvSurplusStocks.visibility = View.VISIBLE
            mBinding.PVPrice.setPrice(specificationBean!!.price_sale)
            mBinding.tvMinNumStr.text = "最低提货" + specificationBean!!.min_take_num + "件"
            // The minimum pickup text is hidden when min_take_num is 0 or below.
            mBinding.tvMinNumStr.visibility = if (specificationBean!!.min_take_num > 0) View.VISIBLE else View.GONE
        }
    }

    fun setOkLisenter(okLisenter: onOkLisenter?) {
        OkLisenter = okLisenter
    }

    private var OkLisenter: onOkLisenter? = null

    interface onOkLisenter {
        fun OK()
    }

    /**
     * This init block comes after all property initializers in the class, so the constructor
     * values are not overwritten by the defaults above.
     */
    init {
        mContext = context
        this.data = data
        this.type = type
    }
}
