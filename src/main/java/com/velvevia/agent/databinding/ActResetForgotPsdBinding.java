package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActResetForgotPsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ClearEditView edtPassWord;

  @NonNull
  public final ClearEditView edtPassWordConfirm;

  @NonNull
  public final ImageView ivPsd;

  @NonNull
  public final ImageView ivPsdConfirm;

  @NonNull
  public final TitleView titleView;

  /**
   * Only bind calls this, and only after every lookup succeeded; the arguments are stored
   * unchanged.
   */
  private ActResetForgotPsdBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull ClearEditView edtPassWord, @NonNull ClearEditView edtPassWordConfirm,
      @NonNull ImageView ivPsd, @NonNull ImageView ivPsdConfirm, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.edtPassWord = edtPassWord;
    this.edtPassWordConfirm = edtPassWordConfirm;
    this.ivPsd = ivPsd;
    this.ivPsdConfirm = ivPsdConfirm;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActResetForgotPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created detached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActResetForgotPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the next lines add the root
    // themselves, which throws if parent is null.
    View root = inflater.inflate(R.layout.act_reset_forgot_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActResetForgotPsdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that, after break, it names the first view that could
    // not be found; lookups after that one do not run.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.edtPassWord;
      ClearEditView edtPassWord = ViewBindings.findChildViewById(rootView, id);
      if (edtPassWord == null) {
        break missingId;
      }

      id = R.id.edtPassWordConfirm;
      ClearEditView edtPassWordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtPassWordConfirm == null) {
        break missingId;
      }

      id = R.id.ivPsd;
      ImageView ivPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivPsd == null) {
        break missingId;
      }

      id = R.id.ivPsdConfirm;
      ImageView ivPsdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivPsdConfirm == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Last check; reaching the return below means all six views were found.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActResetForgotPsdBinding((LinearLayout) rootView, btSubmit, edtPassWord,
          edtPassWordConfirm, ivPsd, ivPsdConfirm, titleView);
    }
    // The message gets the readable resource name, such as package:id/titleView, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
