/*
 * A RelativeLayout that holds at most one child. Every addView overload empties the layout before
 * handing the new view to the parent implementation, so whichever view was added last replaces all
 * earlier ones, whatever index, size or layout params the caller passes.
 */
package ads.mango.facade;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

// 添加子视图前先清空，容器中只保留最新的一个视图
public class AdContainerLayout extends RelativeLayout {

    public AdContainerLayout(WakeUpAdSdk sdk, Context context) {
        super(context);
    }

    @Override
    public void addView(View child) {
        removeAllViews();
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        removeAllViews();
        super.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        removeAllViews();
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        removeAllViews();
        super.addView(child, width, height);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        removeAllViews();
        super.addView(child, index, params);
    }
}
