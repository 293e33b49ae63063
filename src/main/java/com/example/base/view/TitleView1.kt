/*
 * Provides a shared title bar built from ViewTitle1Binding. Inflation sizes a status-bar spacer,
 * and the back button hides the keyboard and finishes the host, which must be a
 * CommonBaseActivity. The attribute constructor reads the titleView styleable to set the
 * background, left icon, title and divider. setTitle and the right-hand setters then adjust the
 * bar at runtime.
 */
package com.example.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.base.R
import com.example.base.activity.CommonBaseActivity
import com.example.base.databinding.ViewTitle1Binding
import com.example.base.utils.ScreenUtils

/**
 * 公用标题栏
 */
class TitleView1 : LinearLayoutCompat {
    private var mBinding: ViewTitle1Binding? = null
    /**
     * Public and read on every back click, so reassigning it changes which activity is finished;
     * any non-CommonBaseActivity value makes the cast throw.
     */
    var mContext: Context? = null

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Set before init, which reads it for the status-bar height.
        mContext = context
        init()
        setViewAttrs(attrs)
    }

    /**
     * 初始化
     */
    private fun init() {
        mBinding = ViewTitle1Binding.inflate(LayoutInflater.from(context))
        addView(mBinding!!.root, LayoutParams(-1, -1))
        val params = mBinding!!.rlStatusBar.layoutParams!!
        // The spacer's height equals the status bar height, read before first layout so no
        // relayout is needed.
        params.height = ScreenUtils.getStatusBarHeight(mContext!!)

        mBinding!!.titleBack.setOnClickListener {
            //隐藏键盘
            (mContext as CommonBaseActivity).hintKb()
            (mContext as CommonBaseActivity).finish()
        }
    }

    private fun setViewAttrs(attrs: AttributeSet) {
        val array = mContext!!.obtainStyledAttributes(attrs, R.styleable.titleView)
        val titlebgColor = array.getColor(R.styleable.titleView_titlebgColor, mContext!!.resources.getColor(R.color.white))
        mBinding!!.rlBody.setBackgroundColor(titlebgColor)
        val leftshow = array.getBoolean(R.styleable.titleView_titleLeftShow, true)
        // INVISIBLE keeps the icon's space, so the title stays put when the icon is hidden.
        mBinding!!.ivLeft.visibility = if (leftshow) View.VISIBLE else View.INVISIBLE

        val leftImage = array.getResourceId(R.styleable.titleView_titleLeftImage, 0)
        // Resource id 0 means the attribute was absent; the layout's default drawable then
        // remains.
        if (leftshow && leftImage != 0) {
            mBinding!!.ivLeft.setImageResource(leftImage)
        }
        val titleName = array.getString(R.styleable.titleView_titleName)
        mBinding!!.tvName.text = titleName
        val titleline = array.getBoolean(R.styleable.titleView_titleLine, false)
        // The divider defaults to GONE and takes no space.
        mBinding!!.viewLine.visibility = if (titleline) View.VISIBLE else View.GONE
    }


    fun setTitle(title: String?) {
        mBinding!!.tvName.text = title
    }

    /**
     * 右侧文本按钮
     *
     * @param listener
     * @param btnText
     */
    fun setRightTextBtn(listener: OnClickListener?, btnText: String?) {
        // rightLayout is the single click target for both right-hand buttons, so a later call to
        // either setter replaces this listener.
        mBinding!!.rightLayout.setOnClickListener(listener)
        mBinding!!.tvRightBtn.visibility = VISIBLE
        mBinding!!.tvRightBtn.text = btnText
    }

    /**
     * 右边图片按钮
     *
     * @param listener
     * @param mIcon
     */
    fun setRightImage(listener: OnClickListener?, mIcon: Int) {
        mBinding!!.rightLayout.setOnClickListener(listener)
        // The text button is not hidden here, so after both setters run, the text and the icon
        // show together.
        mBinding!!.ivRightBtn.visibility = VISIBLE
        mBinding!!.ivRightBtn.setImageResource(mIcon)
    }
}
