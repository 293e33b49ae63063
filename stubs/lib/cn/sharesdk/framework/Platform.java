// Stand-in for ShareSDK's Platform (service not rebuilt): sharing needs the platform's own client app (WeChat),
// which this device does not have, so every share ends in onError on the main thread, as the SDK reports it
// when the client is missing.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        public String title;
        public String text;
        public String imageUrl;
        public String url;
        public int shareType;
        private Bitmap imageData;

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }

    private final String name;
    public PlatformActionListener platformActionListener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (platformActionListener != null) {
                platformActionListener.onError(this, ACTION_SHARE, new IllegalStateException("WechatClientNotExistException: " + name));
            }
        });
    }
}
