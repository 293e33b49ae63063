/*
 * Binds the password input dialog, a RelativeLayout root with two RecyclerViews, a close icon, an
 * error tip text and a reset-password text. inflate builds it from R.layout.dialog_input_password
 * and passes the tree to bind. bind resolves the five children in a fixed order and returns an
 * instance only when every one is present, otherwise it throws naming the first absent id.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.agent.R;

public final class DialogInputPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * gridView is a RecyclerView found under R.id.gridView. It and recyclerView are separate lists
   * resolved from separate ids, and both are required.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvResetPassWord;

  private DialogInputPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvErrorTip,
      @NonNull TextView tvResetPassWord) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvErrorTip = tvErrorTip;
    this.tvResetPassWord = tvResetPassWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RelativeLayout root rather than the
    // parent; attachment, if requested, happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_reset_passWord;
      TextView tvResetPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassWord == null) {
        break missingId;
      }

      // The RelativeLayout cast fixes getRoot's return type, and it fails if the layout root is
      // changed to another container.
      return new DialogInputPasswordBinding((RelativeLayout) rootView, gridView, ivClose,
          recyclerView, tvErrorTip, tvResetPassWord);
    }
    // The message is built from the full resource name of the first id whose lookup failed; for
    // example, tv_reset_passWord when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
