/*
 * Holds direct references to the views of the withdraw screen: a LinearLayout root with a submit
 * button, an amount entry field, a title bar and four text views. Callers get an instance through
 * inflate, which builds the tree from R.layout.act_withdraw and passes it to bind, or they call
 * bind on a tree they already hold. bind resolves every required child once by id and either
 * returns a fully populated instance or throws, so the public fields are never null on any
 * instance that exists.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.example.base.view.TextView1;
import com.example.base.view.TitleView1;
import com.velvevia.agent.R;

public final class ActWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ClearEditView edtMoney;

  @NonNull
  public final TitleView1 titleView;

  @NonNull
  public final TextView1 tv1Balance;

  @NonNull
  public final TextView tvAllBalance;

  @NonNull
  public final TextView tvBankNo;

  @NonNull
  public final TextView tvCashHint;

  private ActWithdrawBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull ClearEditView edtMoney, @NonNull TitleView1 titleView, @NonNull TextView1 tv1Balance,
      @NonNull TextView tvAllBalance, @NonNull TextView tvBankNo, @NonNull TextView tvCashHint) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.edtMoney = edtMoney;
    this.titleView = titleView;
    this.tv1Balance = tv1Balance;
    this.tvAllBalance = tvAllBalance;
    this.tvBankNo = tvBankNo;
    this.tvCashHint = tvCashHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; the parent still supplies layout parameters. Attaching happens only through the
    // caller's flag, and when attachToParent is true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.act_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in the order below. If both edt_money and tv_bank_no were absent, the break at
    // edt_money fires first and only that id is reported.
    missingId: {
      id = R.id.btSubmit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.edt_money;
      ClearEditView edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView1 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv1_balance;
      TextView1 tv1Balance = ViewBindings.findChildViewById(rootView, id);
      if (tv1Balance == null) {
        break missingId;
      }

      id = R.id.tv_all_balance;
      TextView tvAllBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAllBalance == null) {
        break missingId;
      }

      id = R.id.tv_bank_no;
      TextView tvBankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNo == null) {
        break missingId;
      }

      id = R.id.tv_cash_hint;
      TextView tvCashHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCashHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException even after all children are found.
      return new ActWithdrawBinding((LinearLayout) rootView, btSubmit, edtMoney, titleView,
          tv1Balance, tvAllBalance, tvBankNo, tvCashHint);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text names the
    // absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
