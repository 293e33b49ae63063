/*
 * Runs the daily sign-in screen. initData posts a sign-in record, shows a dialog with the points
 * earned, and then loads the sign-in calendar and a list of video tasks into two RecyclerViews.
 * Tapping a task's button plays a reward video from one of two ad SDKs. Closing that video posts a
 * task record for the stored task_id, which then refreshes the user info and the task list.
 * task_id is state shared between the click handler and task_record, so it is set before any video
 * is shown.
 */
package com.velvevia.agent.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoExListener
import com.bumptech.glide.Glide
import com.example.base.bean.HttpResult
import com.example.base.utils.MyLog
import com.example.base.utils.ScreenUtils
import com.example.base.view.StyleToastView
import com.velvevia.agent.MyApplication
import com.velvevia.agent.R
import com.velvevia.agent.activity.BaseAct
import com.velvevia.agent.adapter.user.SignInTaskAdapter
import com.velvevia.agent.adapter.user.SignInfoAdapter
import com.velvevia.agent.bean.home.HomeStatisticsResult
import com.velvevia.agent.bean.user.SignInInfoResult
import com.velvevia.agent.bean.user.SignInResult
import com.velvevia.agent.bean.user.SignInTaskResult
import com.velvevia.agent.bean.user.UserInfoResult
import com.velvevia.agent.databinding.ActSignInBinding
import com.velvevia.agent.dialog.SignInSuccessfulDialog
import com.velvevia.agent.retrofit.ResponseCallback
import com.velvevia.agent.retrofit.RetrofitCreator
import com.pelmebex.bidding.adverts.MGInterstitialAd
import com.pelmebex.bidding.adverts.MGRewardAd
import com.pelmebex.bidding.listener.OnInterstitialAdListener
import com.pelmebex.bidding.listener.OnRewardVideoListener
import com.pelmebex.wakeupsdk.open.error.ErrorMessage

/**
 * 签到页面
 */
class SignInAct : BaseAct() {

    /**
     * Set in loadContentView. Every view access below relies on that having run first.
     */
    private lateinit var mBinding: ActSignInBinding
    /**
     * Backing list held by adapter. dealData replaces its contents in place so the adapter keeps
     * the same list reference.
     */
    private val mlist = ArrayList<SignInInfoResult.TaskBean>()
    lateinit var adapter: SignInfoAdapter
    lateinit var taskAdapter: SignInTaskAdapter
    /**
     * Rows shown by taskAdapter. Click positions index into this list, so it is cleared, refilled
     * and notified together in dealData2.
     */
    val mlistTask: ArrayList<SignInTaskResult.TaskBean> = ArrayList()

    /**
     * Created lazily on the first interstitialAd call, reused after that, and destroyed in
     * onDestroy.
     */
    private var mgInterstitialAd: MGInterstitialAd? = null
    /**
     * Created lazily on the first doVideo1 call, reused after that, and destroyed in onDestroy.
     */
    private var mgRewardAd: MGRewardAd? = null
    /**
     * Stays null until the AT reward video reports it has loaded. The task click handler checks it
     * before showing.
     */
    var mRewardVideoAd: ATRewardVideoAd? = null

    override fun loadContentView(): View {
        mBinding = ActSignInBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Starts both ad paths before wiring the lists. interstitialAd shows or loads the
     * interstitial, and initVideo2 preloads the AT reward video so it may be ready when a task is
     * tapped.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ScreenUtils.setAndroidNativeLightStatusBar(this, false)
        interstitialAd()
        initVideo2()
        val act = this
        mBinding.tvUserInfo.setOnClickListener {
            startActivity(Intent(act, MyAiBeanAct::class.java))
        }

        adapter = SignInfoAdapter(mlist)
        // Seven columns, so each row of the grid holds seven reward days.
        mBinding.recyclerView.layoutManager = GridLayoutManager(act, 7, GridLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter = adapter

        taskAdapter = SignInTaskAdapter(mlistTask)
        mBinding.rvTask.layoutManager = LinearLayoutManager(act)
        mBinding.rvTask.adapter = taskAdapter
        // Only clicks on the rtvGoFinish child do anything. i is the adapter position, used as an
        // index into mlistTask.
        taskAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (view!!.id == R.id.rtvGoFinish) {
                val bean = mlistTask[i]
                // Daily cap check: with is_count() 3 and can_count 3, the toast shows and no video
                // plays.
                if (bean.is_count() >= bean.can_count) {
                    StyleToastView.showToastShort("今天看视频赚积分的次数已达上限")
                } else {
                    // Stored before any video is shown, because task_record reads task_id only
                    // later, when the video closes.
                    task_id = bean.id
                    // When is_count() is above 1 (for example 2), the MG reward ad is always used.
                    // At 0 or 1, the AT ad is tried first.
                    if (bean.is_count() > 1) {
                        doVideo1()
                    } else {
                        // Prefer the preloaded TopOn reward video, fall back to the Mango one
                        if (mRewardVideoAd != null && mRewardVideoAd!!.isAdReady()) {
                            mRewardVideoAd!!.show(act)
                        } else {
                            doVideo1()
                        }
                    }
                }
            }
        }
    }

    /**
     * Id of the task whose video is in progress, read by task_record when the video closes. A
     * second tap before the close overwrites it.
     */
    var task_id: Int = 0


    /**
     * Starts three requests without waiting on each other. sign_record's callbacks then start the
     * calendar and task list loads.
     */
    override fun initData() {
        initUserInfo()
        get_home_statistics()
        sign_record()
    }

    /**
     * Posts today's sign-in. Both the success and failure paths go on to load the calendar and the
     * task list, so the lists fill even when the sign-in request is refused.
     */
    fun sign_record() {
        val apiService = RetrofitCreator.createApi()
        val observable = apiService.sign_record()

        RetrofitCreator.requestData(observable, object : ResponseCallback<SignInResult>() {
            override fun onSuccess(result: SignInResult?) {
                dismissLoadingDialog()
                // Shows the integral and top values from the response before the two list reloads
                // are started.
                dialogSuccessful(result!!.data!!.integral, result.data!!.top)
                getNetData()
                getNetData2()
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
                getNetData()
                getNetData2()
            }
        })
    }

    /**
     * Builds a new dialog on each call. Its OK button only dismisses it.
     */
    private fun dialogSuccessful(integral: Int, top: Int) {
        val dialog = SignInSuccessfulDialog(this)
        dialog.setMessage(integral, top)
        dialog.setOkLisenter(object : SignInSuccessfulDialog.onOkLisenter {
            override fun OK() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    /**
     * Refetches the user, stores it in the shared MyApplication.userInfoBean, and redraws the
     * header through initUserInfo. task_record calls it so the point count updates after a video.
     */
    fun getUserData() {
        val apiService = RetrofitCreator.createApi()
        val observable = apiService.user_info()

        RetrofitCreator.requestData(observable, object : ResponseCallback<UserInfoResult>() {
            override fun onSuccess(result: UserInfoResult?) {
                dismissLoadingDialog()
                MyApplication.userInfoBean = result!!.data!!.user_info
                initUserInfo()
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }

    /**
     * Uses the response only to set the member label's visibility. The label's text comes from
     * initUserInfo.
     */
    fun get_home_statistics() {
        val apiService = RetrofitCreator.createApi()
        val observable = apiService.home_statistics()

        RetrofitCreator.requestData(observable, object : ResponseCallback<HomeStatisticsResult>() {
            override fun onSuccess(result: HomeStatisticsResult?) {
                // Like initUserInfo, this returns early if no user info is loaded when the response
                // arrives.
                // Level 0 users see the member label only when buy_num is non-zero.
                val userInfo = MyApplication.userInfoBean ?: return
                // Example: level 2 gives VISIBLE whatever buy_num is. Level 0 with buy_num 0 gives
                // INVISIBLE, which still keeps the label's layout space.
                mBinding.tvUserMember.visibility = if (userInfo.level == 0) {
                    if (result!!.data!!.buy_num == 0) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.VISIBLE
                }
            }

            override fun onFail(code: Int, msg: String) {
                // On failure the error is only logged, so the label keeps the visibility set by
                // the layout.
                MyLog.e(msg)
            }
        })
    }

    /**
     * Creates the ad and registers its listener only once. After that it shows at once if an
     * earlier load is ready; otherwise it loads, and onLoad shows the ad when loading finishes.
     */
    private fun interstitialAd() {
        if (mgInterstitialAd == null) {
            mgInterstitialAd = MGInterstitialAd(this, "YOUR_MG_INTERSTITIAL_AD_ID")
            mgInterstitialAd!!.setOnInterstitialAdListener(object : OnInterstitialAdListener {
                override fun onLoad() {
                    mgInterstitialAd!!.showAd()
                }

                override fun onShow() {
                }

                override fun onClick() {
                }

                override fun onClose() {
                }

                override fun onPlayFinished() {
                }

                override fun onLeftApplication() {
                }

                override fun onError(message: ErrorMessage) {
                }
            })
        }
        if (mgInterstitialAd!!.isReady()) {
            mgInterstitialAd!!.showAd()
        } else {
            mgInterstitialAd!!.loadAd()
        }
    }

    /**
     * Fills the header from the cached MyApplication.userInfoBean. With no cached user it returns,
     * and the header keeps what the layout shows.
     */
    private fun initUserInfo() {
        if (MyApplication.userInfoBean == null) return

        // The default head icon serves both as the placeholder while loading and as the image when
        // loading fails.
        Glide.with(this)
            .load(MyApplication.userInfoBean!!.header_img)
            .dontAnimate()
            .placeholder(R.mipmap.icon_default_head)
            .error(R.mipmap.icon_default_head)
            .into(mBinding.ivUserhead)

        mBinding.tvUserName.text = MyApplication.userInfoBean!!.nick_name
        mBinding.tvUserMember.text = MyApplication.userInfoBean!!.level_string
        mBinding.tvScore.text = "云宝：" + MyApplication.userInfoBean!!.ai_bean_score
    }

    /**
     * Loads the sign-in calendar and hands the data to dealData, which marks the signed days and
     * refreshes the grid.
     */
    fun getNetData() {
        val apiService = RetrofitCreator.createApi()
        val observable = apiService.sign_list()

        RetrofitCreator.requestData(observable, object : ResponseCallback<SignInInfoResult>() {
            override fun onSuccess(result: SignInInfoResult?) {
                dismissLoadingDialog()
                dealData(result!!.data)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }


    /**
     * Example: with infos.day 3 and reward days 1 to 7, days 1 to 3 get isSelect true, and days 4
     * to 7 keep the value parsed from the response.
     */
    fun dealData(bean: SignInInfoResult.Data?) {
        // Mark every reward day up to the current streak as signed
        for (i in 0 until bean!!.reward!!.size) {
            val day = bean.reward!![i].day
            if (day <= bean.infos!!.day) {
                bean.reward!![i].isSelect = true
            }
        }
        // Cleared and refilled in place because adapter holds this same list instance.
        mlist.clear()
        mlist.addAll(bean.reward!!)
        adapter!!.notifyDataSetChanged()
        val userInfo = bean.infos
        mBinding.tvSignInDays.text = userInfo!!.day.toString() + "天"
        // The description embeds infos.top. For example, a top of 10 is shown as ten 云宝 per day.
        mBinding?.tvScoreDerc?.setText("连续签到7天及以上,每天都" + userInfo.top + "云宝")

    }

    /**
     * Loads the video task list. It runs after sign_record and after each recorded task, so the
     * per-row counts used by the cap check stay current.
     */
    fun getNetData2() {
        val apiService = RetrofitCreator.createApi()
        val observable = apiService.task_list()

        RetrofitCreator.requestData(observable, object : ResponseCallback<SignInTaskResult>() {
            override fun onSuccess(result: SignInTaskResult?) {
                dismissLoadingDialog()
                dealData2(result!!.data)
            }

            override fun onFail(code: Int, msg: String) {
                dismissLoadingDialog()
                StyleToastView.showToastShort(msg)
            }
        })
    }


    /**
     * Replaces the task rows in place and notifies, so click positions match the rows on screen.
     */
    fun dealData2(data: List<SignInTaskResult.TaskBean>?) {
        mlistTask.clear()
        mlistTask.addAll(data!!)
        taskAdapter!!.notifyDataSetChanged()
    }

    /**
     * Works like interstitialAd: the listener is set once, then the ad shows if ready or loads and
     * shows on onLoad. A load error shows a toast asking to retry later.
     */
    private fun doVideo1() {
        if (mgRewardAd == null) {
            mgRewardAd = MGRewardAd(this, "YOUR_MG_REWARD_AD_ID")
            mgRewardAd!!.setOnRewardVideoListener(object : OnRewardVideoListener {
                override fun onLoad() {
                    mgRewardAd!!.showAd()
                }

                override fun onShow() {
                }

                override fun onClick() {
                }

                // Closing the video, not onReward, is what triggers recording the task for the
                // current task_id.
                override fun onClose() {
                    task_record()
                }

                override fun onReward() {
                }

                override fun onPlayFinished() {
                }

                override fun onError(message: ErrorMessage) {
                    StyleToastView.showToastShort("视频准备中，请稍后再试")
                }
            })
        }
        if (mgRewardAd!!.isReady()) {
            mgRewardAd!!.showAd()
        } else {
            mgRewardAd!!.loadAd()
        }
    }

    /**
     * Creates an ATRewardVideoAd and starts loading it. mRewardVideoAd is assigned only in
     * onRewardedVideoAdLoaded, so the click handler sees null until the first load completes.
     */
    private fun initVideo2() {
        val rewardVideoAd = ATRewardVideoAd(this, "YOUR_TOPON_REWARD_PLACEMENT_ID")
        rewardVideoAd.load()
        rewardVideoAd.setAdListener(object : ATRewardVideoExListener {
            override fun onRewardedVideoAdLoaded() {
                mRewardVideoAd = rewardVideoAd
            }

            override fun onRewardedVideoAdFailed(adError: AdError?) {

            }

            override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {

            }

            override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {

            }

            override fun onRewardedVideoAdPlayFailed(adError: AdError?, atAdInfo: ATAdInfo?) {

            }

            // Starts the next load so a later tap can find the ad ready, then records the task for
            // the current task_id.
            override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
                rewardVideoAd.load()
                task_record()
            }

            override fun onAgainReward(atAdInfo: ATAdInfo?) {

            }

            override fun onRewardedVideoAdAgainPlayClicked(atAdInfo: ATAdInfo?) {

            }

            override fun onRewardedVideoAdAgainPlayFailed(adError: AdError?, atAdInfo: ATAdInfo?) {

            }

            override fun onRewardedVideoAdAgainPlayEnd(atAdInfo: ATAdInfo?) {

            }

            override fun onRewardedVideoAdAgainPlayStart(atAdInfo: ATAdInfo?) {

            }

            override fun onDeeplinkCallback(atAdInfo: ATAdInfo?, isSuccess: Boolean) {

            }

            override fun onDownloadConfirm(context: Context?, atAdInfo: ATAdInfo?, atNetworkConfirmInfo: ATNetworkConfirmInfo?) {

            }

            override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {

            }

            override fun onReward(atAdInfo: ATAdInfo?) {

            }
        })
    }


    /**
     * Releases the two lazily created MG ad objects when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mgRewardAd?.destroy()
        mgInterstitialAd?.destroy()
    }

    /**
     * Sends {"id": task_id} as the request body. On success it refreshes the user (points) and the
     * task list (counts); on failure it only shows a toast.
     */
    fun task_record() {
        val map = mapOf("id" to task_id)
        val apiService = RetrofitCreator.createApi()
        val observable = apiService.task_record(RetrofitCreator.getRequestBody(map))

        RetrofitCreator.requestData(observable, object : ResponseCallback<HttpResult>() {
            override fun onSuccess(result: HttpResult?) {
                getUserData()
                getNetData2()
            }

            override fun onFail(code: Int, msg: String) {
                StyleToastView.showToastShort(msg)
            }
        })
    }
}
