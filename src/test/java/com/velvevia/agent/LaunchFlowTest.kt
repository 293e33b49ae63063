/*
 * Runs the app's launch path under Robolectric: the agreement dialog on first run, the guide
 * pager, the choice between login and the main tabs, and going back from a web page. Stored
 * preferences decide the route. firstRun clears the agreement and first-open keys so that
 * LaunchAct shows the dialog, and login lets LaunchAct go to MainActivity. Views in the dialogs
 * are found by resource name through getIdentifier. Each test starts activities itself and
 * inspects the intents they start.
 */
package com.velvevia.agent

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.example.base.activity.H5Act
import com.example.base.utils.SPUtil
import com.velvevia.agent.activity.AppH5Act
import com.velvevia.agent.activity.GuideAct
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.user.LoginAct
import com.velvevia.agent.base.AppConstant
import com.velvevia.agent.fragment.CloudWarehouseFragment
import com.velvevia.agent.fragment.MineFragment
import com.velvevia.agent.fragment.MineFragment1
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class LaunchFlowTest : AppTest() {

    private fun firstRun() {
        // With both keys removed, LaunchAct treats the launch as the first run and shows the
        // agreement dialog.
        SPUtil.deleteKeyData(app, AppConstant.agreement)
        SPUtil.deleteKeyData(app, AppConstant.isFirstOpen)
    }

    @Test
    fun firstRunAgreesThenWalksTheGuideToLogin() {
        firstRun()
        val launch = start(LaunchAct::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(launch.resources.getIdentifier("tv_privacy_policy", "id", launch.packageName)).performClick()
        val privacy = nextStarted(launch)!!
        assertEquals(H5Act::class.java.name, privacy.component!!.className)
        // The privacy link opens H5Act on the server's privacy page.
        assertEquals(server.baseUrl() + "agent/agreement/privacy", privacy.getStringExtra("web_url"))
        // Agreeing moves on to the guide and finishes the launch screen.
        dialog.findViewById<View>(launch.resources.getIdentifier("tv_OK", "id", launch.packageName)).performClick()
        assertEquals(GuideAct::class.java.name, nextStarted(launch)!!.component!!.className)
        assertTrue(launch.isFinishing)

        val guide = start(GuideAct::class.java)
        val pager = guide.view<ViewPager>("viewPager")
        assertEquals(3, pager.adapter!!.count)
        val submit = guide.view<View>("rtv_submit")
        // The submit button stays hidden until the last of the three pages is current.
        assertEquals(View.GONE, submit.visibility)
        pager.currentItem = 1
        pager.currentItem = 2
        assertEquals(View.VISIBLE, submit.visibility)
        submit.performClick()
        assertEquals(LoginAct::class.java.name, nextStarted(guide)!!.component!!.className)
        // Getting past the guide leaves the agreement stored as 1.
        assertEquals(1, SPUtil.getInt(app, AppConstant.agreement, 0))
    }

    @Test
    fun guidePagesComeBackWithTheirImagesWhenTheScreenIsRecreated() {
        // recreate destroys the activity and rebuilds it, so the guide pages come back as restored
        // fragments.
        val guide = Robolectric.buildActivity(GuideAct::class.java).setup().recreate().get()
        val pages = guide.supportFragmentManager.fragments.filter { it.javaClass.simpleName.startsWith("FrGuide") }
        assertEquals(2, pages.size)
        // The images load after the views exist, so the test polls until every restored page has a
        // drawable.
        waitUntil("guide images") { pages.all { it.requireView().findViewById<ImageView>(R.id.iv).drawable != null } }
    }

    @Test
    fun refusingTheAgreementOffersItAgainOrLeaves() {
        firstRun()
        val launch = start(LaunchAct::class.java)
        val id = { n: String -> launch.resources.getIdentifier(n, "id", launch.packageName) }
        // Cancelling opens a refusal dialog, and its agreement link shows a new agreement dialog
        // instead of reusing the old one.
        ShadowDialog.getLatestDialog().findViewById<View>(id("tv_cancel")).performClick()
        val refuse = ShadowDialog.getLatestDialog()
        refuse.findViewById<View>(id("tv_agreement")).performClick()
        val again = ShadowDialog.getLatestDialog()
        assertNotSame(refuse, again)
        assertTrue(again.isShowing)
        again.findViewById<View>(id("tv_cancel")).performClick()
        // Cancelling on the next dialog as well finishes the launch screen, and the agreement
        // stays at 0.
        ShadowDialog.getLatestDialog().findViewById<View>(id("tv_cancel")).performClick()
        assertTrue(launch.isFinishing)
        assertEquals(0, SPUtil.getInt(app, AppConstant.agreement, 0))
    }

    @Test
    fun returningUserWithATokenOpensTheFourTabsElseLogin() {
        // Without firstRun the agreement is already settled, and with no token the launch goes to
        // login.
        val noToken = start(LaunchAct::class.java)
        assertEquals(LoginAct::class.java.name, nextStarted(noToken)!!.component!!.className)

        login()
        val launch = start(LaunchAct::class.java)
        assertEquals(MainActivity::class.java.name, nextStarted(launch)!!.component!!.className)
        val main = start(MainActivity::class.java)
        val pager = main.view<ViewPager>("viewPager")
        assertEquals(4, pager.adapter!!.count)
        main.view<View>("rb_cloud_warehouse").performClick()
        // The cloud warehouse tab is page 1 and the mine tab is page 3.
        assertEquals(1, pager.currentItem)
        val fragments = main.supportFragmentManager.fragments
        assertTrue(fragments.any { it is CloudWarehouseFragment })
        // the seeded account is role 2, so the mine tab is MineFragment
        main.view<View>("rb_mine").performClick()
        assertEquals(3, pager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is MineFragment })
        assertFalse(main.supportFragmentManager.fragments.any { it is MineFragment1 })
    }

    @Test
    fun appWebPageReturnsToLaunch() {
        val web = start(AppH5Act::class.java, Intent().putExtra("web_url", server.baseUrl() + "agent/agreement/register"))
        web.view<View>("title_back").performClick()
        // The back button on an app web page opens LaunchAct and finishes the web page.
        assertEquals(LaunchAct::class.java.name, nextStarted(web)!!.component!!.className)
        assertTrue(web.isFinishing)
    }
}
