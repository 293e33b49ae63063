/*
 * Drives a reward-video page whose activity already holds the layout. The constructor parses the
 * ad JSON, binds the page's views into a PlayerViewHolder, fills texts and images, and wires the
 * clicks. It then starts the video and a countdown whose end calls reward, and reports the show.
 * Clicks go through click, which shares openAd with the splash. The close button stays hidden
 * until reward or the video's end, and it calls close. pause, resume and release keep the video
 * and countdown in step with the page, and release also undoes registerReceiver.
 */
package app.ads.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Toast;

import ad.display.WakeUpLauncher;
import app.common.support.util.DigestUtil;
import app.device.AdParser;
import app.device.AdTracker;
import app.net.callback.TextCallback;
import app.player.ui.PlayerViewHolder;
import app.sdk.model.AdResponse.AdPosition.AdItem;
import app.sdk.model.AdResponse.AdPosition.AdItem.AdMaterialInfo.AdMaterial;
import app.sensor.ImageLoadTask;

import com.pelmebex.bidding.R;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnRewardVideoListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 激励视频播放页：播放视频并倒计时，倒计时结束发放奖励并显示关闭按钮；点击按广告动作打开；关闭后结束页面
 */
public class RewardVideoController {
    public final Activity activity;
    public final int sdkId;
    public final OnRewardVideoListener listener;
    public final AdItem item;
    public final PlayerViewHolder holder = new PlayerViewHolder();
    /**
     * Set when the video reaches its end, so resume does not restart a finished video.
     */
    public boolean completed;
    /**
     * Null until registerReceiver runs; release unregisters it only when it is set.
     */
    public BroadcastReceiver installReceiver;

    public RewardVideoController(Activity activity, int sdkId, String json, OnRewardVideoListener listener) {
        this.activity = activity;
        this.sdkId = sdkId;
        this.listener = listener;
        // Reads the first item and its first material. If either is missing, the constructor
        // throws.
        item = AdParser.getInstance().parseAdResponse(json).positions.get(0).items.get(0);
        AdMaterial material = item.materialInfo.materials.get(0);
        // These ids must exist in the activity's layout; a missing one leaves a null field that
        // fails on first use below.
        holder.videoView = activity.findViewById(R.id.video_view);
        holder.coverImage = activity.findViewById(R.id.cover_image);
        holder.topLayout = activity.findViewById(R.id.top_layout);
        holder.countDownView = activity.findViewById(R.id.count_down_view);
        holder.timeText = activity.findViewById(R.id.time_text);
        holder.closeImage = activity.findViewById(R.id.close_image);
        holder.bottomLayout = activity.findViewById(R.id.bottom_layout);
        holder.logoImage = activity.findViewById(R.id.logo_image);
        holder.titleText = activity.findViewById(R.id.title_text);
        holder.descText = activity.findViewById(R.id.desc_text);
        holder.actionButton = activity.findViewById(R.id.action_button);

        // The tracking URLs are set per ad, before any report below.
        AdTracker.getInstance().setTrackUrls(item.template.convUrls);
        holder.titleText.setText(item.template.appName);
        holder.descText.setText(item.template.description);
        holder.actionButton.setText(item.template.actionDescription);
        new ImageLoadTask(activity, material.coverUrl, holder.coverImage).execute();
        new ImageLoadTask(activity, item.template.appIconUrl, holder.logoImage).execute();
        // Hidden until the countdown ends or the video finishes, so the page cannot be closed
        // before either point.
        holder.closeImage.setVisibility(View.GONE);
        holder.closeImage.setOnClickListener(v -> close());
        holder.actionButton.setOnClickListener(v -> click());
        // Only clickable 1 makes the video itself clickable; the action button is always
        // clickable.
        if (material.clickable == 1) {
            holder.videoView.setOnClickListener(v -> click());
        }
        // The cover image stays up until the video is prepared, then is hidden.
        holder.videoView.setOnPreparedListener(mp -> holder.coverImage.setVisibility(View.GONE));
        holder.videoView.setOnCompletionListener(mp -> {
            completed = true;
            holder.closeImage.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onPlayFinished(SdkProviderType.MANGO, sdkId);
            }
        });
        // Returning true marks the error as handled, so VideoView shows no default error dialog.
        // The page finishes, and onReward only comes if the countdown has already ended.
        holder.videoView.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) {
                listener.onError(SdkProviderType.MANGO, new ErrorMessage(SDKError.ERROR_VIDEO_ERROR, "视频播放错误"));
            }
            activity.finish();
            return true;
        });
        holder.videoView.setVideoPath(material.materialUrl);
        holder.videoView.start();
        // A positive videoSecond wins, otherwise videoDuration is used, with at least one second.
        // For example, videoSecond 0 and videoDuration 15 give 15, and both 0 give 1.
        int seconds = material.videoSecond > 0 ? material.videoSecond : material.videoDuration;
        holder.countDownView.start(Math.max(1, seconds), this::reward);
        AdTracker.getInstance().reportShow();
        if (listener != null) {
            listener.onShow(SdkProviderType.MANGO, sdkId);
        }
    }

    /**
     * Called when the countdown ends, which may be before the video itself ends. It marks the
     * reward as done, shows the close button and grants the reward through the listener.
     */
    public void reward() {
        holder.timeText.setText(R.string.mangoRewardDone);
        holder.closeImage.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onReward(SdkProviderType.MANGO);
        }
    }

    /**
     * Reached from the close button, which appears only after reward or the video's end.
     */
    public void close() {
        if (listener != null) {
            listener.onClose(SdkProviderType.MANGO);
        }
        activity.finish();
    }

    /**
     * Does the same as the splash launch, except that the page stays open after the ad action.
     */
    public void click() {
        AdTracker.getInstance().reportClick(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        if (listener != null) {
            listener.onClick(SdkProviderType.MANGO, sdkId);
        }
        // A download success installs the APK and reports it, and a failure shows a toast. openAd
        // returns true only for a started deep link.
        boolean left = WakeUpLauncher.openAd(activity, item, new TextCallback() {
            @Override
            public void onSuccess(String path) {
                AdTracker.getInstance().reportEndDown();
                DigestUtil.installApk(activity, path);
                AdTracker.getInstance().reportStartInstall();
                if (listener != null) {
                    listener.onDownloadFinished(SdkProviderType.MANGO, sdkId);
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(activity, R.string.textDownloadFail, Toast.LENGTH_SHORT).show();
            }
        });
        if (left && listener != null) {
            listener.onLeftApplication(SdkProviderType.MANGO, sdkId);
        }
    }

    /**
     * Tells the listener when an app (the ad's download) has been installed
     */
    public void registerReceiver() {
        // Fires onInstallFinished for every package added while it is registered, without checking
        // which package it was.
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (listener != null) {
                    listener.onInstallFinished(SdkProviderType.MANGO, sdkId);
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // PACKAGE_ADDED broadcasts carry a package: URI, so the filter needs this scheme to match
        // them.
        filter.addDataScheme("package");
        activity.registerReceiver(installReceiver, filter);
    }

    public void pause() {
        // Both are paused together so the countdown does not run while the video is stopped.
        holder.videoView.pause();
        holder.countDownView.pause();
    }

    public void resume() {
        // A finished video is not restarted, but the countdown resumes either way.
        if (!completed) {
            holder.videoView.start();
        }
        holder.countDownView.resume();
    }

    public void release() {
        // The receiver is unregistered only if registerReceiver ran; then the countdown and
        // playback stop.
        if (installReceiver != null) {
            activity.unregisterReceiver(installReceiver);
        }
        holder.countDownView.pause();
        holder.videoView.stopPlayback();
    }
}
