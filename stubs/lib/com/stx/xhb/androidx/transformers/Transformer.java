// Stand-in for XBanner's Transformer (library not served): page transitions; Scale shrinks the pages beside the
// current one.
package com.stx.xhb.androidx.transformers;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    /**
     * Only Scale here, while XBanner offers many more transitions.
     */
    Scale;

    public ViewPager.PageTransformer pageTransformer() {
        return (page, position) -> {
            float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        };
    }
}
