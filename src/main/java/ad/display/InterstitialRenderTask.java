/*
 * Builds and shows the interstitial dialog on the UI thread. It sizes the dialog from the screen
 * width and fills the image, icon, description and action text from the first item's template. One
 * click listener is shared by the image, icon and action, and a close listener goes on the close
 * button. It then reports the show, displays the dialog and calls onShow. Unlike the banner, the
 * show is reported here rather than on layout.
 */
package ad.display;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.AdTracker;
import app.dialog.AdDialog;
import app.dialog.DialogFactory;

import com.pelmebex.bidding.R;
import com.pelmebex.wakeupsdk.open.listener.OnInterstitialAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 在主线程中创建并显示插屏广告对话框
 */
public class InterstitialRenderTask implements Runnable {
    public final InterstitialLoadThread loadThread;
    public final Bitmap image;
    public final Bitmap icon;

    public InterstitialRenderTask(InterstitialLoadThread loadThread, Bitmap image, Bitmap icon) {
        this.loadThread = loadThread;
        this.image = image;
        this.icon = icon;
    }

    @Override
    public void run() {
        // 获取显示组件对象
        DisplayMetrics displayMetrics = new DisplayMetrics();
        loadThread.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // 创建广告对话框，设置宽度，隐藏后退功能
        AdDialog adDialog = DialogFactory.getInstance().createDialog(loadThread.activity, R.layout.mango_interstitial_view);
        adDialog.setCanceledOnTouchOutside(false);
        // With both cancel flags off, back presses and outside taps cannot close the dialog; only
        // the close button or a click on the ad dismisses it.
        adDialog.setCancelable(false);
        if (adDialog.getWindow() != null) {
            // The width is 80% of the display width in pixels, truncated. For example, a 1080 px
            // wide screen gives 864.
            adDialog.getWindow().getAttributes().width = (int) (displayMetrics.widthPixels * 0.8f);
        }

        // 实例化View：图片素材，图标素材
        ImageView ad_image = adDialog.findViewById(R.id.mango_ad_img);
        ad_image.setImageBitmap(image);
        ImageView ad_icon = adDialog.findViewById(R.id.mango_ad_ico);
        ad_icon.setImageBitmap(icon);

        // 实例化View：文本素材（描述）
        TextView ad_description = adDialog.findViewById(R.id.mango_ad_description);
        ad_description.setText(loadThread.response.positions.get(0).items.get(0).template.description);

        // 实例化View：动作组件（1个文本素材）
        TextView ad_action = adDialog.findViewById(R.id.mango_ad_action);
        ad_action.setText(loadThread.response.positions.get(0).items.get(0).template.actionDescription);

        // View绑定事件：点击View事件
        InterstitialClickListener clickListener = new InterstitialClickListener(this, adDialog);
        ad_image.setOnClickListener(clickListener);
        ad_icon.setOnClickListener(clickListener);
        ad_action.setOnClickListener(clickListener);

        // View绑定事件：关闭组件
        View ad_close = adDialog.findViewById(R.id.mango_ad_close);
        ad_close.setOnClickListener(new InterstitialCloseListener(this, adDialog));

        // 上传广告素材展现事件
        AdTracker.getInstance().reportShow();

        // 打开显示广告对话框
        DialogFactory.getInstance();
        if (!adDialog.isShowing()) {
            adDialog.show();
        }

        // 主动触发回调
        OnInterstitialAdListener listener = loadThread.listener;
        if (listener != null) {
            listener.onShow(SdkProviderType.MANGO, loadThread.position);
        }
    }
}
