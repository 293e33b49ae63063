/*
 * Base for the Mine-tab tests: it logs in, opens the main screen on the Mine tab, and walks from
 * screen to screen by tapping a view and building the activity that tap started. Every activity it
 * builds is recorded and torn down after the test, so none stays registered with EventBus into the
 * next test. Helpers read texts and list rows, pick an image as if from the gallery, call the API
 * directly with a user's token, and read the latest dialog and toast.
 */
package com.velvevia.agent.wallet

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.http.HttpClient
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.velvevia.agent.AppTest
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.MainActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.ApiServer

/** Jobs reached from the Mine tab of a logged-in user (the seeded account, role 2), on a phone-sized screen. */
@Config(qualifiers = "w360dp-h780dp")
abstract class MineTest : AppTest() {

    /** The screens' ads ask this machine, which runs no ad server here: they fail to load, as with no fill. */
    @Before
    fun adsAskHere() {
        // Ad requests go to the API server, which serves no ads, so each ad load fails.
        HttpClient.baseUrl = server.baseUrl()
    }

    /**
     * Controllers of built activities in build order; closeScreens() tears them down newest first.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Screens outlive a test in the sandbox and stay registered with EventBus: close them. */
    @After
    fun closeScreens() = screens.reversed().forEach { it.pause().stop().destroy() }

    /** Logs in, opens the main screen's Mine tab and waits for the user's info. */
    fun mine(phone: String = PHONE): MainActivity {
        login(phone)
        // Cleared so the wait below only ends on the profile that this main screen loads.
        MyApplication.userInfoBean = null
        val main = build(MainActivity::class.java, Intent())
        main.view<View>("rb_mine").performClick()
        waitUntil("user info") { MyApplication.userInfoBean != null }
        return main
    }

    /** Taps [id] on [from] and builds the screen that the tap started, with its intent. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(from: Activity, id: String): T {
        from.view<View>(id).performClick()
        var intent: Intent? = null
        // Waits until the tap has started an activity, keeping its intent.
        waitUntil("next screen") { nextStarted(from)?.also { intent = it } != null }
        // The class comes from the intent's component name, so T has to match it or the unchecked
        // cast fails where the result is used.
        return build(Class.forName(intent!!.component!!.className) as Class<T>, intent!!)
    }

    fun <T : Activity> build(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).also { screens.add(it) }.setup().get()

    fun Activity.text(id: String): String = view<TextView>(id).text.toString()

    /** The row views of a list once laid out. */
    fun rows(list: RecyclerView): List<View> {
        // Waits until layout has run and at least one row is attached; only attached rows are
        // returned, not the adapter's full count.
        waitUntil("rows") { !list.isLayoutRequested && list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Ids are looked up by name in the app's package, as the tests name views; when no view has
     * that id the result is null.
     */
    fun <V : View> View.find(id: String): V = findViewById(resources.getIdentifier(id, "id", context.packageName))
    fun <V : View> Dialog.find(id: String): V = findViewById(context.resources.getIdentifier(id, "id", context.packageName))
    fun View.text(id: String): String = find<TextView>(id).text.toString()

    /** The figure of a TextView1 (title over value). */
    fun Activity.figure(id: String): String = view<View>(id).text("tv_name")

    /** Taps the view showing [label] under [root] (tabs, keys). */
    fun tap(root: View, label: String) {
        // Searches depth-first, and the first exact text match wins; the !! below throws if no
        // view shows the label.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == label) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!.performClick()
    }

    /**
     * Builds a server log entry whose kind follows the sign of amount, so 10.0 gives "in" while
     * 0.0 and -5.0 give "out".
     */
    fun log(remark: String, amount: Double, kind: String = if (amount > 0) "in" else "out") =
        ApiServer.Log().also { it.remark = remark; it.amount = amount; it.kind = kind; it.create_at = "2024-05-01 10:00:00" }

    /** The user picks [name] (a fresh image file) in the gallery that tapping [id] opens. */
    fun pick(act: Activity, id: String, name: String) {
        // Granted up front so the tap opens the picker rather than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // the picker's double-tap guard keeps its last tap time across tests, while each test's clock starts again
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        act.view<View>(id).performClick()
        // The tap has to open the picker screen.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted(act)!!.component!!.className)
        // A 16 by 10 PNG written to the cache directory serves as the chosen image.
        val file = File(app.cacheDir, name).apply { outputStream().use { Bitmap.createBitmap(16, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The picker's result callback is called directly, as if the user had chosen the file, so
        // the screen under test receives it without the picker's own UI.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = file.path }))
    }

    /** A call to the API as another device of the user with [token] would make it. */
    fun api(token: String, path: String, vararg body: Pair<String, Any>): Map<*, *> {
        // POSTs to the path under agent/ with the token in the Agent-Jga-Token header and the
        // pairs as a JSON body.
        val conn = URL(server.baseUrl() + "agent/" + path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Agent-Jga-Token", token)
        conn.outputStream.use { it.write(Gson().toJson(body.toMap()).toByteArray()) }
        // Gson reads JSON numbers as Double, so the success code 0 is compared as 0.0; any other
        // code fails the test.
        return Gson().fromJson(conn.inputStream.reader(), Map::class.java).also { assertEquals(0.0, it["code"]) }
    }

    /** The last shown dialog of type [T] (an ad may show its own on top). */
    inline fun <reified T : Dialog> dialog(): T? = ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull()

    /**
     * Reads rtvStr from the toast's custom layout; null when no toast has shown.
     */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.example.base.R.id.rtvStr)?.text?.toString()
}
