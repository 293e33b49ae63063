/*
 * Drives the wallet screens against the test server's account for PHONE, which MineTest provides.
 * Each test first sets fields on that account, then opens a screen from the mine page through a
 * view id. It then waits with waitUntil for the UI to settle and checks both the screen and the
 * account. Account fields such as balance or pwd_errors change only after the matching wait has
 * passed, so each assertion on the account must stay behind its wait.
 */
package com.velvevia.agent.wallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velvevia.agent.activity.set.AddBankCardAct
import com.velvevia.agent.activity.set.IdentityAuthenticationAct
import com.velvevia.agent.activity.user.CheckDealPsdAct
import com.velvevia.agent.activity.user.MyAiBeanAct
import com.velvevia.agent.activity.user.MyWalletAct
import com.velvevia.agent.activity.user.WithdrawAct
import org.junit.Assert.*
import org.junit.Test
import com.example.base.dialog.TigDialog3
import com.velvevia.agent.dialog.CashDialog
import com.velvevia.agent.dialog.InputPassWordDialog1

class WalletTest : MineTest() {

    /**
     * A bank card in the shape the account's banks list holds. Adding one clears the last gate
     * before the withdraw form.
     */
    private fun card() = mutableMapOf<String, Any>("username" to "张三", "bank_name" to "中国工商银行", "bank_number" to "6222021234567890123", "imgUrl" to "")

    @Test
    fun beanLedgerPagesAndFiltersThenExchangeTurnsBeansIntoBalance() {
        val a = server.account(PHONE)
        // 22 income rows plus 3 spending rows make 25, so a first page of 20 leaves 5 for
        // load-more.
        repeat(22) { a.bean_log.add(log("签到奖励", 1.0)) }
        repeat(3) { a.bean_log.add(log("订单支付", -10.0)) }
        val beans = open<MyAiBeanAct>(mine(), "tv1_ai_bean")
        // The count comes from the account's score, not from summing the ledger, which would give
        // 22 − 30 = −8.
        assertEquals("1200", beans.text("tv_ai_bean"))
        assertEquals("100云宝", beans.text("tv_ingot_cash"))
        val list = beans.view<RecyclerView>("recyclerView")
        waitUntil("first page") { list.adapter!!.itemCount == 20 }
        beans.view<SmartRefreshLayout>("smartRefreshLayout").autoLoadMore()
        waitUntil("second page") { list.adapter!!.itemCount == 25 }
        // The spending tab reloads the list with only the 3 negative rows.
        tap(beans.view("magicIndicator"), "支出")
        waitUntil("spending") { list.adapter!!.itemCount == 3 }
        assertEquals("-10", rows(list)[0].text("tvPrice"))

        beans.view<View>("rtv_ai_cash").performClick()
        val cash = dialog<CashDialog>()!!
        // 1200 beans are offered as 12.00 of balance, a rate of 100 beans to 1.00.
        assertEquals("12.00", cash.find<TextView>("tv_cash").text)
        cash.find<View>("tv_ok").performClick()
        waitUntil("exchanged") { beans.text("tv_ai_bean") == "0" }
        assertEquals(0, a.ai_bean_score)
        // The starting balance of 500 plus the 12.00 exchanged.
        assertEquals(512.0, a.balance, 0.0)
        // The spending tab is still selected, so the new exchange row counts as spending: 3 + 1 =
        // 4, shown first.
        waitUntil("ledger") { list.adapter!!.itemCount == 4 }
        assertEquals("兑换余额", rows(list)[0].text("tvName"))
        beans.view<View>("rtv_ai_cash").performClick()
        // With 0 beans the exchange is refused with a toast.
        assertEquals("可用云宝是0，不能兑换", toast())
    }

    @Test
    fun withdrawRoutesByWhatTheServerStillNeeds() {
        val a = server.account(PHONE)
        val wallet = open<MyWalletAct>(mine(), "tv1_balance")
        // Clicks withdraw and returns the class of the next activity the wallet starts. It waits
        // because the route is chosen asynchronously.
        fun next(): String {
            wallet.view<View>("rtv_withdraw").performClick()
            var i: android.content.Intent? = null
            waitUntil("route") { nextStarted(wallet)?.also { i = it } != null }
            return i!!.component!!.className
        }
        // Clearing the password below gives the password screen even while verify is unset, so the
        // password is checked first. The default account must therefore already have a password
        // and lack only identity.
        assertEquals(IdentityAuthenticationAct::class.java.name, next())
        a.trade_password = null
        assertEquals(CheckDealPsdAct::class.java.name, next())
        a.trade_password = "123456"; a.verify = 1
        // With password and identity both set, a missing bank card is the last gate.
        assertEquals(AddBankCardAct::class.java.name, next())
        a.banks.add(card())
        assertEquals(WithdrawAct::class.java.name, next())
    }

    @Test
    fun withdrawalRefusesAWrongPasswordThenPaysOutAndTheWalletRefreshes() {
        val a = server.account(PHONE)
        a.verify = 1
        a.banks.add(card())
        // These rows feed only the income (100.00) and pay-out (50.00) figures. The balance stays
        // the account's 500, not 500 + 100 − 50.
        a.bal_log.add(log("云宝兑换", 100.0, "in")); a.bal_log.add(log("订单支付", -50.0, "pay"))
        val wallet = open<MyWalletAct>(mine(), "tv1_balance")
        waitUntil("figures") { wallet.figure("tv1_income") == "100.00" }
        assertEquals("500.00", wallet.figure("tv1_balance"))
        assertEquals("50.00", wallet.figure("tv1_pay_out"))
        assertEquals("0.00", wallet.figure("tv1_withdrawal"))

        val withdraw = open<WithdrawAct>(wallet, "rtv_withdraw")
        // The card number 6222021234567890123 is masked to its last four digits, 0123.
        waitUntil("card and hint") { withdraw.text("tv_bank_no") == "提现到中国工商银行****0123" && withdraw.text("tv_cash_hint").startsWith("提现1-3个工作日") }
        val money = withdraw.view<EditText>("edt_money")
        // Each amount is refused before any password is asked. 0 and a lone dot both get the
        // minimum refusal, and 500.01 is one cent over the 500 balance.
        for ((typed, refusal) in listOf("0" to "最低金额要大于0元", "." to "最低金额要大于0元", "500.01" to "不能大于可提余额")) {
            money.setText(typed)
            withdraw.view<View>("btSubmit").performClick()
            assertEquals(refusal, toast())
        }
        money.setText("120.5")
        withdraw.view<View>("btSubmit").performClick()
        waitUntil("password dialog") { dialog<InputPassWordDialog1>() != null }
        val dialog = dialog<InputPassWordDialog1>()!!
        val keys = dialog.find<RecyclerView>("gridView")
        // Keypad rows: digits 1 to 9 sit at positions 0 to 8 and 0 sits at position 10, so '5'
        // taps row 4.
        fun type(pin: String) = rows(keys).let { r -> pin.forEach { d -> r[if (d == '0') 10 else d - '1'].performClick() } }
        type("1111111") // a seventh tap sends no second try
        waitUntil("refused") { dialog.find<View>("tv_error_tip").visibility == View.VISIBLE }
        assertEquals("交易密码错误，还可输入4次", dialog.find<TextView>("tv_error_tip").text)
        // One error with 4 tries left means the lock comes at 5 errors, the count the lock test
        // sets.
        assertEquals(1, a.pwd_errors)
        assertEquals(500.0, a.balance, 0.0)
        // The same dialog takes a fresh six digits after the refusal.
        type("123456")
        waitUntil("paid out") { withdraw.isFinishing }
        // 500 − 120.5 = 379.5, paid only after the right password.
        assertEquals(379.5, a.balance, 0.0)
        // Two seeded rows plus the new withdrawal row make 3, with the newest first.
        waitUntil("wallet refreshed") { wallet.figure("tv1_withdrawal") == "120.50" && wallet.view<RecyclerView>("recyclerView").adapter!!.itemCount == 3 }
        assertEquals("余额提现", rows(wallet.view("recyclerView"))[0].text("tvName"))
    }

    @Test
    fun aLockedWithdrawalShowsTheLockInsteadOfThePassword() {
        val a = server.account(PHONE)
        // 5 errors is the lock point implied by the 4 tries left after one error in the test
        // above.
        a.verify = 1; a.pwd_errors = 5
        a.banks.add(card())
        val withdraw = open<WithdrawAct>(open<MyWalletAct>(mine(), "tv1_balance"), "rtv_withdraw")
        withdraw.view<EditText>("edt_money").setText("10")
        withdraw.view<View>("btSubmit").performClick()
        waitUntil("lock") { dialog<TigDialog3>() != null }
        assertEquals("交易密码输入错误次数过多，今日已被锁定", dialog<TigDialog3>()!!.find<TextView>("tv_message").text)
        assertEquals(500.0, a.balance, 0.0)
    }
}
