/*
 * Routes URL loads in a WebView to UrlHandler, using the older callback form that passes the URL
 * as a string.
 */
package app.device;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 基于 url 字符串回调的跳转处理类
 */
public class LegacyAdWebViewClient extends WebViewClient {
    public final UrlHandler handler;
    public final Context context;

    public LegacyAdWebViewClient(UrlHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    /**
     * Passes the raw string on and returns UrlHandler's result; true cancels the WebView's own
     * load.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return UrlHandler.handleUrl(handler, context, webView, url);
    }
}
