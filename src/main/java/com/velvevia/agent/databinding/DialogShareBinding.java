/*
 * Binds the views of the dialog_share layout to typed fields, with a LinearLayout root. The
 * inflate overloads inflate that layout and hand the result to bind. bind finds the five child
 * views by id, then builds the instance or throws NullPointerException for the first one missing.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout designBottomSheet;

  /**
   * Typed as RoundTextView, so the layout must declare this id with that class or a subclass;
   * tvTitleName follows the same rule.
   */
  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final RoundTextView tvTitleName;

  @NonNull
  public final TextView tvWechatFriends;

  @NonNull
  public final TextView tvWechatFriendsCircle;

  private DialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout designBottomSheet, @NonNull RoundTextView tvCancel,
      @NonNull TextView tvCopy, @NonNull RoundTextView tvTitleName,
      @NonNull TextView tvWechatFriends, @NonNull TextView tvWechatFriendsCircle) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvTitleName = tvTitleName;
    this.tvWechatFriends = tvWechatFriends;
    this.tvWechatFriendsCircle = tvWechatFriendsCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cannot be found by findChildViewById, which only searches children, so it is cast
      // directly and must be a LinearLayout.
      LinearLayout designBottomSheet = (LinearLayout) rootView;

      // Checked in this order; the first missing id wins. For example, a layout lacking tv_copy
      // and tv_wechat_friends reports tv_copy.
      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      RoundTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_wechat_friends;
      TextView tvWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatFriends == null) {
        break missingId;
      }

      id = R.id.tv_wechat_friends_circle;
      TextView tvWechatFriendsCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatFriendsCircle == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, designBottomSheet, tvCancel, tvCopy,
          tvTitleName, tvWechatFriends, tvWechatFriendsCircle);
    }
    // Only a break reaches this point; the int id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
