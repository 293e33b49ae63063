/*
 * A quantity stepper whose count starts at 1 and changes through a minus button, a plus button, an
 * editable text field or setAmount. Button clicks and setAmount write the new value into the
 * field. The field's text watcher then parses it back into amount, so that one watcher keeps the
 * field and amount in step. Callers register one listener to hear about button presses and text
 * changes. The minus indicator turns grey at 1 and dark once the plus button brings the count to
 * 2.
 */
package com.example.base.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.example.base.R
import com.example.base.databinding.ViewCountEditBinding
import com.example.base.utils.MyLog

class CountEditView : LinearLayout, View.OnClickListener {

    private lateinit var mBinding: ViewCountEditBinding
    private var onLisenter: onClickLisenter? = null
    /**
     * Renaming the generated JVM accessors keeps them from clashing with the explicit getAmount()
     * and setAmount(Int) methods below.
     */
    @get:JvmName("getAmountValue") @set:JvmName("setAmountValue")
    var amount = 1
        private set
    private lateinit var mContext:Context

    constructor(context: Context) : super(context) {
        mContext = context
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        init(context)
    }

    private fun init(context: Context) {
        // Inflated without a parent, so the root's XML layout params are dropped and replaced by
        // the MATCH_PARENT params passed to addView.
        mBinding = ViewCountEditBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mBinding.rrlMinus.setOnClickListener(this)
        mBinding.rflAdd.setOnClickListener(this)
        mBinding.edtCount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                //文本变化后调用
                val str = s.toString()
                // A leading zero is stripped and setText re-enters this watcher with the rest.
                // Typing "05" first sets amount to 1, then the re-entry parses "5". A lone "0"
                // leaves an empty field with amount 1.
                if (str.isNotEmpty() && str.substring(0, 1) == "0") {
                    amount = 1
                    mBinding.edtCount.setText(str.substring(1))
                } else
                    if (!TextUtils.isEmpty(str) && str.isNotEmpty()) {
                        amount = Integer.parseInt(str)
                    }
                //数值有变化，刷新数值
                if (str.isNotEmpty()) {
                    // Called for every non-empty change, including the programmatic setText calls
                    // from the buttons and setAmount, so a click notifies both its own callback
                    // and inputRefresh. Skipped if no listener has been set.
                    onLisenter?.inputRefresh()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // 正在监听（文本变化前）
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //文本变化中调用
            }
        })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.rrlMinus) {
            // The count never drops below 1 through this button; at 1 the click only re-greys the
            // indicator.
            if (amount > 1) {
                amount--
                MyLog.d("点击-  " + amount)
                // setText runs the text watcher synchronously, so inputRefresh reaches the
                // listener before minusOnclick.
                mBinding.edtCount.setText(amount.toString() + "")
                onLisenter?.minusOnclick()
            }
            if (amount == 1)
                mBinding.viewMinus.setBackgroundColor(mContext.resources.getColor(R.color.color999999))
        } else if (v.id == R.id.rflAdd) {
            amount++
            MyLog.d("点击+  " + amount)
            mBinding.edtCount.setText(amount.toString() + "")
            onLisenter?.addOnclick()
            if (amount == 2)
                mBinding.viewMinus.setBackgroundColor(mContext.resources.getColor(R.color.color333333))
        }
    }

    fun setAmount(num: Int) {
        amount = num
        mBinding.edtCount.setText(amount.toString() + "")
        if (amount == 1)
            mBinding.viewMinus.setBackgroundColor(mContext.resources.getColor(R.color.color999999))
    }

    fun getAmount(): Int {
        return amount
    }

    /**
     * Only the text field is locked; the plus and minus buttons keep working.
     */
    fun setAbleInput(b: Boolean) {
        mBinding.edtCount.isEnabled = b
        mBinding.edtCount.isFocusable = b
        mBinding.edtCount.isFocusableInTouchMode = b
    }

    fun setLisenter(onLisenter: onClickLisenter?) {
        this.onLisenter = onLisenter
    }

    interface onClickLisenter {
        fun minusOnclick()
        fun addOnclick()
        fun inputRefresh()
    }

}
