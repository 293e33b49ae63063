/*
 * Provides a title bar: a status-bar spacer, a back button, a title and optional right-hand
 * buttons. The back button hides the keyboard and finishes the host, which must be a
 * CommonBaseActivity. The attribute constructor then styles the bar from the titleView styleable.
 * Public setters can replace the back action, change the title, or fill the shared right-hand
 * click area. mContext is set before init and is read again on every back click.
 */
package com.example.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.base.R
import com.example.base.activity.CommonBaseActivity
import com.example.base.databinding.ViewTitleBinding
import com.example.base.utils.MyLog
import com.example.base.utils.ScreenUtils

/**
 * 标题栏
 */
class TitleView : LinearLayoutCompat {
    private var mBinding: ViewTitleBinding? = null
    /**
     * Kept apart from View.context. The back lambda reads it at click time, so setMContext changes
     * which activity is finished; a non-CommonBaseActivity value makes the cast throw.
     */
    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Assigned before init, because init needs it for the status-bar height and the back
        // action.
        mContext = context
        init()
        setViewAttrs(attrs)
    }

    /**
     * 初始化
     */
    private fun init() {
        mBinding = ViewTitleBinding.inflate(LayoutInflater.from(context))
        addView(mBinding!!.root, LayoutParams(-1, -1))
        // The spacer's params are edited in place before the first measure, so the new height
        // takes effect without a relayout.
        val params = mBinding!!.rlStatusBar.layoutParams!!
        // The spacer's height matches the system status bar, so the row below it starts under the
        // bar.
        params.height = ScreenUtils.getStatusBarHeight(mContext!!)
        mBinding!!.titleBack.setOnClickListener {
            MyLog.d("点击关闭")
            //隐藏键盘
            (mContext as CommonBaseActivity).hintKb()
            (mContext as CommonBaseActivity).finish()
        }
    }

    private fun setViewAttrs(attrs: AttributeSet) {
        val array = mContext!!.obtainStyledAttributes(attrs, R.styleable.titleView)
        val titlebgColor = array.getColor(R.styleable.titleView_titlebgColor, mContext!!.resources.getColor(R.color.white))
        mBinding!!.rlBody.setBackgroundColor(titlebgColor)
        var leftshow = array.getBoolean(R.styleable.titleView_titleLeftShow, true)
        // INVISIBLE still reserves the icon's space, so hiding it does not shift the title.
        mBinding!!.ivLeft.visibility = if (leftshow) View.VISIBLE else View.INVISIBLE

        // 0 means no image was given; the layout's own drawable then stays, and a hidden icon is
        // never replaced.
        val leftImage = array.getResourceId(R.styleable.titleView_titleLeftImage, 0)
        if (leftshow && leftImage != 0) {
            mBinding!!.ivLeft.setImageResource(leftImage)
        }
        val titleName = array.getString(R.styleable.titleView_titleName)
        mBinding!!.tvTitleName.setText(titleName)
        val titleline = array.getBoolean(R.styleable.titleView_titleLine, false)
        // The divider is GONE unless titleLine is true, so it takes no space by default.
        mBinding!!.viewLine.visibility = if (titleline) View.VISIBLE else View.GONE
    }

    fun setMContext(mContext: Context?) {
        this.mContext = mContext
    }

    fun getMContext(): Context? {
        return mContext
    }

    /**
     * This replaces the default keyboard-hiding finish entirely; a null listener leaves the back
     * button doing nothing.
     */
    fun setLeftTextBtn(listener: OnClickListener?) {
        mBinding!!.titleBack.setOnClickListener(listener)
    }

    fun setTitle(title: String?) {
        mBinding!!.tvTitleName.text = title
    }

    /**
     * 右侧文本按钮
     *
     * @param listener
     * @param btnText
     */
    fun setRightTextBtn(listener: OnClickListener?, btnText: String?) {
        // The text and image buttons share rightLayout as one click target. If both setters are
        // called, the later listener wins and both views stay visible.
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
        mBinding!!.ivRightBtn.visibility = VISIBLE
        mBinding!!.ivRightBtn.setImageResource(mIcon)
    }
}
