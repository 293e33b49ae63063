/*
 * Worker thread that downloads the material image and the template's app icon and decodes both
 * into bitmaps. It then posts a BannerRenderTask to the activity's UI thread; any exception posts
 * a BannerErrorTask instead. Its fields are the shared state that the render task and every view
 * listener later read through it.
 */
package ad.display;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.sdk.model.AdResponse;
import app.sdk.model.AdResponse.AdPosition.AdItem.AdMaterialInfo.AdMaterial;

import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;

import java.io.InputStream;
import java.net.URL;

/**
 * 创建：
 *  加载图片素材，
 *  创建BannerRenderTask，在Activity主线程中创建View
 */
public class BannerLoadThread extends Thread {
    public final BannerAdLoader loader;
    public final AdMaterial material;
    public final AdResponse response;
    public final Activity activity;
    public final OnBannerAdListener listener;
    public final int position;

    public BannerLoadThread(BannerAdLoader loader, AdMaterial material, AdResponse response, Activity activity, OnBannerAdListener listener, int position) {
        this.loader = loader;
        this.material = material;
        this.response = response;
        this.activity = activity;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            // 创建广告图片Bitmap
            InputStream inputStream = new URL(material.materialUrl).openStream();
            // The image is fetched before the icon, so if the image fails the icon is never
            // requested.
            Bitmap image = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

            // 创建广告图标Bitmap
            inputStream = new URL(response.positions.get(0).items.get(0).template.appIconUrl).openStream();
            Bitmap icon = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

            // Views may only be built on the UI thread, so rendering is posted there instead of
            // running on this worker.
            activity.runOnUiThread(new BannerRenderTask(this, image, icon));
        } catch (Exception e) {
            activity.runOnUiThread(new BannerErrorTask(this));
        }
    }
}
