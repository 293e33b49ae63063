/*
 * Sets up every Robolectric test of the app's screens. Before each test it starts an ApiServer,
 * points both HTTP base addresses at it, drops pooled connections and seeds the preferences of a
 * returning user. After each test it waits for in-flight calls, the main looper and Glide to
 * settle, then stops the server. Subclasses open screens with start, find views by resource name
 * with view, read launches with nextStarted and wait on background answers with waitUntil. login
 * posts straight to the server and saves the token and role, so screens see a logged-in user.
 */
package com.velvevia.agent

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.example.base.utils.SPUtil
import com.velvevia.agent.base.AppConstant
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.velvevia.agent.retrofit.HttpConstant
import com.velvevia.agent.retrofit.RetrofitCreator
import app.api.http.HttpClient
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * Base of the app's job tests: a fresh API stand-in on 127.0.0.1 for each test (on one port per
 * sandbox, since the app reads its base address once), the agreement already accepted and the guide
 * seen, as for a returning user.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ApiServer
    val app: MyApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        server = ApiServer(port)
        port = server.baseUrl().substringAfterLast(':').trimEnd('/').toInt()
        server.start()
        HttpConstant.APP_API_BASE_URL = server.baseUrl().trimEnd('/')
        // ads ask this machine too (screens with ads get no fill unless a test serves them)
        HttpClient.baseUrl = server.baseUrl()
        // connections kept from the last test's server on this port are dead (the app does not retry)
        RetrofitCreator.getOkHttpClient().connectionPool.evictAll()
        // These two values are what a first run deletes: agreement 1 and isFirstOpen 0, so a
        // launch skips the consent dialog and the guide.
        SPUtil.setInt(app, AppConstant.agreement, 1)
        SPUtil.setInt(app, AppConstant.isFirstOpen, 0)
    }

    @After
    fun stopServer() {
        // answers still on their way belong to this test: let them land here, not in the next test's set-up
        waitUntil("requests done") { RetrofitCreator.getOkHttpClient().dispatcher.runningCallsCount() == 0 }
        // Callbacks of the calls that just finished are posted to the main looper, so it is idled
        // after the wait to run them here.
        shadowOf(Looper.getMainLooper()).idle()
        // image loads still decoding would post to the next test's main looper: stop Glide's threads
        Glide.tearDown()
        server.stop()
    }

    /** Logs in through the API as the app does, and saves what LoginAct saves. */
    fun login(phone: String = PHONE, password: String = PASSWORD): String {
        val body = mapOf("phone" to phone, "login_type" to "1", "password" to password)
        val conn = URL(server.baseUrl() + "agent/user/login").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        conn.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        // A reply without data fails the cast and the test. Gson reads untyped JSON numbers as
        // Double (2 becomes 2.0), hence Number.toInt() for the role.
        val data = Gson().fromJson(conn.inputStream.reader(), Map::class.java)["data"] as Map<*, *>
        SPUtil.setString(app, "token", data["user_token"] as String)
        SPUtil.setInt(app, "role_type", (data["team_role_type"] as Number).toInt())
        return data["user_token"] as String
    }

    /**
     * setClass overwrites the intent's component with cls, so callers can pass an Intent carrying
     * only extras. setup() takes the activity through create, start and resume until it is
     * visible.
     */
    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

    /** Runs the main looper until [done] holds (the stand-in answers on its own threads). */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        // Polls every 10 ms for up to 10 s of wall time, idling the main looper before each check
        // so answers posted by server threads get handled. On timeout it throws AssertionError
        // naming what.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** The next activity the app started, from [from] or the application. */
    fun nextStarted(from: Activity): Intent? = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /**
     * Resolves the id from its resource name in the activity's package at run time.
     */
    fun <V : View> Activity.view(name: String): V = findViewById(resources.getIdentifier(name, "id", packageName))

    companion object {
        const val PHONE = "13800138000"
        const val PASSWORD = "a123456"
        // The companion lives for the whole process, so the port taken by the first test is
        // rebound by every later one.
        private var port = 0
    }
}
