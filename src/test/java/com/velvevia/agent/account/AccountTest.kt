/*
 * Adds account-screen helpers on top of AppTest. They type into views and tap them with the checks
 * a real touch meets, and read texts, red underline marks and the latest StyleToastView text.
 * follow starts whatever activity an earlier step launched, using its recorded intent. answer does
 * the same for a launch-for-result, then feeds the child's result back to the parent. Before each
 * test the toast repeat guard and the cached MyApplication.userInfoBean are cleared, so waits on
 * either start from a clean state.
 */
package com.velvevia.agent.account

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.base.view.StyleToastView
import com.velvevia.agent.AppTest
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.user.SetAct
import com.velvevia.agent.fragment.MineFragment
import com.velvevia.agent.fragment.MineFragment1
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Helpers for the account screens: typing, clicking as a user can, following started screens, reading toasts. */
abstract class AccountTest : AppTest() {
    @Before
    fun freshToasts() {
        // StyleToastView drops a repeat of the same text within two seconds, also across tests
        StyleToastView::class.java.getDeclaredField("lastShowMsg").apply { isAccessible = true }.set(StyleToastView, null)
        // openMain waits for this to turn non-null, so a value left by an earlier test would end
        // that wait at once.
        MyApplication.userInfoBean = null
    }

    fun Activity.type(id: String, text: String) = view<EditText>(id).setText(text)

    /** Clicks as a user can: the view must be shown and enabled. */
    fun Activity.tap(id: String) {
        // A tap on a hidden or disabled view throws and fails the test instead of being delivered.
        shadowOf(view<View>(id)).checkedPerformClick()
    }

    fun <V : View> View.find(name: String): V = findViewById(resources.getIdentifier(name, "id", context.packageName))

    fun View.tap(id: String) {
        shadowOf(find<View>(id)).checkedPerformClick()
    }

    /** The Mine tab's view (MineFragment1 for role 1, MineFragment for role 2). */
    fun MainActivity.mine(): View {
        tap("rb_mine")
        // first throws NoSuchElementException if neither Mine fragment has been added.
        return supportFragmentManager.fragments.first { it is MineFragment || it is MineFragment1 }.requireView()
    }

    fun Activity.text(id: String) = view<TextView>(id).text.toString()

    /**
     * True only when the line's background is a ColorDrawable in RED. Any other background type
     * fails the cast.
     */
    fun Activity.marked(line: String) = (view<View>(line).background as ColorDrawable).color == RED

    /**
     * Reads the rtvStr view inside the latest toast's custom view. The result is null when no
     * toast was shown or its view lacks that id.
     */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(
        app.resources.getIdentifier("rtvStr", "id", app.packageName))?.text?.toString()

    /**
     * A timeout is rethrown with the last toast text appended, so the failure shows what the app
     * said instead.
     */
    fun waitToast(text: String) = try { waitUntil("toast $text") { toast() == text } } catch (e: AssertionError) { throw AssertionError("${e.message}, last toast ${toast()}") }

    /** Logged in and on the main screen, once the Mine tab has loaded the user's info. */
    fun openMain(): MainActivity {
        login()
        val main = start(MainActivity::class.java)
        waitUntil("user info") { MyApplication.userInfoBean != null }
        return main
    }

    /** Settings, reached from the Mine tab. */
    fun openSettings(main: MainActivity): SetAct {
        main.mine().tap("iv_set")
        return follow(main, SetAct::class.java)
    }

    /** Starts the screen that [from] opened, with the intent it was given. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val intent = nextStarted(from)!!
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Starts the screen [parent] opened for a result, lets [use] work it until it finishes, and hands its result back. */
    fun <T : Activity> answer(parent: Activity, cls: Class<T>, use: (T) -> Unit) {
        // The for-result intent is peeked before follow takes the next started intent, so
        // receiveResult can be given the exact intent it is answering.
        val started = shadowOf(parent).peekNextStartedActivityForResult().intent
        val child = follow(parent, cls)
        use(child)
        // The result code and data are read only after the child has called finish.
        waitUntil("${cls.simpleName} done") { child.isFinishing }
        shadowOf(parent).receiveResult(started, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    companion object {
        /**
         * toInt() is needed because 0xFFFA6C5E is above Int.MAX_VALUE and so is a Long literal. It
         * is kept as an opaque ARGB int.
         */
        val RED = 0xFFFA6C5E.toInt()
    }
}
