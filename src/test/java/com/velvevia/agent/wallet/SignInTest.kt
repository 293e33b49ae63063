/*
 * Checks the sign-in screen. A first sign-in of the day marks today, awards one point and shows a
 * success dialog, and watching a task's video records the task and adds points. The second test
 * seeds an account that has already signed in today, with the video task at its daily limit, and
 * checks that neither action changes the score or the counts.
 */
package com.velvevia.agent.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.agent.activity.user.SignInAct
import org.junit.Assert.*
import org.junit.Test
import com.velvevia.agent.dialog.SignInSuccessfulDialog
import java.time.LocalDate

class SignInTest : MineTest() {

    @Test
    fun signInMarksTodayAndAWatchedVideoRecordsTheTask() {
        val sign = open<SignInAct>(mine(), "tv_sign_in")
        waitUntil("sign list") { sign.text("tvSignInDays") == "1天" }
        val dialog = dialog<SignInSuccessfulDialog>()!!
        assertEquals("+1", dialog.find<TextView>("tvMessage").text)
        // The account starts at 1200 points, and the sign-in adds one.
        assertEquals(1201, server.account(PHONE).ai_bean_score)
        dialog.find<View>("tvOK").performClick()

        val days = rows(sign.view("recyclerView"))
        assertEquals(7, days.size)
        assertEquals(View.VISIBLE, days[0].find<View>("ivSignInTrue").visibility)
        // The next day's reward reads +2.
        assertEquals("+2", days[1].text("tvDay"))

        val task = rows(sign.view<RecyclerView>("rvTask"))[0]
        assertEquals("0/5", task.text("rtvGoFinish"))
        task.find<View>("rtvGoFinish").performClick()
        // The video adds five points, taking 1201 to 1206, and the task count goes from 0 to 1 of
        // 5.
        waitUntil("task recorded") { sign.text("tvScore") == "云宝：1206" && rows(sign.view<RecyclerView>("rvTask"))[0].text("rtvGoFinish") == "1/5" }
        assertEquals(1, server.account(PHONE).task_counts["1"])
    }

    @Test
    fun aSecondSignInTheSameDayIsRefusedAndATaskAtItsLimitPlaysNoVideo() {
        val a = server.account(PHONE)
        // The account has already signed in today, after a three-day streak.
        a.last_sign = LocalDate.now().toString(); a.sign_days = 3
        a.task_day = a.last_sign; a.task_counts["1"] = 5
        val sign = open<SignInAct>(mine(), "tv_sign_in")
        waitUntil("sign list") { sign.text("tvSignInDays") == "3天" }
        assertEquals("今天已经签到过了", toast())
        assertNull(dialog<SignInSuccessfulDialog>())
        // Only the first three days are marked, matching sign_days.
        assertEquals(listOf(true, true, true, false), rows(sign.view("recyclerView")).take(4).map { it.find<View>("ivSignInTrue").visibility == View.VISIBLE })

        val task = rows(sign.view<RecyclerView>("rvTask"))[0]
        assertEquals("5/5", task.text("rtvGoFinish"))
        task.find<View>("rtvGoFinish").performClick()
        waitUntil { true }
        assertEquals("今天看视频赚积分的次数已达上限", toast())
        // Neither the refused sign-in nor the capped task changes the score or the count.
        assertEquals(1200, a.ai_bean_score)
        assertEquals(5, a.task_counts["1"])
    }
}
