/*
 * Hosts a landscape reward video ad. initView passes the intent's "json" string and "sdkId" int to
 * a RewardVideoController, and the pause, resume and destroy callbacks then drive that controller.
 */
package com.pelmebex.wakeupsdk.ui;

import app.sdk.config.AdBase;
import ad.display.RewardResponseParser;
import app.ads.video.RewardVideoController;

import android.util.Log;

import com.pelmebex.bidding.R;

public class LandscapeRewardVideoActivity extends AdBase {
    /**
     * Set only in initView, so it is null until then.
     */
    public RewardVideoController videoControl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_video_landscape;
    }

    @Override
    public void initView() {
        String adInfoJsonStr = getIntent().getStringExtra("json");
        int sdkId = getIntent().getIntExtra("sdkId", 0);
        // sdkId falls back to 0 when the extra is absent. Every controller gets the same static
        // listener from RewardResponseParser.
        videoControl = new RewardVideoController(this, sdkId,adInfoJsonStr, RewardResponseParser.listener);
        videoControl.registerReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback checks for null because initView may not have set the field.
        if (videoControl != null) {
            videoControl.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoControl != null) {
            videoControl.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoControl != null) {
            videoControl.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoControl != null) {
            // Only logs here; playback is paused in onPause.
            Log.i("RewardVideoUIControl", "onStop");
        }
    }

    /**
     * With no call to super, the back key never finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // 点击back键不响应
    }
}
