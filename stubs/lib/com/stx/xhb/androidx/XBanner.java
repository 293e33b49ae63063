// Stand-in for XBanner (library not served): a swipeable banner, one ImageView page per model, each page handed
// to the loadImage callback to fill; swiping can be turned off.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;
import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private List<? extends BaseBannerInfo> data = new ArrayList<>();
    private XBannerAdapter loader;
    private boolean allowUserScrollable = true;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return allowUserScrollable && super.onInterceptTouchEvent(event);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return allowUserScrollable && super.onTouchEvent(event);
            }
        };
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setBannerData(List<? extends BaseBannerInfo> models) {
        data = models;
        // In this stub every banner is a plain ImageView page with no looping or auto-play, unlike
        // XBanner, which can loop and auto-play its pages.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(page);
                // loaded once the caller has had its turn, as pages are built at layout: loadImage may follow setBannerData
                post(() -> { if (loader != null) loader.loadBanner(XBanner.this, data.get(position), page, position); });
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void loadImage(XBannerAdapter loader) {
        this.loader = loader;
    }

    public void setAllowUserScrollable(boolean allowUserScrollable) {
        this.allowUserScrollable = allowUserScrollable;
    }

    public void setPageTransformer(Transformer transformer) {
        pager.setPageTransformer(true, transformer.pageTransformer());
    }

    public int getBannerCurrentItem() {
        return pager.getCurrentItem();
    }
}
