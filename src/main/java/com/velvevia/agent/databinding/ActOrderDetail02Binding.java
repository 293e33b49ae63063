/*
 * Binds the act_order_detail_02 layout to typed references. The two inflate overloads create the
 * tree and pass its root to bind. bind resolves eleven child views in a fixed order, stops at the
 * first one it cannot find, and otherwise builds a binding whose final fields stay fixed for its
 * lifetime. Callers read the children through the public fields and the root through getRoot.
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

import com.example.base.view.PriceView;
import com.example.base.view.TitleView;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;

public final class ActOrderDetail02Binding implements ViewBinding {
  /**
   * Stored exactly as bind received it after the cast. getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PriceView pvActualPrice;

  @NonNull
  public final PriceView pvRefundPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView rtvCopy;

  @NonNull
  public final RoundTextView rtvCopy2;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvRefundNo;

  @NonNull
  public final TextView tvRefundType;

  /**
   * The constructor is private, so every instance comes from bind, after each argument has been
   * found non-null. Each field is assigned once here.
   */
  private ActOrderDetail02Binding(@NonNull LinearLayout rootView,
      @NonNull PriceView pvActualPrice, @NonNull PriceView pvRefundPrice,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView rtvCopy,
      @NonNull RoundTextView rtvCopy2, @NonNull TitleView titleView, @NonNull TextView tvApplyTime,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvOrderNo, @NonNull TextView tvRefundNo,
      @NonNull TextView tvRefundType) {
    this.rootView = rootView;
    this.pvActualPrice = pvActualPrice;
    this.pvRefundPrice = pvRefundPrice;
    this.recyclerView = recyclerView;
    this.rtvCopy = rtvCopy;
    this.rtvCopy2 = rtvCopy2;
    this.titleView = titleView;
    this.tvApplyTime = tvApplyTime;
    this.tvCompleteTime = tvCompleteTime;
    this.tvOrderNo = tvOrderNo;
    this.tvRefundNo = tvRefundNo;
    this.tvRefundType = tvRefundType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderDetail02Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The root's layout params from the XML therefore stay
    // unresolved until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderDetail02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested, so the root is returned
    // rather than the parent. The attach happens below instead.
    View root = inflater.inflate(R.layout.act_order_detail_02, parent, false);
    // The attach branch calls addView on parent, so parent may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderDetail02Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Example: pv_actual_price is found but pv_refund_price is absent. Then id equals
    // R.id.pv_refund_price at the break, the message names that id, and the later lookups never
    // run.
    missingId: {
      id = R.id.pv_actual_price;
      // The lookup searches below the root, never the root itself. A view of another class under
      // this id throws ClassCastException at this typed assignment.
      PriceView pvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvActualPrice == null) {
        break missingId;
      }

      id = R.id.pv_refund_price;
      PriceView pvRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvRefundPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtv_copy;
      RoundTextView rtvCopy = ViewBindings.findChildViewById(rootView, id);
      if (rtvCopy == null) {
        break missingId;
      }

      id = R.id.rtv_copy2;
      // rtv_copy2 is a separate id from rtv_copy, so the two copy buttons must both exist and are
      // checked independently.
      RoundTextView rtvCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (rtvCopy2 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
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

      id = R.id.tv_refund_no;
      TextView tvRefundNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNo == null) {
        break missingId;
      }

      id = R.id.tv_refund_type;
      TextView tvRefundType = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundType == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActOrderDetail02Binding((LinearLayout) rootView, pvActualPrice, pvRefundPrice,
          recyclerView, rtvCopy, rtvCopy2, titleView, tvApplyTime, tvCompleteTime, tvOrderNo,
          tvRefundNo, tvRefundType);
    }
    // This runs only after a break, with id still set to the failed lookup. The name comes back in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
