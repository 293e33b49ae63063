/*
 * Hosts the main screen: a ViewPager of four tab fragments driven by a radio group, a version
 * check on start, a double-press back exit, and an EventBus handler that returns to login when the
 * token is lost. The fourth tab depends on the stored role_type. currentPageInde records the tab
 * chosen through the radio group or the turnTo methods, and onResume reads it to call show_gift on
 * the store tab. Registration with EventBus in initView is paired with unregistration in
 * onDestroy.
 */
package com.velvevia.agent.activity

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.example.base.adapter.ViewPagerAdapter
import com.example.base.bean.UpdateEvent
import com.example.base.manager.ActivityCollector
import com.example.base.update.UpdateManager
import com.example.base.update.VersionResult
import com.example.base.utils.MyLog
import com.example.base.utils.SPUtil
import com.example.base.view.StyleToastView
import com.example.base.view.StyleToastView2
import com.velvevia.agent.MyApplication
import com.velvevia.agent.R
import com.velvevia.agent.activity.user.LoginAct
import com.velvevia.agent.databinding.ActMainBinding
import com.velvevia.agent.fragment.CloudWarehouseFragment
import com.velvevia.agent.fragment.HomeFragment
import com.velvevia.agent.fragment.MineFragment
import com.velvevia.agent.fragment.MineFragment1
import com.velvevia.agent.fragment.StoreFragment
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseAct() {

    private lateinit var mBinding: ActMainBinding
    var mFragments = ArrayList<Fragment>()
    var currentPageInde = 0

    override fun loadContentView(): View? {
        mBinding = ActMainBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        mFragments.add(HomeFragment())
        mFragments.add(CloudWarehouseFragment())
        mFragments.add(StoreFragment())
        // role_type defaults to 1 when unset; 1 picks MineFragment1, and any other value picks
        // MineFragment.
        val sp = SPUtil.getInt(this, "role_type", 1)
        val fragment = if (sp == 1) MineFragment1() else MineFragment()
        mFragments.add(fragment)
        mBinding.viewPager.adapter =
            ViewPagerAdapter(supportFragmentManager, mFragments as List<Fragment>)
        // A limit of 4 covers the other three pages from any position, so all four tab pages stay
        // loaded while switching.
        mBinding.viewPager.offscreenPageLimit = 4
        mBinding.viewPager.currentItem = 0
        mBinding.radioGroup.setOnCheckedChangeListener { group, id ->
            when (id) {
                R.id.rb_home -> {
                    currentPageInde = 0
                    mBinding.viewPager.currentItem = 0
                }
                R.id.rb_cloud_warehouse -> {
                    currentPageInde = 1
                    mBinding.viewPager.currentItem = 1
                }
                R.id.rb_store -> {
                    currentPageInde = 2
                    mBinding.viewPager.currentItem = 2
                }
                R.id.rb_mine -> {
                    currentPageInde = 3
                    mBinding.viewPager.currentItem = 3
                }
            }
        }
    }

    override fun initData() {
        //检测版本更新
        get_app_version()
    }


    override fun onResume() {
        super.onResume()
        if (currentPageInde == 2) {
            // The cast relies on index 2 being the StoreFragment added in initView.
            val storeFragment = mFragments[2] as StoreFragment
            storeFragment.show_gift()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Back is consumed either way; the app finishes every collected activity and kills its
            // own process only when doubleClickExit returns true.
            if (StyleToastView2.doubleClickExit()) {
                ActivityCollector.finishAll()
                Process.killProcess(Process.myPid())
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun get_app_version() {

        // The !! throws if the API method returns null; on success the response data goes to
        // UpdateManager.judge, and on failure the message shows as a short toast.
        RetrofitCreator.requestData(RetrofitCreator.createApi().get_app_version()!!,
            object : ResponseCallback<VersionResult>() {
                override fun onSuccess(result: VersionResult?) {
                    val updateManager = UpdateManager(this@MainActivity)
                    updateManager.judge(result!!.data)
                }

                override fun onFail(code: Int, msg: String) {
                    StyleToastView.showToastShort(msg)
                }
            })
    }

    fun turnToHomeFragment() {
        currentPageInde = 0
        mBinding.viewPager.currentItem = 0
        // When the checked button changes, check also fires the listener in initView, which sets
        // the same page again.
        mBinding.radioGroup.check(R.id.rb_home)
    }

    fun turnToFragment() {
        currentPageInde = 1
        mBinding.viewPager.currentItem = 1
        mBinding.radioGroup.check(R.id.rb_cloud_warehouse)
    }

    /**
     * MAIN delivery runs the handler on the UI thread, as it shows a toast and starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: UpdateEvent) {
        MyLog.d("===================MainActivty  事件总线 =====================")
        if (event.isTokenLose) {
            StyleToastView.showToastShort("token失效")
            // Clears the stored token and role_type and the in-memory user info before closing all
            // activities and opening LoginAct, so the next login starts without the old session.
            SPUtil.deleteKeyData(this, "token")
            SPUtil.deleteKeyData(this, "role_type")
            MyApplication.setUserInfoBean(null)
            ActivityCollector.finishAll()
            startActivity(Intent(this, LoginAct::class.java))
        }
    }
}
