/*
 * Builds each custom view of the base library in a fresh CommonBaseActivity, feeding custom
 * attributes through attrs and finding child views by resource name through id. It then checks
 * what each view shows or reports after clicks, text changes or touches. The clear-button tests
 * lay the field out first, so touch coordinates map onto its right-hand drawable.
 */
package com.example.base

import android.graphics.Typeface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.example.base.activity.CommonBaseActivity
import com.example.base.view.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseTestApp::class)
class BaseViewsTest {
    private lateinit var act: CommonBaseActivity

    @Before
    fun setUp() {
        act = Robolectric.buildActivity(CommonBaseActivity::class.java).setup().get()
    }

    private fun id(name: String) = act.resources.getIdentifier(name, "id", act.packageName)

    /**
     * Each pair is an attribute resource id and its string value, as the view would read it from
     * XML.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) = Robolectric.buildAttributeSet().apply {
        for ((attr, value) in pairs) addAttribute(attr, value)
    }.build()

    @Test
    fun titleViewShowsTitleAndBackFinishes() {
        // titleName from the attribute set fills tv_title_name, and setTitle replaces it.
        val title = TitleView(act, attrs(R.attr.titleName to "Orders"))
        act.setContentView(title)
        assertEquals("Orders", title.findViewById<TextView>(id("tv_title_name")).text.toString())
        title.setTitle("My orders")
        assertEquals("My orders", title.findViewById<TextView>(id("tv_title_name")).text.toString())
        // The back button finishes the hosting activity.
        title.findViewById<View>(id("title_back")).performClick()
        assertTrue(act.isFinishing)
    }

    @Test
    fun phoneEditViewGroupsDigitsAndClears() {
        val phone = PhoneEditView(act, attrs(R.attr.needClearDrawable to "true"))
        act.setContentView(phone)
        // Focus is requested before the text is set, and the right compound drawable is then
        // expected to be present.
        phone.requestFocus()
        phone.setText("13812345678")
        // Digits are shown grouped 3-4-4, while getPhoneNumberText returns them without spaces.
        assertEquals("138 1234 5678", phone.text.toString())
        assertEquals("13812345678", phone.getPhoneNumberText())
        assertNotNull(phone.compoundDrawables[2])
        phone.layout(0, 0, 600, 100)
        // x lies 5 pixels inside the right padding edge of a 600-pixel field, where the clear
        // drawable sits; an ACTION_UP there empties the field.
        val x = (600 - phone.paddingRight - 5).toFloat()
        val t = SystemClock.uptimeMillis()
        phone.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 50f, 0))
        assertEquals("", phone.text.toString())
    }

    @Test
    fun clearEditViewClearsAndTellsItsListener() {
        val edit = ClearEditView(act)
        act.setContentView(edit)
        var cleared = false
        edit.setOnContentClearListener(object : ClearEditView.OnContentClearListener {
            override fun OnContentClear(v: View?) { cleared = true }
        })
        edit.requestFocus()
        edit.setText("milk")
        assertNotNull(edit.compoundDrawables[2])
        edit.layout(0, 0, 600, 100)
        val t = SystemClock.uptimeMillis()
        edit.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 590f - edit.paddingRight, 50f, 0))
        assertEquals("", edit.text.toString())
        assertTrue(cleared)
        // After clearing, the listener has run and the right drawable is gone.
        assertNull(edit.compoundDrawables[2])
    }

    @Test
    fun countViewsStayAtOneOrMoreAndParseInput() {
        val events = mutableListOf<String>()
        val count = CountView(act)
        count.setLisenter(object : CountView.onClickLisenter {
            override fun minusOnclick() { events += "-" }
            override fun addOnclick() { events += "+" }
        })
        count.findViewById<View>(id("rrlMinus")).performClick()
        // Minus at 1 keeps the amount at 1 and, as the event list shows, does not reach
        // minusOnclick.
        assertEquals(1, count.amount)
        count.findViewById<View>(id("rflAdd")).performClick()
        count.findViewById<View>(id("rflAdd")).performClick()
        count.findViewById<View>(id("rrlMinus")).performClick()
        // Starting from 1, two adds give 3, and one minus gives 2.
        assertEquals(2, count.getAmount())
        assertEquals(listOf("+", "+", "-"), events)

        val edit = CountEditView(act)
        edit.setLisenter(object : CountEditView.onClickLisenter {
            override fun minusOnclick() {}
            override fun addOnclick() {}
            override fun inputRefresh() { events += "input" }
        })
        edit.findViewById<TextView>(id("edt_count")).text = "007"
        // Typing 007 parses to 7, rewrites the field to 7 and calls inputRefresh.
        assertEquals(7, edit.amount)
        assertEquals("7", edit.findViewById<TextView>(id("edt_count")).text.toString())
        assertTrue(events.contains("input"))
    }

    @Test
    fun priceItemAndTextViewsShowTheirValues() {
        val price = PriceView(act, attrs(R.attr.text_front to "Total"))
        price.setPrice("19.90")
        assertEquals("19.90", price.price)
        assertEquals("Total", price.findViewById<TextView>(id("tv_desc_front")).text.toString())
        val item = ItemView(act, attrs(R.attr.tvLeft to "Version", R.attr.tvRight to "V1"))
        assertEquals("V1", item.rightText)
        item.setRightText("V2")
        assertEquals("V2", item.rightText)
        val text1 = TextView1(act, attrs(R.attr.text_title_str to "Bought"))
        text1.setName("12")
        assertEquals("12", text1.findViewById<TextView>(id("tv_name")).text.toString())
        assertEquals("Bought", text1.findViewById<TextView>(id("tv_title")).text.toString())
        val empty = EmptyView(act, attrs(R.attr.text_prompt to "Nothing yet"))
        assertEquals("Nothing yet", empty.findViewById<TextView>(id("tv_name")).text.toString())
    }

    @Test
    fun maxHeightListAndBigTitleFollowTheirSizes() {
        val list = MaxHeightRecycleView(act)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(act)
        list.setMaxHeightDensity(100)
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        // The cap is 100 density-independent pixels converted to pixels, so even a 5000-pixel
        // exact spec measures no taller.
        assertTrue(list.measuredHeight <= (100 * act.resources.displayMetrics.density).toInt())
        val title = SelectBigPagerTitleView(act, 18, 14)
        title.onSelected(0, 2)
        // Selecting makes the title bold; deselecting sets 14 sp, checked in pixels through
        // scaledDensity within half a pixel.
        assertEquals(Typeface.BOLD, title.typeface.style and Typeface.BOLD)
        title.onDeselected(0, 2)
        assertEquals(14f * act.resources.displayMetrics.scaledDensity, title.textSize, 0.5f)
    }

    @Test
    fun toastSkipsTheSameTextWithinTwoSecondsAndBackTwiceExits() {
        StyleToastView.showToastShort("Saved")
        StyleToastView.showToastShort("Saved")
        // The repeat of the same text inside two seconds is dropped, so only one toast counts.
        assertEquals(1, ShadowToast.shownToastCount())
        StyleToastView.error("Failed")
        assertEquals(2, ShadowToast.shownToastCount())
        // Waiting past the two-second window lets Failed, already shown as an error, show again.
        Thread.sleep(2100)
        StyleToastView.showToastShort("Failed")
        assertEquals(3, ShadowToast.shownToastCount())
        // The first call returns false, and a second call straight after returns true.
        assertFalse(StyleToastView.doubleClickExit())
        assertTrue(StyleToastView.doubleClickExit())
    }
}
