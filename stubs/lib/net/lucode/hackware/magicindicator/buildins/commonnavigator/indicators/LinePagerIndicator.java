// Stand-in for MagicIndicator's LinePagerIndicator (library not served): a rounded line at the bottom, under the
// selected title, as wide as the title or, in MODE_EXACTLY, lineWidth px.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineHeight;
    /**
     * lineWidth stays 0; the library defaults it to 10dp.
     */
    private float lineWidth;
    private float roundRadius;
    private View title;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /** The line takes the first colour. */
    public void setColors(Integer... colors) {
        // The library blends further colours while scrolling; here they're ignored.
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    @Override
    public void onPageSelected(View title) {
        this.title = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (title == null) return;
        float center = title.getLeft() + title.getWidth() / 2f;
        // Every mode but MODE_EXACTLY takes the title's width, even the library's wrap-content
        // mode.
        float half = (mode == MODE_EXACTLY ? lineWidth : title.getWidth()) / 2f;
        canvas.drawRoundRect(center - half, getHeight() - lineHeight, center + half, getHeight(), roundRadius, roundRadius, paint);
    }
}
