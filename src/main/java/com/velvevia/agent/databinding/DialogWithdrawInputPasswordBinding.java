/*
 * Binds the dialog_withdraw_input_password layout, whose RelativeLayout root holds two
 * RecyclerViews, a close icon, a PriceView and two text views, to final typed fields. inflate
 * turns the layout into views and delegates to bind. bind looks up the six children in a fixed
 * order and either returns a fully populated instance or throws, so no field is ever left null.
 * getRoot returns the RelativeLayout that was bound.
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

import com.example.base.view.PriceView;
import com.velvevia.agent.R;

public final class DialogWithdrawInputPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both this field and recyclerView hold RecyclerView instances, found under the separate IDs
   * gridView and recyclerView.
   */
  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PriceView pvMoney;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvResetPassWord;

  private DialogWithdrawInputPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView gridView, @NonNull ImageView ivClose, @NonNull PriceView pvMoney,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvErrorTip,
      @NonNull TextView tvResetPassWord) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivClose = ivClose;
    this.pvMoney = pvMoney;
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
  public static DialogWithdrawInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only borrows the parent's layout params; the addView call then
    // attaches when asked, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialog_withdraw_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawInputPasswordBinding bind(@NonNull View rootView) {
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

      // The layout IDs use snake case (pv_money, tv_error_tip, tv_reset_passWord) while the fields
      // use camel case, so renaming an ID in the layout must be matched here.
      id = R.id.pv_money;
      PriceView pvMoney = ViewBindings.findChildViewById(rootView, id);
      if (pvMoney == null) {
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

      return new DialogWithdrawInputPasswordBinding((RelativeLayout) rootView, gridView, ivClose,
          pvMoney, recyclerView, tvErrorTip, tvResetPassWord);
    }
    // id holds whichever lookup failed first, and the checks run top to bottom. For example, if
    // both ivClose and tv_error_tip are missing, only ivClose is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
