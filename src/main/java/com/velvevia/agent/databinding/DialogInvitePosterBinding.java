/*
 * Binds the invite poster dialog, a LinearLayout root with an XBanner, a save text, two share
 * texts and a rounded cancel button. inflate builds it from R.layout.dialog_invite_poster and
 * hands it to bind. bind looks up the five children in a fixed order and either returns a
 * populated instance or throws naming the first absent id.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;
import com.stx.xhb.androidx.XBanner;

public final class DialogInvitePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWeChatFriends;

  @NonNull
  public final TextView tvWechat;

  /**
   * xbanner is the banner view from the com.stx.xhb.androidx library. It is found by id like the
   * plain text views and gets no special handling here.
   */
  @NonNull
  public final XBanner xbanner;

  private DialogInvitePosterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvWeChatFriends,
      @NonNull TextView tvWechat, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvWeChatFriends = tvWeChatFriends;
    this.tvWechat = tvWechat;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_invite_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitePosterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Id styles are mixed (tvCancel, tv_save, tvWeChatFriends, tvWechat, xbanner), and each lookup
    // uses the exact name. The first lookup that returns null ends the block; for example, an
    // absent tv_save stops the search before tvWeChatFriends is tried.
    missingId: {
      id = R.id.tvCancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvWeChatFriends;
      TextView tvWeChatFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatFriends == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      return new DialogInvitePosterBinding((LinearLayout) rootView, tvCancel, tvSave,
          tvWeChatFriends, tvWechat, xbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
