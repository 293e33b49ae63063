/*
 * Binds a dialog layout whose LinearLayout root holds two RoundTextViews and two TextViews.
 * inflate builds the view from the view_update_dialog resource and passes it to bind. bind looks
 * up tv_cancel, tv_describe, tv_ok and tv_title in that order and builds the binding only when all
 * four are found. Any returned instance therefore has every field set.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.R;
import com.flyco.roundview.RoundTextView;

public final class ViewUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final RoundTextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only caller, and it passes only views it has found.
   */
  private ViewUpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView tvCancel,
      @NonNull TextView tvDescribe, @NonNull RoundTextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDescribe = tvDescribe;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the dialog root rather than the parent; the
    // parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.view_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The order of checks decides which id gets reported. If both tv_ok and tv_title are
      // missing, only tv_ok is named.
      id = R.id.tv_ok;
      RoundTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the dialog root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ViewUpdateDialogBinding((LinearLayout) rootView, tvCancel, tvDescribe, tvOk,
          tvTitle);
    }
    // For example, if tv_cancel and tv_describe are found but tv_ok is not, id equals R.id.tv_ok,
    // and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
