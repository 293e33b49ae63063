/*
 * Binds shopping-cart rows whose behaviour depends on the hosting GoodCartAct's type. For type 0 a
 * row counts as active when status > 0, and for type 1 when surplus_stocks > 0. Active rows get a
 * select toggle, a count view and a minimum-quantity hint. Inactive rows get a not-selectable icon
 * and a status badge. Selection and count changes mutate the GoodBean in place and then call
 * OnRefreshPrice, so the host can recompute totals from the list. mContext must be a GoodCartAct,
 * and setRefreshPriceListener must be called before any click, because every callback dereferences
 * the listener with !!.
 */
package com.velvevia.agent.adapter.shopmall

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.base.view.CountView
import com.example.base.view.PriceView
import com.velvevia.agent.R
import com.velvevia.agent.activity.shopmall.GoodCartAct
import com.velvevia.agent.bean.shopmall.GoodBean

class GoodCartAdapter (data: MutableList<GoodBean>) :
        BaseQuickAdapter<GoodBean, BaseViewHolder>(R.layout.item_good_cart, data) {
    //刷新价格
    private var mRefreshPriceListener: OnRefreshPriceListener? = null
    /**
     * OnRefreshPrice fires after every change to isSelect or amount; delete receives goods_sku
     * converted to a string, and removing the row is left to the implementer.
     */
    interface OnRefreshPriceListener {
        fun OnRefreshPrice()
        fun delete(goods_sku: String)
    }
    //刷新价格
    fun setRefreshPriceListener(mRefreshPriceListener: OnRefreshPriceListener?) {
        this.mRefreshPriceListener = mRefreshPriceListener
    }
    override fun convert(viewHolder: BaseViewHolder, item: GoodBean) {
        val iv = viewHolder.getView<ImageView>(R.id.ivGood)
        Glide.with(mContext).load(item.cover).dontAnimate()
            .placeholder(com.example.base.R.mipmap.icon_good_default)
            .error(com.example.base.R.mipmap.icon_good_default)
            .into(iv)
        // The hint follows the type: for example, type 0 with min_buy_num 3 yields "最低购买3件", while
        // type 1 uses min_take_num instead.
        val format = if ((mContext as GoodCartAct).type == 0) {
            "最低购买" + item.min_buy_num + "件"
        } else {
            "最低提货" + item.min_take_num + "件"
        }
        viewHolder.setText(R.id.tv_name, item.goods_name)
        // Despite the names, true means visible: the status badge shows only for type 0 with
        // status 0, and the cloud badge only for type 1 with surplus_stocks 0.
        val gone1 = (mContext as GoodCartAct).type == 0  && item.status == 0
        viewHolder.setVisible(R.id.rtv_good_status, gone1)
        val gone2 = (mContext as GoodCartAct).type == 1  && item.surplus_stocks == 0
        viewHolder.setVisible(R.id.rtv_cloud_good_status, gone2)
        viewHolder.setText(R.id.tv_desc, item.goods_spec)
        viewHolder.setText(R.id.tv_min_num_str, format)
        val tvMinNum = viewHolder.getView<TextView>(R.id.tv_min_num_str)
        // The hint appears only on an active row whose minimum is above 0, so a minimum of 0 hides
        // it.
        if ((mContext as GoodCartAct).type == 0  && item.min_buy_num > 0 && item.status > 0) { //购物车
            tvMinNum.visibility = View.VISIBLE
        } else if ((mContext as GoodCartAct).type == 1  && item.min_take_num > 0 && item.surplus_stocks > 0) {
            tvMinNum.visibility = View.VISIBLE
        } else {
            tvMinNum.visibility = View.GONE
        }

        val iv_select = viewHolder.getView<ImageView>(R.id.iv_select)
        // The three branches pick checked, unchecked, or a not-selectable icon, using the same
        // activity rule as the count view below.
        if ((mContext as GoodCartAct).type == 0  && item.status > 0) {//购物车
            if (item.isSelect) {
                iv_select.setImageResource(R.mipmap.icon_select_true_01)
            } else {
                iv_select.setImageResource(R.mipmap.icon_select_false_01)
            }
        } else if ((mContext as GoodCartAct).type == 1  && item.surplus_stocks > 0) {
            if (item.isSelect) {
                iv_select.setImageResource(R.mipmap.icon_select_true_01)
            } else {
                iv_select.setImageResource(R.mipmap.icon_select_false_01)
            }
        } else {
            iv_select.setImageResource(R.mipmap.icon_select_not_01)
        }
        // A tap on an inactive row changes nothing and fires no callback.
        iv_select.setOnClickListener {
            if ((mContext as GoodCartAct).type == 0  && item.status > 0 ) {
                item.isSelect = !item.isSelect
                // Every row is rebound so the icons reflect the new isSelect before the price
                // callback runs.
                notifyDataSetChanged()
                mRefreshPriceListener!!.OnRefreshPrice()
            } else if ((mContext as GoodCartAct).type == 1  && item.surplus_stocks > 0 ) {
                item.isSelect = !item.isSelect
                notifyDataSetChanged()
                mRefreshPriceListener!!.OnRefreshPrice()
            }
        }
        viewHolder.getView<PriceView>(R.id.pv_price).setPrice(item.price_sale)
        val countView = viewHolder.getView<CountView>(R.id.countView)
        countView.setAmount(item.amount)
        if ((mContext as GoodCartAct).type == 0  && item.status > 0) {
            countView.visibility = View.VISIBLE
        } else if ((mContext as GoodCartAct).type == 1  && item.surplus_stocks > 0) {
            countView.visibility = View.VISIBLE
        } else {
            countView.visibility = View.GONE
        }

        // Minus compares countView.amount + 1 with the minimum. With min_buy_num 2,
        // countView.amount 2 gives 3 > 2, so item.amount drops by one. countView.amount 1 gives 2
        // > 2, which fails, so the view is reset to item.amount and the listener is not called.
        countView.setLisenter(object : CountView.onClickLisenter {
            override fun minusOnclick() {
                if ((mContext as GoodCartAct).type == 0  && (countView.amount + 1 > item.min_buy_num)) {
                    item.amount--
                    mRefreshPriceListener!!.OnRefreshPrice()
                } else if ((mContext as GoodCartAct).type == 1  && (countView.amount + 1 > item.min_take_num)) {
                    item.amount--
                    mRefreshPriceListener!!.OnRefreshPrice()
                } else {
                    countView.setAmount(item.amount)
                }
            }

            // Adding has no upper bound here; it always increments and refreshes the price.
            override fun addOnclick() {
                item.amount++
                mRefreshPriceListener!!.OnRefreshPrice()
            }
        })
        viewHolder.getView<TextView>(R.id.tv_delelt).setOnClickListener {
            mRefreshPriceListener!!.delete(item.goods_sku.toString())
        }

    }





}
