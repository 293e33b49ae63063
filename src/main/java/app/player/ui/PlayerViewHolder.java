/*
 * Holds the views of one player screen so code that fills or updates the screen can reach them
 * directly: top and bottom bars, left and right containers, cover, logo, countdown, texts, action
 * controls and the PLVideoView. It has no logic, and every field stays null until something
 * assigns it.
 */
package app.player.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.wakeupsdk.view.CountDownView;
import com.pili.pldroid.player.widget.PLVideoView;

public class PlayerViewHolder {
    public LinearLayout actionLayout;
    public Button actionButton;
    public TextView actionText;
    public ImageView arrowImage;
    public LinearLayout bottomLayout;
    public ImageView closeImage;
    public ImageView coverImage;
    public CountDownView countDownView;
    public TextView descText;
    public ImageView logoImage;
    public RelativeLayout leftContainer;
    public RelativeLayout rightContainer;
    public TextView subtitleText;
    public TextView timeText;
    public TextView titleText;
    public LinearLayout topLayout;
    public PLVideoView videoView;
}
