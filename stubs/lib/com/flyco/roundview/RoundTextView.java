// Stand-in for FlycoRoundView's RoundTextView (library not served): the app uses it only as a plain TextView.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    public RoundTextView(Context context) {
        super(context);
    }

    /**
     * The library's rv_ corner, stroke and colour attributes are ignored here, unlike
     * FlycoRoundView, which draws a rounded background from them.
     */
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
