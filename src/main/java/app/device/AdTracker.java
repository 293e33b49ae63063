/*
 * Sends ad event tracking requests. The AdConvUrls of one ad are stored with setTrackUrls, and
 * each report method takes one event's URL list from them, fills the time and click-id
 * placeholders, logs the result and starts one asynchronous GET per URL through AdApi with this
 * object as the callback. onSuccess and onFail only log, so a failed report is not retried. The
 * single shared instance holds one URL set at a time, so reports go to whichever ad was set last.
 */
package app.device;

import android.util.Log;

import app.api.AdApi;
import app.net.callback.ResultCallback;
import app.sdk.config.ProviderHolder;
import app.sdk.model.AdResponse;

import com.pelmebex.wakeupsdk.open.error.ErrorMessage;

/**
 *  广告事件上报类
 *  以及上报结果回调
 */
public class AdTracker extends ProviderHolder implements ResultCallback {
    /**
     * Volatile for the same double-checked locking in getInstance, so threads never see a
     * half-built tracker.
     */
    public static volatile AdTracker instance = null;

    /**
     * Every report method reads this field without a null check, so setTrackUrls must run before
     * the first report.
     */
    public AdResponse.AdPosition.AdItem.AdTemplate.AdConvUrls trackUrls;

    public static AdTracker getInstance() {
        if (instance == null) {
            synchronized (AdTracker.class) {
                if (instance == null) {
                    instance = new AdTracker();
                }
            }
        }
        return instance;
    }

    public void setTrackUrls(AdResponse.AdPosition.AdItem.AdTemplate.AdConvUrls trackUrls) {
        this.trackUrls = trackUrls;
    }

    /**
     * 下载完成 上报
     */
    public void reportEndDown() {
        // A null or empty list sends nothing. Requests are started in list order, but since they
        // run asynchronously they may complete in any order.
        if (trackUrls.endDown != null && trackUrls.endDown.size() > 0) {
            for (int index = 0; index < trackUrls.endDown.size(); index++) {
                String resultStr = expandMacros(trackUrls.endDown.get(index));
                Log.i("UploadManager", "endDown:" + resultStr);
                AdApi.getInstance().getAsync(resultStr,null,this);
            }
        }
    }

    /**
     * 安装完成 上报
     */
    public void reportEndInstall() {
        if (trackUrls.endInstall != null && trackUrls.endInstall.size() > 0) {
            for (int index = 0; index < trackUrls.endInstall.size(); index++) {
                String resultStr = expandMacros(trackUrls.endInstall.get(index));
                Log.i("UploadManager", "endInstall:" + resultStr);
                AdApi.getInstance().getAsync(resultStr,null,this);
            }
        }
    }

    /**
     * 广告展示 上报
     */
    public void reportShow() {
        if (trackUrls.show != null && trackUrls.show.size() > 0) {
            for (int index = 0; index < trackUrls.show.size(); index++) {
                String resultStr = expandMacros(trackUrls.show.get(index));
                Log.i("UploadManager", "show:" + resultStr);
                AdApi.getInstance().getAsync(resultStr,null,this);
            }
        }
    }

    /**
     * 开始下载 上报
     */
    public void reportStartDown() {
        if (trackUrls.startDown != null && trackUrls.startDown.size() > 0) {
            for (int index = 0; index < trackUrls.startDown.size(); index++) {
                String resultStr = expandMacros(trackUrls.startDown.get(index));
                Log.i("UploadManager", "startDown:" + resultStr);
                AdApi.getInstance().getAsync(resultStr,null,this);
            }
        }
    }

    /**
     * 开始安装 上报
     */
    public void reportStartInstall() {
        if (trackUrls.startInstall != null && trackUrls.startInstall.size() > 0) {
            for (int index = 0; index < trackUrls.startInstall.size(); index++) {
                String resultStr = expandMacros(trackUrls.startInstall.get(index));
                Log.i("UploadManager", "startInstall:" + resultStr);
                AdApi.getInstance().getAsync(resultStr,null,this);
            }
        }
    }

    /**
     * Failures are only logged; nothing is resent.
     */
    @Override
    public void onFail(ErrorMessage errorMessage) {
        Log.e("UploadManager", "上报失败：" + errorMessage.toString());
    }

    @Override
    public void onSuccess(String result) {
        Log.i("UploadManager", "上报成功：" + result);
    }

    /**
     * 点击广告 上报
     */
    public void reportClick(float clickDownX, float clickDownY, float clickUpX, float clickUpY, float clickDownX1, float clickDownY1, float clickUpX1, float clickUpY1) {
        // Fills the same time and click-id macros as expandMacros, plus eight coordinate
        // placeholders: the first four values fill the plain names and the last four the names
        // ending in 1. String.valueOf on a float gives text such as "120.5" for 120.5f.
        if (trackUrls.click != null && trackUrls.click.size() > 0) {
            for (int index = 0; index < trackUrls.click.size(); index++) {
                String resultStr = trackUrls.click.get(index);
                resultStr = resultStr.replace("__TS1__", System.currentTimeMillis() / 1000 + "");
                resultStr = resultStr.replace("__TS__", System.currentTimeMillis() + "");
                resultStr = resultStr.replace("__CLICK_ID__","");
                resultStr = resultStr.replace("__clickDownX__", String.valueOf(clickDownX));
                resultStr = resultStr.replace("__clickDownY__", String.valueOf(clickDownY));
                resultStr = resultStr.replace("__clickUpX__", String.valueOf(clickUpX));
                resultStr = resultStr.replace("__clickUpY__", String.valueOf(clickUpY));
                resultStr = resultStr.replace("__clickDownX1__", String.valueOf(clickDownX1));
                resultStr = resultStr.replace("__clickDownY1__", String.valueOf(clickDownY1));
                resultStr = resultStr.replace("__clickUpX1__", String.valueOf(clickUpX1));
                resultStr = resultStr.replace("__clickUpY1__", String.valueOf(clickUpY1));
                Log.i("UploadManager", "click:" + resultStr);
                AdApi.getInstance().getAsync(resultStr,null,this);
            }
        }
    }

    /**
     * 深度链接，唤起广告 上报
     */
    public void reportDeeplinkClick() {
        if (trackUrls.deeplinkClick != null && trackUrls.deeplinkClick.size() > 0) {
            for (int index = 0; index < trackUrls.deeplinkClick.size(); index++) {
                String resultStr = expandMacros(trackUrls.deeplinkClick.get(index));
                Log.i("UploadManager", "deeplinkClick:" + resultStr);
                AdApi.getInstance().getAsync(resultStr,null,this);
            }
        }
    }

    /**
     * __TS1__ becomes whole seconds and __TS__ milliseconds; at 12345678 ms they give "12345" and
     * "12345678". The clock is read twice, so the two values may come from slightly different
     * instants. __CLICK_ID__ is replaced with the empty string, so URLs already filled by
     * fillClickIds keep their id and others send an empty one.
     */
    public final String expandMacros(String oriUrl) {
        String resultStr = oriUrl;
        resultStr = resultStr.replace("__TS1__", System.currentTimeMillis() / 1000 + "");
        resultStr = resultStr.replace("__TS__", System.currentTimeMillis() + "");
        resultStr = resultStr.replace("__CLICK_ID__", "");
        return resultStr;
    }

}
