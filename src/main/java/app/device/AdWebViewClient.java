/*
 * Routes URL loads in a WebView to UrlHandler, using the callback form that passes a
 * WebResourceRequest.
 */
package app.device;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 基于 WebResourceRequest 回调的 url 跳转处理类
 */
public class AdWebViewClient extends WebViewClient {

    public final UrlHandler handler;
    public final Context context;

    public AdWebViewClient(UrlHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    /**
     * Returns UrlHandler's decision unchanged; true stops the WebView from loading the URL itself.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        return UrlHandler.handleUrl(handler, context, webView, request.getUrl().toString());
    }
}
