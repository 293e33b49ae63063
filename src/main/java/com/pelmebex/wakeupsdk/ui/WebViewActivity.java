/*
 * Shows a web page for a link. start puts the link in the "linkUrl" extra. initView finishes at
 * once if the link is empty or not an http(s) URL; otherwise it configures the WebView, picks a
 * client by OS version and loads the page.
 */
package com.pelmebex.wakeupsdk.ui;

import app.sdk.config.AdBase;
import app.device.LegacyAdWebViewClient;
import app.device.AdWebViewClient;
import app.device.UrlHandler;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelmebex.bidding.R;

public class WebViewActivity extends AdBase {
    /**
     * Any Context can be passed to start, but a non-Activity context may need
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context, String link) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("linkUrl", link);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
         String linkUrl = getIntent().getStringExtra("linkUrl");
        // isEmpty is true for both a missing extra (null) and "", so the activity closes without
        // loading anything.
        if (TextUtils.isEmpty(linkUrl)) {
            Log.e("ManGoWakeUpSDK", "加载链接为空");
            finish();
            return;
        }
        // isNetworkUrl accepts only http: and https: links, so a file: link also ends here.
        if (!URLUtil.isNetworkUrl(linkUrl)) {
            Log.e("ManGoWakeUpSDK", "加载链接不是网络地址：" + linkUrl);
            finish();
            return;
        }
        // The layout from getLayoutId must contain mWebView, or the calls below fail on null.
        WebView webView = findViewById(R.id.mWebView);
        Log.i("ManGoWakeUpSDK", "加载Web地址：" + linkUrl);
        // One handler instance is shared by whichever client is chosen below.
        UrlHandler urlHandler = new UrlHandler();
        final WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        // On API 23, LegacyAdWebViewClient is used; on API 24 (N) and later, AdWebViewClient is
        // used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            webView.setWebViewClient(new LegacyAdWebViewClient(urlHandler,this));
        } else {
            webView.setWebViewClient(new AdWebViewClient(urlHandler,this));
        }
        webView.loadUrl(linkUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
