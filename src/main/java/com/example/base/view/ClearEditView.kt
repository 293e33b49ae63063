/*
 * An edit field whose right compound drawable acts as a clear button. Focus and text changes show
 * or hide it, and an up-touch on its area empties the text and tells an optional listener. The
 * widget registers itself as its own focus listener and text watcher.
 */
package com.example.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.example.base.R

/** EditText with a clear icon on the right while it has focus and text; tapping the icon clears it. */
class ClearEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs, android.R.attr.editTextStyle), View.OnFocusChangeListener, TextWatcher {

    interface OnContentClearListener {
        fun OnContentClear(v: View?)
    }

    private var clearListener: OnContentClearListener? = null
    /**
     * Read before init hides it, so a right drawable set in layout becomes the clear icon, with a
     * bundled mipmap otherwise; bounds are set because setCompoundDrawables uses the bounds a
     * drawable already has.
     */
    private val clearDrawable: Drawable = (compoundDrawables[2]
        ?: resources.getDrawable(R.mipmap.icon_remove_bg1, null)).apply { setBounds(0, 0, minimumWidth, minimumHeight) }
    /**
     * Kept from onFocusChange so that text set while the field is unfocused, for example from
     * code, never shows the icon.
     */
    private var hasFocusNow = false

    init {
        setClearIconVisible(false)
        // Setting another focus listener from outside replaces this one, and the icon then stops
        // following focus.
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    /** Non-null, as an EditText's text is once built: the app's screens read text.length directly. */
    override fun getText(): Editable = super.getText() ?: Editable.Factory.getInstance().newEditable("")

    fun setOnContentClearListener(listener: OnContentClearListener?) {
        clearListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The hit area runs from the drawable's left edge to the right padding and counts only
        // while the icon is shown; super still gets the event afterwards.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null &&
            event.x > width - totalPaddingRight && event.x < width - paddingRight
        ) {
            // Emptying the text fires onTextChanged, which hides the icon again.
            setText("")
            clearListener?.OnContentClear(this)
        }
        return super.onTouchEvent(event)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        hasFocusNow = hasFocus
        setClearIconVisible(hasFocus && length() > 0)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (hasFocusNow) setClearIconVisible((s?.length ?: 0) > 0)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    private fun setClearIconVisible(visible: Boolean) {
        val d = compoundDrawables
        setCompoundDrawables(d[0], d[1], if (visible) clearDrawable else null, d[3])
    }
}
