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

public final class ActResetDealPsdBinding implements ViewBinding {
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

  private ActResetDealPsdBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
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
  public static ActResetDealPsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActResetDealPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent contributes only
    // layout parameters; the attach step that follows needs that parent to be non-null.
    View root = inflater.inflate(R.layout.act_reset_deal_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActResetDealPsdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which ID is reported. If edtPassWord and titleView are both
    // missing, the exception names edtPassWord, because its check runs first and the break ends
    // the block.
    missingId: {
      // The submit button is registered as bt_submit, so that is the name a failure would report,
      // not btSubmit.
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
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActResetDealPsdBinding((LinearLayout) rootView, btSubmit, edtPassWord,
          edtPassWordConfirm, ivPsd, ivPsdConfirm, titleView);
    }
    // Only reached through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
