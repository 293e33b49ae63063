/*
 * An EditText that groups a phone number while typing and shows a clear icon at its right edge
 * when focused and non-empty. init registers the view as its own focus listener and TextWatcher,
 * so onFocusChange and onTextChanged toggle the icon. afterTextChanged rewrites the text and keeps
 * the caret at the end. Touches on the icon's area empty the field, and phoneNumberText returns
 * the digits without the grouping spaces.
 */
package com.example.base.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.example.base.R
import com.example.base.utils.MyLog

class PhoneEditView : AppCompatEditText, View.OnFocusChangeListener, TextWatcher {

    var mClearDrawable: Drawable? = null
    var hasFocus = false
    var text_bold = false
    private var is_delete = false
    var str = ""
    /**
     * Re-entrancy guard for afterTextChanged: its own setText call fires the watcher again, and
     * this flag makes that nested call return at once.
     */
    var shouldStopChange = false
    fun is_delete(): Boolean {
        return is_delete
    }

    fun set_delete(is_delete: Boolean) {
        this.is_delete = is_delete
    }

    constructor(mContext: Context) : super(mContext) {
        init()
    }

    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        init()
        setViewAttrs(mContext, attrs)
    }

    fun init() {
        // Uses the right compound drawable from XML if there is one, otherwise a built-in icon.
        // Bounds are set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
        // draws with the drawable's existing bounds.
        mClearDrawable = compoundDrawables[2]
        if (mClearDrawable == null) {
            mClearDrawable = this.getResources().getDrawable(R.mipmap.icon_remove_bg1, null);
        }
        mClearDrawable!!.setBounds(
            0, 0, mClearDrawable!!.getMinimumWidth(),
            mClearDrawable!!.getMinimumHeight()
        )
        setClearIconVisible(false)
        setOnFocusChangeListener(this)
        addTextChangedListener(this)
        setOnKeyListener(object : OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (KeyEvent.KEYCODE_DEL == keyCode) {
                    MyLog.d("点击删除")
                    set_delete(true)
                }
                return false
            }
        })
    }

    fun setViewAttrs(mContext: Context, attrs: AttributeSet) {
        val array: TypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.clearDrawable)
        needClearDrawable = array.getBoolean(R.styleable.clearDrawable_needClearDrawable, true)
        text_bold = array.getBoolean(R.styleable.clearDrawable_text_bold, false)
        array.recycle()
    }

    /*
     当前公共设置*/

    /**
     * 是否需要设置清除图标
     */
    var needClearDrawable = false

    //------------------------内部设置------不要动----------------------------------
    /*
     内部设置*/

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            if (getText()!!.length > 0) {
                setClearIconVisible(true)
            } else {
                setClearIconVisible(false)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // The outer call sets the flag and the nested call triggered by setText clears it and
        // returns, so each edit is reformatted once.
        shouldStopChange?.let {
            if (it) {
                shouldStopChange = false
                return
            }
            shouldStopChange = true
        }
        // Strips existing spaces and inserts one after the 3rd and 7th characters unless that
        // character is the last. For example, "13812345678" becomes "138 1234 5678", and "138"
        // gets no trailing space.
        var rawText = editable.toString().trim().replace(" ", "")
        val length = rawText.length
        val result = StringBuilder()
        for (i in 0 until length) {
            result.append(rawText[i])
            if ((i == 2 || i == 6) && i != length - 1) {
                result.append(" ")
            }
        }
        val temLength = result.length
        setText(result.toString())
        str = result.toString()
        // The caret moves to the end after every edit, including edits made in the middle of the
        // text.
        setSelection(temLength)
        if (text_bold) {
            if (editable!!.length > 0) {
                setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                setTypeface(Typeface.DEFAULT)
            }
        } else {
            setTypeface(Typeface.DEFAULT)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mClearDrawable != null && event.action == MotionEvent.ACTION_UP) {
            // Hit test for the clear icon. x must fall between the total right padding, which adds
            // the right drawable and its spacing, and the plain right padding. y must fall within
            // the icon's height centred vertically. With no right drawable the two paddings are
            // equal, so x never hits.
            val isInnerWidth: Boolean =
                event.x.toInt() > getWidth() - getTotalPaddingRight() && event.x.toInt() < getWidth() - getPaddingRight()
            val rect = mClearDrawable!!.bounds
            val height = rect.height()
            val y = event.y.toInt()
            val distance = (getHeight() - height) / 2
            val isInnerHeight = y > distance && y < distance + height
            if (isInnerWidth && isInnerHeight) {
                setText("")
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            if (getText()!!.length > 0) {
                setClearIconVisible(true)
            } else {
                setClearIconVisible(false)
            }
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    fun setClearIconVisible(visible: Boolean) {
        if (!needClearDrawable) {
            return
        }
        // Only the right slot changes; the other three compound drawables are passed back as they
        // are. Does nothing unless needClearDrawable is true.
        val rightDrawable = if (visible) mClearDrawable else null
        setCompoundDrawables(
            compoundDrawables[0], compoundDrawables
            [1], rightDrawable, compoundDrawables[3]
        )
    }

    fun getPhoneNumberText(): String = phoneNumberText

    /**
     * A JVM name is needed because the property's default getter would clash with the
     * getPhoneNumberText function.
     */
    @get:JvmName("phoneNumberTextValue")
    val phoneNumberText: String
        get() {
            val text: CharSequence = getText().toString()
            var begin = 0
            var end = text.length - 1
            var flag = false
            // Trims characters with code 32 or less from both ends, then removes inner spaces: "
            // 138 1234 5678 " gives "13812345678". All-blank or empty text gives an empty string,
            // because begin ends at end + 1.
            while (begin <= end) {
                val c = if (!flag) text[begin] else text[end]
                val startWhite = c.toInt() <= 32 //空格也算
                if (!flag) {
                    if (!startWhite) flag = true else begin++
                } else {
                    if (startWhite) end-- else return text.subSequence(begin, end + 1).toString()
                        .replace(" ", "")
                }
            }
            return text.subSequence(begin, end + 1).toString().replace(" ", "")
        }

}
