/*
 * Binds the act_add_order layout: inflate creates the view tree and hands its root to bind, which
 * finds seven required children in a fixed order and wraps them with the root. Lookups run
 * IV_price, pv_price, recyclerView, rtvSubmit, titleView, tv_amount, tv_pay_price. The first one
 * missing ends the search with a NullPointerException naming it.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ItemView;
import com.example.base.view.PriceView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActAddOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemView IVPrice;

  @NonNull
  public final PriceView pvPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rtvSubmit;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayPrice;

  private ActAddOrderBinding(@NonNull LinearLayout rootView, @NonNull ItemView IVPrice,
      @NonNull PriceView pvPrice, @NonNull RecyclerView recyclerView, @NonNull TextView rtvSubmit,
      @NonNull TitleView titleView, @NonNull TextView tvAmount, @NonNull TextView tvPayPrice) {
    this.rootView = rootView;
    this.IVPrice = IVPrice;
    this.pvPrice = pvPrice;
    this.recyclerView = recyclerView;
    this.rtvSubmit = rtvSubmit;
    this.titleView = titleView;
    this.tvAmount = tvAmount;
    this.tvPayPrice = tvPayPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; nothing is attached, so placing the root is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so attachment happens through addView
    // below; passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.act_add_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActAddOrderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: break jumps past the return to the error path, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.IV_price;
      ItemView IVPrice = ViewBindings.findChildViewById(rootView, id);
      if (IVPrice == null) {
        break missingId;
      }

      id = R.id.pv_price;
      PriceView pvPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtvSubmit;
      TextView rtvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActAddOrderBinding((LinearLayout) rootView, IVPrice, pvPrice, recyclerView,
          rtvSubmit, titleView, tvAmount, tvPayPrice);
    }
    // Example: if tv_amount is absent, id equals R.id.tv_amount and the message ends with its
    // resource name, such as com.velvevia.agent:id/tv_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
