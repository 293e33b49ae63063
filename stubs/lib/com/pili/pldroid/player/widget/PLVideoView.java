// Stand-in for the Qiniu PLDroidPlayer video view, which is not available here: a player view on
// the platform's VideoView (MediaPlayer), used by the reward-video screens.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class PLVideoView extends VideoView {
    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
