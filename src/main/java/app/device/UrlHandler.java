/*
 * Routes a URL requested inside a WebView. Web addresses are loaded back into the same WebView,
 * and any other scheme is sent to the system as a VIEW intent. The boolean result tells the caller
 * which of the two paths was taken.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

public class UrlHandler {
    public static boolean handleUrl(UrlHandler urlHandler, Context context, WebView webViewContent, String url) {
        boolean redirect = false;
        WebView.HitTestResult hitTestResult = webViewContent.getHitTestResult();
        String extra = hitTestResult.getExtra();
        // Diagnostic logging only, run when the hit test has no extra data or reports UNKNOWN_TYPE
        // (0); the routing below does not depend on it.
        if (TextUtils.isEmpty(extra) || hitTestResult.getType() == 0) {
            Log.e("ManGoWakeUpSDK", "重定向: " + hitTestResult.getType() + " && EXTRA（）" + hitTestResult.getExtra() + "------");
            Log.e("ManGoWakeUpSDK", "GetURL: " + webViewContent.getUrl() + "\ngetOriginalUrl()" + webViewContent.getOriginalUrl());
            Log.e("ManGoWakeUpSDK", "URL: " + url);
        }
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            try {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                Log.e("ManGoWakeUpSDK", "跳转失败：" + e);
                e.printStackTrace();
            }
            // Non-web schemes are handed off to the system even if the launch failed.
            redirect = true;
        } else {
            webViewContent.loadUrl(url);
        }
        return redirect;
    }
}
