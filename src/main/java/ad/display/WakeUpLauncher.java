/*
 * Shows a splash ad over a caller's container. The constructor parses the response, sets the
 * tracking URLs and starts LaunchThread. LaunchThread downloads the image off the main thread and
 * posts ShakeTask to the main looper. ShakeTask builds a full-size image with a skip countdown,
 * registers a ShakeListener when AppConfig.enabled, and reports the show. A tap goes through
 * launch, which reports the click, follows the ad's action through openAd and closes the splash.
 * The skip button and the end of the countdown also call close. splashView and shakeListener are
 * the state these paths share, and close clears the view.
 */
package ad.display;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import app.api.AdApi;
import app.common.support.util.DigestUtil;
import app.device.AdParser;
import app.device.AdTracker;
import app.net.callback.TextCallback;
import app.sdk.config.AppConfig;
import app.sdk.model.AdResponse;
import app.sdk.model.AdResponse.AdPosition.AdItem;
import app.sensor.ShakeListener;

import com.pelmebex.bidding.R;
import com.pelmebex.wakeupsdk.open.error.ErrorMessage;
import com.pelmebex.wakeupsdk.open.error.SDKError;
import com.pelmebex.wakeupsdk.open.listener.OnSplashAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;
import com.pelmebex.wakeupsdk.ui.WebViewActivity;
import com.pelmebex.wakeupsdk.view.CountDownView;

import java.io.InputStream;
import java.net.URL;

/**
 * 开屏广告：解析广告，加载图片素材，铺满容器显示并倒计时；点击或摇一摇（配置允许时）打开广告，倒计时结束或跳过时关闭
 */
public class WakeUpLauncher {
    /**
     * Seconds the skip countdown runs before it calls close.
     */
    public static final int SHOW_SECONDS = 5;
    public final ViewGroup container;
    public final OnSplashAdListener listener;
    /**
     * Set by ShakeTask once the splash is on screen. It is null before that and after close, which
     * is how close tells that nothing is showing.
     */
    public View splashView;
    /**
     * Created only when AppConfig.enabled, and unregistered from its own SensorManager in close.
     */
    public ShakeListener shakeListener;

    public WakeUpLauncher(Context context, ViewGroup container, int sdkId, OnSplashAdListener listener, String result) {
        this.container = container;
        this.listener = listener;
        try {
            // Any failure here, such as an empty positions or items list or a missing template or
            // material, lands in the catch and is reported as no ad. Nothing is shown then.
            AdResponse response = AdParser.getInstance().parseAdResponse(result);
            AdItem item = response.positions.get(0).items.get(0);
            AdTracker.getInstance().setTrackUrls(item.template.convUrls);
            // The first material's URL is the image to show, and sdkId travels on as the ad id
            // given to the listener.
            new LaunchThread(this, context, sdkId, item.materialInfo.materials.get(0).materialUrl, response).start();
        } catch (Exception e) {
            error(SDKError.ERROR_BEAN_NULL, "解析无广告");
        }
    }

    /**
     * 打开广告（点击或摇一摇），然后关闭开屏
     */
    public static void launch(WakeUpLauncher launcher, Context context, int adId, String adUrl, AdItem item, boolean byShake) {
        Log.i("ManGoWakeUpSDK", (byShake ? "摇一摇打开：" : "点击打开：") + adUrl);
        AdTracker.getInstance().reportClick(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        OnSplashAdListener listener = launcher.listener;
        if (listener != null) {
            listener.onClick(SdkProviderType.MANGO, adId);
        }
        // openAd returns true only when the deep link was started. The download callback installs
        // the APK on success and shows a toast on failure. It runs later, after the splash below
        // has already been closed.
        boolean left = openAd(context, item, new TextCallback() {
            @Override
            public void onSuccess(String path) {
                AdTracker.getInstance().reportEndDown();
                DigestUtil.installApk(context, path);
                AdTracker.getInstance().reportStartInstall();
                if (listener != null) {
                    listener.onDownloadFinished(SdkProviderType.MANGO, adId);
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(context, context.getString(R.string.textDownloadFail), Toast.LENGTH_SHORT).show();
            }
        });
        // onLeftApplication fires only for a started deep link, not for a landing page or a
        // download.
        if (left && listener != null) {
            listener.onLeftApplication(SdkProviderType.MANGO, adId);
        }
        // The splash always closes after a launch, even when openAd did nothing, for example
        // because item.link is null.
        launcher.close();
    }

    /**
     * Follows the ad's action: its deep link first, else the landing page (type 2) or the APK
     * download (types 1 and 3). Returns true when the deep link left the app.
     */
    public static boolean openAd(Context context, AdItem item, TextCallback download) {
        // With no link there is nothing to open, so it returns false without starting anything.
        if (item.link == null) {
            return false;
        }
        if (!TextUtils.isEmpty(item.link.deeplinkUrl)) {
            try {
                // If no app can handle the deep link, startActivity throws and the empty catch
                // falls through to the operation type. NEW_TASK lets a non-activity context start
                // it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link.deeplinkUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                AdTracker.getInstance().reportDeeplinkClick();
                return true;
            } catch (Exception e) {
            }
        }
        // A missing template gives type 0, which opens nothing. For example, operationType 3
        // starts a download of downloadUrl, and 2 opens h5Url in WebViewActivity.
        int type = item.template == null ? 0 : item.template.operationType;
        if (type == 2) {
            WebViewActivity.start(context, item.link.h5Url);
        } else if (type == 1 || type == 3) {
            AdTracker.getInstance().reportStartDown();
            // The file name is the current time in milliseconds plus ".apk", so each download gets
            // a new name.
            AdApi.getInstance().downloadFile(context, item.link.downloadUrl, System.currentTimeMillis() + ".apk", download);
        }
        return false;
    }

    public void close() {
        // Returns at once when nothing is showing. The skip button, the countdown end and launch
        // can each call close, and only the first call removes the view, stops the sensor and
        // fires onClose.
        if (splashView == null) {
            return;
        }
        container.removeView(splashView);
        splashView = null;
        if (shakeListener != null) {
            shakeListener.sensorManager.unregisterListener(shakeListener);
        }
        if (listener != null) {
            listener.onClose(SdkProviderType.MANGO);
        }
    }

    /**
     * Called from the constructor when parsing fails, and on the main thread when the image fails
     * to load.
     */
    public void error(int code, String message) {
        if (listener != null) {
            listener.onError(SdkProviderType.MANGO, new ErrorMessage(code, message));
        }
    }

    /**
     * 加载图片素材，成功后在主线程显示
     */
    public static class LaunchThread extends Thread {
        public final WakeUpLauncher launcher;
        public final Context context;
        public final int adId;
        public final String adUrl;
        public final AdResponse adInfo;

        public LaunchThread(WakeUpLauncher launcher, Context context, int adId, String adUrl, AdResponse adInfo) {
            this.launcher = launcher;
            this.context = context;
            this.adId = adId;
            this.adUrl = adUrl;
            this.adInfo = adInfo;
        }

        @Override
        public void run() {
            // bitmap stays null if the URL cannot be opened or read, or if the stream does not
            // decode to an image. Every such case ends in the same error below.
            Bitmap bitmap = null;
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream in = new URL(adUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("ManGoWakeUpSDK", "开屏素材：" + e);
            }
            // Views and listener callbacks are touched only on the main looper, so both outcomes
            // are posted there.
            Handler handler = new Handler(Looper.getMainLooper());
            if (bitmap == null) {
                handler.post(() -> launcher.error(SDKError.ERROR_IMAGE_ERROR, "开屏素材加载失败"));
            } else {
                handler.post(new ShakeTask(this, bitmap));
            }
        }

        /**
         * 显示开屏：图片、跳过倒计时、点击与摇一摇
         */
        public static class ShakeTask implements Runnable {
            public final LaunchThread owner;
            public final Bitmap bitmap;

            public ShakeTask(LaunchThread owner, Bitmap bitmap) {
                this.owner = owner;
                this.bitmap = bitmap;
            }

            @Override
            public void run() {
                // Runs on the main thread. The item is the first item of the first position, whose
                // first material is the bitmap already loaded.
                WakeUpLauncher launcher = owner.launcher;
                Context context = owner.context;
                AdItem item = owner.adInfo.positions.get(0).items.get(0);
                // One LaunchCallback serves the tap handler and the ShakeListener. The tap handler
                // checks and sets its launched flag, so repeated taps open the ad only once.
                LaunchCallback callback = new LaunchCallback(this);
                FrameLayout view = new FrameLayout(context);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageBitmap(bitmap);
                image.setOnClickListener(v -> {
                    if (!callback.launched) {
                        callback.launched = true;
                        launch(launcher, context, owner.adId, owner.adUrl, item, false);
                    }
                });
                // -1 is MATCH_PARENT, so the image fills the frame and CENTER_CROP crops what
                // overflows.
                view.addView(image, -1, -1);
                CountDownView skip = new CountDownView(context, null);
                skip.setOnClickListener(v -> launcher.close());
                // -2 is WRAP_CONTENT, and the gravity puts the skip countdown in the top end
                // corner, over the image.
                view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
                launcher.container.addView(view, -1, -1);
                // splashView is set before the countdown starts, so the countdown's close finds a
                // view to remove.
                launcher.splashView = view;
                if (AppConfig.enabled) {
                    launcher.shakeListener = new ShakeListener(context, callback);
                    SensorManager sensors = launcher.shakeListener.sensorManager;
                    // The accelerometer is sampled at the UI rate until close unregisters the
                    // listener.
                    sensors.registerListener(launcher.shakeListener, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
                }
                // After SHOW_SECONDS (5) seconds close runs. If a tap or skip already closed the
                // splash, that call returns at once.
                skip.start(SHOW_SECONDS, launcher::close);
                AdTracker.getInstance().reportShow();
                if (launcher.listener != null) {
                    launcher.listener.onShow(SdkProviderType.MANGO, owner.adId);
                }
            }

            /**
             * 摇一摇回调；launched 保证只打开一次
             */
            public static class LaunchCallback implements ShakeListener.ShakeCallback {
                /**
                 * Starts false and becomes true on the first launch from a tap.
                 */
                public boolean launched;
                public final ShakeTask outer;

                public LaunchCallback(ShakeTask outer) {
                    this.outer = outer;
                }
            }
        }
    }
}
