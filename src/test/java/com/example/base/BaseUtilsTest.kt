/*
 * Checks the base library's helpers against fixed inputs: the SMS countdown, cache size formatting
 * and clearing, string and time formatting, and the activity registry. Activities come from
 * Robolectric, so helpers that need a context or track activities see real ones.
 */
package com.example.base

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.example.base.activity.CommonBaseActivity
import com.example.base.manager.ActivityCollector
import com.example.base.manager.DataCleanManager
import com.example.base.utils.SMSCodeUtil
import com.example.base.utils.StringUtil
import com.example.base.utils.TimeUtil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseTestApp::class)
class BaseUtilsTest {

    @Test
    fun smsCodeCountsDownSixtySecondsThenOffersARetry() {
        val act = Robolectric.buildActivity(CommonBaseActivity::class.java).setup().get()
        val tv = TextView(act)
        val sms = SMSCodeUtil(act, tv)
        sms.start()
        val deadline = System.currentTimeMillis() + 3000
        // The first countdown text is posted, so the main looper is idled until text appears or 3
        // seconds pass.
        while (tv.text.isEmpty() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        assertEquals("60秒后重试", tv.text.toString())
        // While counting, the view is unclickable; stop restores the retry text and clickability
        // at once.
        assertFalse(tv.isClickable)
        sms.stop()
        assertEquals("重新获取", tv.text.toString())
        assertTrue(tv.isClickable)
    }

    @Test
    fun cacheSizeIsCountedFormattedAndCleared() {
        val ctx = Robolectric.buildActivity(CommonBaseActivity::class.java).setup().get()
        File(ctx.cacheDir, "a.bin").writeBytes(ByteArray(1536))
        // 1536 bytes is 1.5 times 1024, printed with two decimals; the test assumes a.bin is the
        // only cache file.
        assertEquals("1.50kb", DataCleanManager.getTotalCacheSize(ctx))
        // Below 1024 the size stays in bytes with no decimals, while 2*1024*1024 switches to M.
        assertEquals("512b", DataCleanManager.getFormatSize(512L))
        assertEquals("2.00M", DataCleanManager.getFormatSize(2.0 * 1024 * 1024))
        DataCleanManager.clearAllCache(ctx)
        assertEquals("0b", DataCleanManager.getTotalCacheSize(ctx))
    }

    @Test
    fun stringRules() {
        // 19.90 becomes 1990, a hundred times the value, and an empty string gives 0;
        // StringTurnToInt("5") is expected to give 6.
        assertEquals(1990, StringUtil.StringTurnToInt3("19.90"))
        assertEquals(0, StringUtil.StringTurnToInt3(""))
        assertEquals(6, StringUtil.StringTurnToInt("5"))
        assertEquals(0, StringUtil.StringTurnToInt2("x"))
        assertEquals("07", StringUtil.judgeIsSingleNew(7))
        // An 11-digit number keeps its first three and last four digits, and interval_phone groups
        // it 3-4-4.
        assertEquals("138****5678", StringUtil.hidePhone("13812345678"))
        assertEquals("138 1234 5678", StringUtil.interval_phone("13812345678"))
        assertEquals("****4321", StringUtil.changBankCardNumber("6222000011114321"))
        // A card number of only four digits yields an empty string instead of a masked one.
        assertEquals("", StringUtil.changBankCardNumber("4321"))
        assertTrue(StringUtil.isNumeric("0123"))
        assertFalse(StringUtil.isNumeric("12a"))
        StringUtil.copyContent("INV100055")
        val clip = BaseApplication.instance!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("INV100055", clip.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun timeRules() {
        assertEquals("00:01:05", TimeUtil.change(65))
        assertEquals("01:00:00", TimeUtil.change(3600))
        // 7261 seconds is 2 h 1 min 1 s, with each part padded to two digits.
        assertEquals("02:01:01", TimeUtil.change(7261))
        assertNull(TimeUtil.StrToDate("not a date"))
    }

    @Test
    fun activityCollectorFinishesByClassAndAll() {
        val a = Robolectric.buildActivity(CommonBaseActivity::class.java).setup().get()
        val b = Robolectric.buildActivity(com.example.base.activity.H5Act::class.java,
            android.content.Intent().putExtra("web_url", "about:blank")).setup().get()
        assertTrue(ActivityCollector.getActivityList().containsAll(listOf(a, b)))
        // Finishing by class name closes only activities of that class; finishAll then closes the
        // rest and empties the list.
        ActivityCollector.finishOneActivity(com.example.base.activity.H5Act::class.java.name)
        assertTrue(b.isFinishing)
        assertFalse(a.isFinishing)
        ActivityCollector.finishAll()
        assertTrue(a.isFinishing)
        assertTrue(ActivityCollector.activityList.isEmpty())
    }
}
