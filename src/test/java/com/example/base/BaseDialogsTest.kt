/*
 * Drives each base dialog inside a Robolectric activity, finding its views by resource name and
 * clicking them, and records every callback in calls so that the exact order and count can be
 * asserted. JUnit builds a fresh instance for each test, so calls starts empty every time. Each
 * click idles the main looper afterwards, so dismissals and posted work finish before the next
 * assertion.
 */
package com.example.base

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.base.activity.CommonBaseActivity
import com.example.base.bean.StringListBean
import com.example.base.dialog.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseTestApp::class)
class BaseDialogsTest {
    private lateinit var act: CommonBaseActivity
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        act = Robolectric.buildActivity(CommonBaseActivity::class.java).setup().get()
    }

    private fun click(dialog: android.app.Dialog, id: String) {
        // getIdentifier returns 0 for an unknown name, which makes findViewById return null and
        // this line throw, so a renamed layout id fails loudly.
        dialog.findViewById<View>(act.resources.getIdentifier(id, "id", act.packageName)).performClick()
        // Runs queued main-thread work, such as a posted dismiss, before control returns to the
        // test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(dialog: android.app.Dialog, id: String) =
        dialog.findViewById<TextView>(act.resources.getIdentifier(id, "id", act.packageName)).text.toString()

    @Test
    fun tipDialogsShowTheirTextsAndOkCallsBack() {
        val d1 = TigDialog1(act).apply {
            titleStr = "Title"
            setMessage("Delete?", "Yes", "No")
            setOkLisenter(object : TigDialog1.onOkLisenter { override fun OK() { calls += "ok1" } })
        }
        d1.show()
        assertEquals("Title", text(d1, "title"))
        assertEquals("Delete?", text(d1, "tv_message"))
        assertEquals("Yes", text(d1, "tv_ok"))
        click(d1, "tv_ok")
        // Pressing OK closes the dialog as well as calling the listener.
        assertFalse(d1.isShowing)

        val d2 = TigDialog2(act).apply {
            setMessage("Sure?", "OK", "Cancel")
            setOkLisenter(object : TigDialog2.onOkLisenter { override fun OK() { calls += "ok2" } })
        }
        d2.show()
        click(d2, "tv_cancel")
        assertFalse(d2.isShowing)

        val d3 = TigDialog3(act).apply { setMessage("Locked", "Got it") }
        d3.show()
        assertEquals("Locked", text(d3, "tv_message"))
        click(d3, "tv_ok")
        assertFalse(d3.isShowing)
        // Only ok1 is expected: cancelling d2 must not call its OK, and d3 was given no listener.
        assertEquals(listOf("ok1"), calls)
    }

    @Test
    fun exitAndLogoutDialogsConfirmOnlyOnOk() {
        val exit = ExitDialog(act).apply {
            titleStr = "Cancel account"
            setMessage("Really?", "Yes", "No")
            setOkLisenter(object : ExitDialog.onOkLisenter { override fun OK() { calls += "exit" } })
        }
        exit.show()
        assertEquals("Really?", text(exit, "tv_message"))
        click(exit, "tv_ok")
        val logout = LogoutDialog(act).apply {
            setOkLisenter(object : LogoutDialog.onOkLisenter { override fun OK() { calls += "logout" } })
        }
        logout.show()
        // Cancel must close the dialog without reaching OK, so only exit appears in the list
        // below.
        click(logout, "tv_cancel")
        assertFalse(logout.isShowing)
        assertEquals(listOf("exit"), calls)
    }

    @Test
    fun phoneDialogDialsTheNumber() {
        shadowOf(act.application).grantPermissions(android.Manifest.permission.CALL_PHONE)
        val d = PhoneDialog(act).apply { setMessage("95311") }
        d.show()
        assertEquals("95311", text(d, "text_tel_phone"))
        click(d, "tv_ok")
        // Depending on which context starts it, the dial intent is recorded on the application or
        // on the activity, so both are checked.
        val started = shadowOf(act.application).nextStartedActivity ?: shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        // The URI is the shown number with a tel: prefix.
        assertEquals("tel:95311", started.dataString)
    }

    @Test
    fun agreementDialogsRouteEachLink() {
        val agreement = AppAgreementDialog(act).apply {
            setOkLisenter(object : AppAgreementDialog.onOkLisenter {
                override fun agreement() { calls += "agreement" }
                override fun privatePolicy() { calls += "privacy" }
                override fun ok() { calls += "ok" }
                override fun cancle() { calls += "cancel" }
            })
        }
        agreement.show()
        // Clicked in this order, each view must reach its own callback, which the final list
        // checks.
        for (id in listOf("tv_agreement", "tv_privacy_policy", "tv_OK", "tv_cancel")) click(agreement, id)
        val refuse = RefuseAppAgreementDialog(act).apply {
            setOkLisenter(object : RefuseAppAgreementDialog.onOkLisenter {
                override fun refuse() { calls += "refuse" }
                override fun agreement() { calls += "back" }
            })
        }
        refuse.show()
        click(refuse, "tv_agreement")
        click(refuse, "tv_cancel")
        val out = AppOutDialog(act).apply {
            setOkLisenter(object : AppOutDialog.onOkLisenter {
                override fun out() { calls += "out" }
                override fun again() { calls += "again" }
            })
        }
        out.show()
        click(out, "tv_again")
        click(out, "tv_out")
        assertEquals(listOf("agreement", "privacy", "ok", "cancel", "back", "refuse", "again", "out"), calls)
    }

    @Test
    fun bottomDialogPicksARowAndLoadingDialogShowsOnce() {
        val rows = listOf("Camera", "Album").map { StringListBean().apply { name = it } }
        val d = StringBottomDialog(act, rows)
        d.setOnItemClickListener(object : StringBottomDialog.OnItemClickListener {
            override fun onItemClick(stringListBean: StringListBean, position: Int) { calls += "${stringListBean.name}@$position" }
        })
        d.show()
        val list = d.findViewById<androidx.recyclerview.widget.RecyclerView>(act.resources.getIdentifier("recyclerView", "id", act.packageName))
        // A RecyclerView creates no view holders until it is measured and laid out; measure(0, 0)
        // passes UNSPECIFIED specs, and layout gives it a 1000x1000 box.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Position 1 is Album; the listener gets the row bean and its index, and the dialog must
        // close after the pick.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf("Album@1"), calls)
        assertFalse(d.isShowing)

        act.showLoadingDialog()
        val first = act.loading
        act.showLoadingDialog("Paying")
        // A second call, even with a message, reuses the existing loading dialog instead of
        // creating another.
        assertSame(first, act.loading)
        // It must also be the newest dialog shown, and still visible.
        assertTrue(ShadowDialog.getLatestDialog() === first && first!!.isShowing)
        act.dismissLoadingDialog()
        assertFalse(first!!.isShowing)
    }
}
