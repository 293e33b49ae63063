package com.velvevia.agent.wallet

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.agent.AppTest
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Jobs reached from the Mine tab of a logged-in user (the seeded account, role 2). */
abstract class MineTest : AppTest() {

    /** Logs in, opens the main screen's Mine tab and waits for the user's info. */
    fun mine(): MainActivity {
        login()
        MyApplication.userInfoBean = null
        val main = start(MainActivity::class.java)
        main.view<View>("rb_mine").performClick()
        waitUntil("user info") { MyApplication.userInfoBean != null }
        return main
    }

    /** Taps [id] on [from] and builds the screen that the tap started, with its intent. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(from: Activity, id: String): T {
        from.view<View>(id).performClick()
        val intent = nextStarted(from)!!
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    fun Activity.text(id: String): String = view<TextView>(id).text.toString()

    /** The row views of a list once laid out. */
    fun rows(list: RecyclerView): List<View> {
        waitUntil("rows") { list.childCount == list.adapter!!.itemCount }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun View.text(id: String): String = findViewById<TextView>(resources.getIdentifier(id, "id", context.packageName)).text.toString()

    fun toast(): String = ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.example.base.R.id.rtvStr).text.toString()
}
