/*
 * Binds the act_order_detail layout to typed references. The inflate overloads create the tree and
 * hand its root to bind. bind looks up thirteen child views one at a time, throws at the first
 * absent id, and otherwise builds a binding whose final fields never change. The root is a
 * LinearLayout, and so is one child, llBottom; these are two different views.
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
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;

public final class ActOrderDetailBinding implements ViewBinding {
  /**
   * This is the outer LinearLayout passed to bind, returned as is by getRoot. It is never the same
   * object as llBottom.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.IV_price. The field keeps the id's capital letters as they stand.
   */
  @NonNull
  public final ItemView IVPrice;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PriceView pvActualPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView rtvCancelOrder;

  @NonNull
  public final RoundTextView rtvCopy;

  @NonNull
  public final RoundTextView rtvDeleteOrder;

  @NonNull
  public final RoundTextView rtvToPay;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayType;

  /**
   * The constructor is private, so only bind creates instances, and it does so after every lookup
   * succeeded. The fourteen fields are assigned once each.
   */
  private ActOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ItemView IVPrice,
      @NonNull LinearLayout llBottom, @NonNull PriceView pvActualPrice,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView rtvCancelOrder,
      @NonNull RoundTextView rtvCopy, @NonNull RoundTextView rtvDeleteOrder,
      @NonNull RoundTextView rtvToPay, @NonNull TitleView titleView,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.IVPrice = IVPrice;
    this.llBottom = llBottom;
    this.pvActualPrice = pvActualPrice;
    this.recyclerView = recyclerView;
    this.rtvCancelOrder = rtvCancelOrder;
    this.rtvCopy = rtvCopy;
    this.rtvDeleteOrder = rtvDeleteOrder;
    this.rtvToPay = rtvToPay;
    this.titleView = titleView;
    this.tvCompleteTime = tvCompleteTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout params from the root's XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params. Passing false keeps
    // the inflater from attaching, so the call returns the layout's own root.
    View root = inflater.inflate(R.layout.act_order_detail, parent, false);
    // If this is true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // A break from anywhere inside this block skips the return and leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.IV_price;
      // This is a generic lookup. A view of the wrong class under this id throws
      // ClassCastException here rather than taking the break.
      ItemView IVPrice = ViewBindings.findChildViewById(rootView, id);
      if (IVPrice == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // Because the search starts at the root's children, the root LinearLayout itself can never
      // satisfy this lookup. Only a nested view carrying ll_bottom can.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.pv_actual_price;
      PriceView pvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvActualPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtv_cancel_order;
      RoundTextView rtvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (rtvCancelOrder == null) {
        break missingId;
      }

      id = R.id.rtv_copy;
      RoundTextView rtvCopy = ViewBindings.findChildViewById(rootView, id);
      if (rtvCopy == null) {
        break missingId;
      }

      id = R.id.rtv_delete_order;
      // Example: if rtv_delete_order is absent, id is R.id.rtv_delete_order when the break fires.
      // rtv_to_pay and the later views are never looked up.
      RoundTextView rtvDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (rtvDeleteOrder == null) {
        break missingId;
      }

      id = R.id.rtv_to_pay;
      RoundTextView rtvToPay = ViewBindings.findChildViewById(rootView, id);
      if (rtvToPay == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views. The cast requires the layout's
      // root element to be a LinearLayout.
      return new ActOrderDetailBinding((LinearLayout) rootView, IVPrice, llBottom, pvActualPrice,
          recyclerView, rtvCancelOrder, rtvCopy, rtvDeleteOrder, rtvToPay, titleView,
          tvCompleteTime, tvOrderNo, tvOrderTime, tvPayType);
    }
    // Only a break reaches this line. getResourceName renders id as text such as
    // package:id/tv_pay_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
