/*
 * Binds the act_bank_list layout: a Button, an EmptyView, a RecyclerView, a TitleView and a
 * TextView found under a LinearLayout root. inflate produces the root and forwards it to bind.
 * bind performs the lookups in field order and either returns a filled holder or throws a
 * NullPointerException for the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.EmptyView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBankAmount;

  /**
   * Private constructor; bind is the only caller, after every lookup has succeeded.
   */
  private ActBankListBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull TitleView titleView, @NonNull TextView tvBankAmount) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvBankAmount = tvBankAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither laid out against nor added to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added with
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.act_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBankListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is bt_submit while the field is btSubmit; lookups go by the id, so renaming it in
      // the layout breaks bind.
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_bank_amount;
      TextView tvBankAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAmount == null) {
        break missingId;
      }

      return new ActBankListBinding((LinearLayout) rootView, btSubmit, emptyView, recyclerView,
          titleView, tvBankAmount);
    }
    // Reached only through a break, with id naming the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
