/*
 * Binds the captcha dialog layout: a FrameLayout root holding a submit button, a code entry field,
 * two image views and an error tip text. inflate builds the tree from R.layout.dialog_captcha and
 * calls bind, and bind can also be used on an existing tree. Each of the five children is looked
 * up once, and an instance exists only when all are found, so its public fields can be read
 * without null checks.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.velvevia.agent.R;

public final class DialogCaptchaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ClearEditView edtCode;

  /**
   * iv and ivClose are separate ImageViews resolved from different ids, R.id.iv and R.id.iv_close.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvErrorTip;

  private DialogCaptchaBinding(@NonNull FrameLayout rootView, @NonNull Button btSubmit,
      @NonNull ClearEditView edtCode, @NonNull ImageView iv, @NonNull ImageView ivClose,
      @NonNull TextView tvErrorTip) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.edtCode = edtCode;
    this.iv = iv;
    this.ivClose = ivClose;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. With true, the inflater would return the parent
    // instead of the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still naming that view. For example, when edtCode is
    // absent the block ends before iv is searched, and the message names edtCode.
    missingId: {
      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.edtCode;
      ClearEditView edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      return new DialogCaptchaBinding((FrameLayout) rootView, btSubmit, edtCode, iv, ivClose,
          tvErrorTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
