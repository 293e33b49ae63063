// Stand-in for FlycoRoundView's RoundRelativeLayout (library not served): the app uses it only as a plain RelativeLayout.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    public RoundRelativeLayout(Context context) {
        super(context);
    }

    /**
     * The library's rv_ corner, stroke and colour attributes are ignored here, unlike
     * FlycoRoundView, which draws a rounded background from them.
     */
    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
