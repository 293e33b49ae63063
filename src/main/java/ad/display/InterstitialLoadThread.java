/*
 * Worker thread that downloads the material image and the template's app icon and decodes each
 * into a bitmap. On success it posts an InterstitialRenderTask to the activity's UI thread; on any
 * exception it posts an InterstitialErrorTask. Its fields hold the shared state that the render
 * task and the dialog listeners read later.
 */
package ad.display;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.sdk.model.AdResponse;
import app.sdk.model.AdResponse.AdPosition.AdItem.AdMaterialInfo.AdMaterial;

import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;

import java.io.InputStream;
import java.net.URL;

/**
 * 创建：
 *  加载图片素材，
 *  创建InterstitialRenderTask，在Activity主线程中显示对话框
 */
public class InterstitialLoadThread extends Thread {
    public final InterstitialAdLoader loader;
    public final AdMaterial material;
    public final AdResponse response;
    public final Activity activity;
    public final int position;
    public final OnInterstitialAdListener listener;

    public InterstitialLoadThread(InterstitialAdLoader loader, AdMaterial material, AdResponse response, Activity activity, int position, OnInterstitialAdListener listener) {
        this.loader = loader;
        this.material = material;
        this.response = response;
        this.activity = activity;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // 创建广告图片Bitmap
            InputStream inputStream = new URL(material.materialUrl).openStream();
            // The image is loaded before the icon, so a failed image request means the icon is
            // never fetched.
            Bitmap image = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

            // 创建广告图标Bitmap
            inputStream = new URL(response.positions.get(0).items.get(0).template.appIconUrl).openStream();
            Bitmap icon = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

            // The dialog can only be created and shown on the UI thread, so rendering is posted
            // there instead of running here.
            activity.runOnUiThread(new InterstitialRenderTask(this, image, icon));
        } catch (Exception e) {
            activity.runOnUiThread(new InterstitialErrorTask(this));
        }
    }
}
