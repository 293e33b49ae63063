/*
 * Builds the banner view on the UI thread from the loaded bitmaps and the first item's template.
 * It fills in the image, icon, app name, description, star rating and action text, and sizes the
 * close button. It attaches the close, layout and click listeners, which all reach shared state
 * through this task's loadThread. Finally it hands the view, not yet attached to any parent, to
 * the listener through onViewCreated.
 */
package ad.display;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.support.util.DigestUtil;
import app.sdk.config.AppConfig;

import com.pelmebex.bidding.R;
import com.pelmebex.wakeupsdk.open.listener.OnBannerAdListener;
import com.pelmebex.wakeupsdk.provider.SdkProviderType;

/**
 * 在主线程中创建常规广告View
 */
public class BannerRenderTask implements Runnable {
    public final BannerLoadThread loadThread;
    public final Bitmap image;
    public final Bitmap icon;

    public BannerRenderTask(BannerLoadThread loadThread, Bitmap image, Bitmap icon) {
        this.loadThread = loadThread;
        this.image = image;
        this.icon = icon;
    }

    @Override
    public void run() {
        //  获取组件设置， 实例化View
        LayoutInflater inflater = loadThread.activity.getLayoutInflater();
        // Inflating with a null root leaves the view parentless with no layout params, so they are
        // set by hand: -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        View view = inflater.inflate(R.layout.mango_banner_view, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

        // 实例化View：图片素材
        ImageView ad_img = view.findViewById(R.id.mango_ad_img);
        ad_img.setImageBitmap(image);

        // 实例化View：图标素材
        ImageView ad_ico = view.findViewById(R.id.mango_ad_ico);
        ad_ico.setImageBitmap(icon);

        // 实例化View：文本素材（应用名称）
        TextView ad_app_name = view.findViewById(R.id.mango_ad_app_name);
        ad_app_name.setText(loadThread.response.positions.get(0).items.get(0).template.appName);

        // 实例化View：文本素材（描述）
        TextView ad_description = view.findViewById(R.id.mango_ad_description);
        ad_description.setText(loadThread.response.positions.get(0).items.get(0).template.description);

        // 实例化View：星级组件
        LinearLayout linearLayout = view.findViewById(R.id.mango_ad_stars);
        int starCount = loadThread.response.positions.get(0).items.get(0).template.appScore;
        // The template's appScore is passed as the star count, together with the tiny star item
        // layout, to fill this container.
        DigestUtil.setStarRating(linearLayout, R.layout.layout_star_item_tiny, starCount);

        // 实例化View：动作组件（1个文本素材）
        TextView ad_action = view.findViewById(R.id.mango_ad_action);
        ad_action.setText(loadThread.response.positions.get(0).items.get(0).template.actionDescription);

        // 实例化View：关闭组件，宽高按原宽度缩放
        View ad_close = view.findViewById(R.id.mango_ad_close);
        ViewGroup.LayoutParams currentParams = ad_close.getLayoutParams();
        // Width and height both become the inflated width times AppConfig.scale divided by 5,
        // truncated to int. For example, a width of 100 px with scale 2.0 gives a 40 px square.
        currentParams.width = currentParams.height = (int) (AppConfig.scale * currentParams.width / 5f);
        ad_close.setLayoutParams(currentParams);

        // View绑定事件：关闭组件
        ad_close.setOnClickListener(new BannerCloseListener(this, view));

        // View绑定事件：测量广告事件
        view.addOnLayoutChangeListener(new BannerLayoutListener(this, view));

        // View绑定事件：点击View事件
        view.setOnClickListener(new BannerClickListener(this, view));

        // 主动触发回调
        OnBannerAdListener listener = loadThread.listener;
        if (listener != null) {
            listener.onViewCreated(SdkProviderType.MANGO, view);
        }
    }
}
