/*
 * Covers the password flows end to end against ApiServer: registering a new phone with an invite
 * code, resetting a forgotten login password by SMS, changing it from settings, and setting the
 * trade password first from the wallet and then from settings. Each flow types into the screen and
 * checks toasts raised without a server call at once. It waits for server answers by toast text or
 * by the screen finishing, and follows each started screen with follow. Results are checked on the
 * server's account record and on saved preferences. Each flow reads its SMS code from the server
 * under its own kind number.
 */
package com.velvevia.agent.account

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.example.base.utils.SPUtil
import com.velvevia.agent.MyApplication
import com.velvevia.agent.activity.MainActivity
import com.velvevia.agent.activity.user.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Register, forgot and change the login password, set the trade password. */
class PasswordTest : AccountTest() {
    /**
     * Not a seeded account, so registering it succeeds and no account exists for it beforehand.
     */
    private val newPhone = "13700137000"

    /**
     * Ticks the agreement box on every call so submit always reaches the server.
     */
    private fun LoginAct.logIn(phone: String, password: String) {
        type("edt_phone", phone)
        type("edt_passWord", password)
        view<CheckBox>("checkbox").isChecked = true
        tap("bt_submit")
    }

    @Test
    fun registersWithAnInviteCodeThenLogsIn() {
        val login = start(LoginAct::class.java)
        login.tap("tv_register")
        val reg = follow(login, RegisterAct::class.java)
        reg.type("edt_phone", PHONE)
        reg.tap("tvGetCode")
        // A phone that is already registered is refused before any code is sent.
        waitToast("该手机号已注册")
        reg.type("edt_phone", newPhone)
        reg.tap("tvGetCode")
        waitUntil("countdown") { reg.text("tvGetCode") == "60秒后重试" }
        assertFalse(reg.view<View>("tvGetCode").isClickable)

        reg.type("edtCode", server.smsCode(newPhone, 1)!!)
        reg.type("edtPassWord", "b123456")
        // A five-character confirmation keeps submit disabled. A full-length one that differs is
        // caught on the device with a toast.
        reg.type("edtPassWordConfirm", "b1234")
        assertFalse(reg.view<View>("bt_submit").isEnabled)
        reg.type("edtPassWordConfirm", "b123457")
        reg.tap("bt_submit")
        assertEquals("两次输入的密码不一致", toast())
        reg.type("edtPassWordConfirm", "b123456")
        reg.type("edtInviteCode", "999999")
        reg.tap("bt_submit")
        assertEquals("请先阅读服务协议和隐私政策", toast())
        reg.view<CheckBox>("checkbox").isChecked = true
        reg.tap("bt_submit")
        // The unknown invite code fails on the server, marks viewLine5 only and creates no
        // account.
        waitToast("邀请码不存在")
        assertTrue(reg.marked("viewLine5"))
        assertFalse(reg.marked("viewLine2"))
        assertNull(server.account(newPhone))

        reg.type("edtInviteCode", "100066")
        reg.tap("bt_submit")
        waitUntil("registered") { reg.isFinishing }
        // rec_uid links the new account to the owner of invite code 100066, the seeded PHONE
        // account.
        assertEquals(server.account(PHONE).uid, server.account(newPhone).rec_uid)
        val done = follow(reg, RegistSuccessAct::class.java)
        // Advances the main looper by three seconds of virtual time, after which the success
        // screen has finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue("back to login", done.isFinishing)

        login.logIn(newPhone, "b123456")
        waitUntil("main screen") { login.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted(login)!!.component!!.className)
        // A freshly registered account logs in with role 1, unlike the seeded account's role 2.
        assertEquals(1, SPUtil.getInt(app, "role_type", 0))
    }

    @Test
    fun forgottenPasswordIsResetBySmsAndTheOldOneStopsWorking() {
        val login = start(LoginAct::class.java)
        login.tap("tv_reset_passWord")
        val check = follow(login, CheckLoginPsdAct::class.java)
        assertFalse(check.view<View>("bt_submit").isEnabled)
        check.type("edt_phone", PHONE)
        check.tap("tv_get_code")
        // The code request gives no countdown check here, so the wait is on the server having
        // issued the code.
        waitUntil("code sent") { server.smsCode(PHONE, 3) != null }
        check.type("edt_code", "000000".takeIf { it != server.smsCode(PHONE, 3) } ?: "111111")
        check.tap("bt_submit")
        waitToast("验证码错误或已失效")
        check.type("edt_code", server.smsCode(PHONE, 3)!!)
        check.tap("bt_submit")
        waitUntil("checked") { check.isFinishing }

        val reset = follow(check, ResetForgotPsdAct::class.java)
        reset.type("edtPassWord", "c123456")
        reset.type("edtPassWordConfirm", "c654321")
        reset.tap("bt_submit")
        assertEquals("两次输入的密码不一致", toast())
        reset.type("edtPassWord", "cccccc")
        reset.type("edtPassWordConfirm", "cccccc")
        reset.tap("bt_submit")
        // An all-letter password matches its confirmation yet is refused for its format.
        waitToast("密码须为6-20位字母和数字组合")
        reset.type("edtPassWord", "c123456")
        reset.type("edtPassWordConfirm", "c123456")
        reset.tap("bt_submit")
        waitUntil("reset") { reset.isFinishing }
        assertEquals("重置登录密码成功", toast())

        // The old password now fails and the new one logs in, proving the reset reached the
        // account.
        login.logIn(PHONE, PASSWORD)
        waitToast("密码错误")
        login.logIn(PHONE, "c123456")
        waitUntil("main screen") { login.isFinishing }
    }

    @Test
    fun changingTheLoginPasswordLogsOut() {
        val main = openMain()
        val set = openSettings(main)
        set.tap("IV_login_psd")
        val reset = follow(set, ResetPsdAct::class.java)
        // The saved phone is shown grouped 3-4-4 with spaces.
        assertEquals("138 0013 8000", reset.text("tv_phone"))
        reset.tap("tvGetCode")
        waitUntil("countdown") { reset.text("tvGetCode") == "60秒后重试" }
        reset.type("edtCode", server.smsCode(PHONE, 4)!!)
        reset.type("edtPassWord", "d123456")
        reset.type("edtPassWordConfirm", "d123456")
        reset.tap("bt_submit")
        waitUntil("changed") { reset.isFinishing }
        assertEquals("d123456", server.account(PHONE).password)
        assertEquals(LoginAct::class.java.name, nextStarted(reset)!!.component!!.className)
        // Changing the login password also finishes the main screen and clears the cached user
        // info, leaving LoginAct as the next screen.
        assertTrue(main.isFinishing)
        assertNull(MyApplication.userInfoBean)
    }

    @Test
    fun tradePasswordIsSetFromSettingsAndFromTheWallet() {
        // With no trade password on the account, withdraw routes to the SMS check first.
        server.account(PHONE).trade_password = null
        val main = openMain()
        main.tap("tv1_balance")
        val wallet = follow(main, MyWalletAct::class.java)
        wallet.tap("rtv_withdraw")
        // The route is chosen only after a server answer, so the test waits until some screen is
        // started.
        waitUntil("routed") { shadowOf(wallet).peekNextStartedActivity() != null }
        val check = follow(wallet, CheckDealPsdAct::class.java)
        check.tap("tv_get_code")
        waitUntil("countdown") { check.text("tv_get_code") == "60秒后重试" }
        check.type("edt_code", server.smsCode(PHONE, 5)!!)
        check.tap("bt_submit")
        waitUntil("checked") { check.isFinishing }
        val reset = follow(check, ResetDealPsdAct::class.java)
        reset.type("edtPassWord", "1234567")
        reset.type("edtPassWordConfirm", "1234567")
        reset.tap("bt_submit")
        // Seven digits are refused; a trade password must be exactly six digits.
        waitToast("交易密码须为6位数字")
        reset.type("edtPassWord", "654321")
        reset.type("edtPassWordConfirm", "654321")
        reset.tap("bt_submit")
        waitUntil("set") { reset.isFinishing }
        assertEquals("654321", server.account(PHONE).trade_password)
        // The cached user info is refreshed with the pay-password flag set to 1.
        assertEquals(1, MyApplication.userInfoBean!!.is_set_pay_password)

        val set = openSettings(main)
        set.tap("IV_deal_psd")
        val again = follow(set, CheckDealPsdAct::class.java)
        again.tap("tv_get_code")
        waitUntil("code sent") { server.smsCode(PHONE, 5) != null }
        again.type("edt_code", server.smsCode(PHONE, 5)!!)
        again.tap("bt_submit")
        waitUntil("checked") { again.isFinishing }
        val reset2 = follow(again, ResetDealPsdAct::class.java)
        reset2.type("edtPassWord", "112233")
        reset2.type("edtPassWordConfirm", "112233")
        reset2.tap("bt_submit")
        waitUntil("reset") { reset2.isFinishing }
        assertEquals("112233", server.account(PHONE).trade_password)
    }
}
