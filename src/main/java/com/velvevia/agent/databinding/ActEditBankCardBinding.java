/*
 * Binds the act_edit_bank_card layout to typed fields so screen code can reach its views without
 * searching by id. Either inflate method loads the layout and passes the root to bind. bind looks
 * up each required child in a fixed order and builds the holder through the private constructor,
 * or throws naming the first id it could not find. A caller therefore gets either every field set
 * or no binding at all. bind does not search for layout_2; it casts the root to LinearLayout, so
 * layout_2 and getRoot() are the same view.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActEditBankCardBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It must be a LinearLayout, because bind casts it and throws
   * ClassCastException for any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ClearEditView edtBankName;

  @NonNull
  public final EditText edtBankNumber;

  @NonNull
  public final ClearEditView edtBranchName;

  @NonNull
  public final ImageView ivCamera;

  /**
   * This holds the same object as rootView, not a separate child, so changes made through it apply
   * to the root.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipRemark;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null.
   */
  private ActEditBankCardBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull ClearEditView edtBankName, @NonNull EditText edtBankNumber,
      @NonNull ClearEditView edtBranchName, @NonNull ImageView ivCamera,
      @NonNull LinearLayout layout2, @NonNull TitleView titleView, @NonNull TextView tvCardHolder,
      @NonNull TextView tvName, @NonNull TextView tvTip, @NonNull TextView tvTipRemark) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.edtBankName = edtBankName;
    this.edtBankNumber = edtBankNumber;
    this.edtBranchName = edtBranchName;
    this.ivCamera = ivCamera;
    this.layout_2 = layout2;
    this.titleView = titleView;
    this.tvCardHolder = tvCardHolder;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvTipRemark = tvTipRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout params. Attachment is
    // passed as false and done by hand below, so root is the layout's own top view rather than the
    // parent.
    View root = inflater.inflate(R.layout.act_edit_bank_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditBankCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so a break leaves exactly the failing id in the
    // variable. If several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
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

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is set and this step cannot take the
      // failure path.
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      return new ActEditBankCardBinding((LinearLayout) rootView, btSubmit, edtBankName,
          edtBankNumber, edtBranchName, ivCamera, layout2, titleView, tvCardHolder, tvName, tvTip,
          tvTipRemark);
    }
    // getResourceName returns the package:type/entry form. For example, a missing submit button
    // gives "com.velvevia.agent:id/btSubmit" in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here turns a layout without a required view into one clear error at bind time,
    // rather than a null field met later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
