// Stand-in for ShareSDK's OnekeyShare (service not rebuilt): shares straight to the chosen platform, whose result
// (see Platform) goes to callback.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    public PlatformActionListener callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.title = title;
    }

    public void setImageUrl(String imageUrl) {
        params.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        params.url = url;
    }

    public void setImageData(Bitmap imageData) {
        params.setImageData(imageData);
    }

    /**
     * Shares straight away even with no platform set, whereas ShareSDK's OnekeyShare shows its
     * platform picker in that case.
     */
    public void show(Context context) {
        Platform target = ShareSDK.getPlatform(platform);
        target.platformActionListener = callback;
        target.share(params);
    }
}
