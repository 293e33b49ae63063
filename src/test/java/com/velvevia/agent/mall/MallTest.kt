/*
 * Shared base of the mall tests, built on AppTest's login, start, waitUntil and test server. Its
 * helpers read a screen the way a user sees it. shown() flattens visible text, find and byId
 * locate views, and row lays a RecyclerView out so its rows exist. dialog and toast return
 * whatever appeared last. api sets up server state directly with the stored login token, and
 * follow carries an activity start through to the screen it started.
 */
package com.velvevia.agent.mall

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.base.manager.ActivityCollector
import com.example.base.update.UpdateDialog
import com.example.base.utils.SPUtil
import com.example.base.view.StyleToastView
import com.google.gson.Gson
import com.velvevia.agent.AppTest
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Helpers of the mall tests: what a view shows, rows of a list, the latest dialog and toast. */
abstract class MallTest : AppTest() {
    /** Screens of earlier tests stay subscribed (a MainActivity would log this test's screens out on a 999). */
    @Before
    fun forgetEarlierTests() {
        // Activities that earlier tests left in ActivityCollector are unregistered from EventBus,
        // and the list is emptied before each test.
        ActivityCollector.activityList.onEach { if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it) }.clear()
        StyleToastView.showToastShort("") // it drops a text shown again within 2 s, as an earlier test's may be
    }

    /** All the text a view shows (its own and its visible children's), joined by spaces. */
    fun View.shown(): String = when {
        // A view that is hidden or gone adds nothing, and neither does anything under it.
        visibility != View.VISIBLE -> ""
        this is TextView -> text.toString()
        // Empty child texts are dropped so no doubled spaces appear: children "¥", a hidden "x"
        // and "62.00" give "¥ 62.00".
        this is ViewGroup -> (0 until childCount).map { getChildAt(it).shown() }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }

    /** The first view under this one that shows exactly [text]. */
    fun View.find(text: String): View = findOrNull(text) ?: throw AssertionError("no \"$text\" in ${shown()}")
    /**
     * Searches depth-first in child order, so the first match in layout order wins; only
     * whole-text matches count.
     */
    private fun View.findOrNull(text: String): View? = when {
        this is TextView -> if (this.text.toString() == text) this else null
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findOrNull(text) }
        else -> null
    }

    /**
     * Looks the id up by its resource name at run time, so a renamed id fails only when this line
     * runs.
     */
    fun View.byId(name: String): View = findViewById(resources.getIdentifier(name, "id", context.packageName))

    fun RecyclerView.row(i: Int): View {
        // Views are not laid out on their own here. Measuring at 1080 px wide and up to 4000 px
        // tall binds the rows that fit; a row below that height has no view holder, so the !!
        // fails.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The latest dialog a screen opened (the update prompt that MainActivity may show meanwhile is the update job's). */
    fun dialog(): Dialog = ShadowDialog.getShownDialogs().last { it !is UpdateDialog }
    fun <V : View> Dialog.view(name: String): V = findViewById(context.resources.getIdentifier(name, "id", context.packageName))
    /** Types [password] on a trade-password keypad. */
    fun Dialog.type(password: String) = password.forEach {
        // Keys '1' to '9' are rows 0 to 8 and '0' is row 10; for example, "123456" taps rows 0 to
        // 5.
        view<RecyclerView>("gridView").row(if (it == '0') 10 else it - '1').performClick()
    }

    /**
     * Returns an empty string when no toast has been shown.
     */
    fun toast(): String = ShadowToast.getLatestToast()?.view?.shown() ?: ""

    /** Calls the API as the logged-in user (to set up state the way other screens would). */
    fun api(path: String, vararg body: Pair<String, Any>): Map<*, *> {
        val conn = URL(server.baseUrl() + "agent/" + path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        conn.setRequestProperty("Agent-Jga-Token", SPUtil.getString(app, "token", ""))
        conn.outputStream.use { it.write(Gson().toJson(mapOf(*body)).toByteArray()) }
        // An HTTP error status makes inputStream throw and fails the test. Gson reads JSON numbers
        // in an untyped map as Double.
        return Gson().fromJson(conn.inputStream.reader(), Map::class.java)
    }

    /** Starts the activity [from] just started, as Android would. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // Waits for the start, then takes it off the queue, so the same start is not returned
        // twice.
        waitUntil("a start from $from") { shadowOf(from).peekNextStartedActivity() != null }
        val next: Intent = nextStarted(from)!!
        org.junit.Assert.assertEquals(cls.name, next.component!!.className)
        // The started intent is passed on so the new screen sees its extras.
        return start(cls, next)
    }
}
