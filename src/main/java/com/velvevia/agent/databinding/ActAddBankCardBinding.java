/*
 * Binds the act_add_bank_card layout to typed fields. The inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind looks up every required child by id and
 * builds the holder. A lookup that returns null stops the search and throws a NullPointerException
 * naming the first missing id in lookup order. The root must be a LinearLayout, since bind casts
 * it, and layout_2 is that same root rather than a child.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActAddBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ClearEditView edtBankName;

  @NonNull
  public final EditText edtBankNumber;

  @NonNull
  public final ClearEditView edtBranchName;

  @NonNull
  public final ClearEditView edtPhone;

  @NonNull
  public final ClearEditView edtUserName;

  @NonNull
  public final ImageView ivCamera;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipRemark;

  /**
   * Private; instances come only from bind, which has already found every argument before calling
   * it.
   */
  private ActAddBankCardBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull CheckBox checkbox, @NonNull ClearEditView edtBankName,
      @NonNull EditText edtBankNumber, @NonNull ClearEditView edtBranchName,
      @NonNull ClearEditView edtPhone, @NonNull ClearEditView edtUserName,
      @NonNull ImageView ivCamera, @NonNull LinearLayout layout_2, @NonNull TitleView titleView,
      @NonNull TextView tvCardHolder, @NonNull TextView tvTip, @NonNull TextView tvTipRemark) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.checkbox = checkbox;
    this.edtBankName = edtBankName;
    this.edtBankNumber = edtBankNumber;
    this.edtBranchName = edtBranchName;
    this.edtPhone = edtPhone;
    this.edtUserName = edtUserName;
    this.ivCamera = ivCamera;
    this.layout_2 = layout_2;
    this.titleView = titleView;
    this.tvCardHolder = tvCardHolder;
    this.tvTip = tvTip;
    this.tvTipRemark = tvTipRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params; attaching is done
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_add_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddBankCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup yields null the break leaves id
    // holding the failing view's id for the message below.
    missingId: {
      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edt_bank_name;
      ClearEditView edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edt_bank_number;
      EditText edtBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtBankNumber == null) {
        break missingId;
      }

      id = R.id.edt_branch_name;
      ClearEditView edtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (edtBranchName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      ClearEditView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      ClearEditView edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as layout_2, so the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_card_holder;
      TextView tvCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHolder == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_remark;
      TextView tvTipRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTipRemark == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActAddBankCardBinding((LinearLayout) rootView, btSubmit, checkbox, edtBankName,
          edtBankNumber, edtBranchName, edtPhone, edtUserName, ivCamera, layout2, titleView,
          tvCardHolder, tvTip, tvTipRemark);
    }
    // getResourceName turns the numeric id into its full resource name, for example
    // com.velvevia.agent:id/tv_tip, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which callers can receive from inflate as well as from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
