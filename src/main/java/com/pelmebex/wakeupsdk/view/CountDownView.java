/*
 * TextView countdown driven by a tick posted every second on the view's own handler. start sets
 * the count and the action, pause and resume remove and repost the pending tick, and the running
 * flag stops resume from starting a second chain.
 */
package com.pelmebex.wakeupsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the seconds left and runs the given action when they reach zero
 */
public class CountDownView extends TextView {
    private int seconds;
    private boolean running;
    private Runnable onFinish;
    /**
     * start(3) shows 3, then 2, 1 and 0 one second apart, and runs onFinish together with the 0.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds--;
            setText(String.valueOf(seconds));
            if (seconds > 0) {
                postDelayed(this, 1000);
            } else {
                running = false;
                onFinish.run();
            }
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(int seconds, Runnable onFinish) {
        this.seconds = seconds;
        this.onFinish = onFinish;
        setText(String.valueOf(seconds));
        running = false;
        resume();
    }

    public void pause() {
        removeCallbacks(tick);
        running = false;
    }

    public void resume() {
        // A count of zero or less, or no action yet, schedules nothing, so start(0) shows 0 and
        // never finishes.
        if (!running && seconds > 0 && onFinish != null) {
            running = true;
            postDelayed(tick, 1000);
        }
    }
}
