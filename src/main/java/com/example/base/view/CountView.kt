/*
 * A quantity stepper whose count starts at 1 and changes only through the minus and plus buttons
 * or setAmount, shown in a plain text view. Each button press updates amount, redraws the text and
 * then tells the optional listener. The minus indicator turns grey at 1 and dark when the count
 * reaches 2.
 */
package com.example.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.example.base.R
import com.example.base.databinding.ViewCountBinding

class CountView : LinearLayout, View.OnClickListener {

    private lateinit var mBinding: ViewCountBinding
    private var onLisenter: onClickLisenter? = null
    /**
     * Renamed JVM accessors keep clear of the explicit getAmount() and setAmount(Int) methods
     * below.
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
        mBinding = ViewCountBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mBinding.rrlMinus.setOnClickListener(this)
        mBinding.rflAdd.setOnClickListener(this)


    }


    override fun onClick(v: View) {
        if (v.id == R.id.rrlMinus) {
            // Minus is ignored at 1, so button presses never take the count below 1.
            if (amount > 1) {
                amount--
                mBinding.tvCount.setText("" + amount)
                // Skipped if no listener has been set.
                onLisenter?.minusOnclick()
            }
            if (amount == 1)
                mBinding.viewMinus.setBackgroundColor(mContext.resources.getColor(R.color.color999999))
        } else if (v.id == R.id.rflAdd) {
            amount++
            mBinding.tvCount.setText("" + amount)
            onLisenter?.addOnclick()
            if (amount == 2)
                mBinding.viewMinus.setBackgroundColor(mContext.resources.getColor(R.color.color333333))
        }
    }

    /**
     * Any Int is accepted and shown as is; only the value 1 changes the minus indicator here.
     */
    fun setAmount(num: Int) {
        amount = num
        mBinding.tvCount.setText("" + amount)
        if (amount == 1)
            mBinding.viewMinus.setBackgroundColor(mContext.resources.getColor(R.color.color999999))
    }

    fun getAmount(): Int {
        return amount
    }


    fun setLisenter(onLisenter: onClickLisenter?) {
        this.onLisenter = onLisenter
    }

    /**
     * There is no text-input callback here because the count cannot be typed.
     */
    interface onClickLisenter {
        fun minusOnclick()
        fun addOnclick()
    }

}
