/*
 * Binds R.layout.item_cloud_order to typed fields. Its RoundLinearLayout root contains a bottom
 * LinearLayout, a nested RecyclerView, three RoundTextViews and two TextViews. The inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the seven children in a
 * fixed order and stops at the first missing one with a NullPointerException that names it. When
 * all are found, it passes them to the private constructor, and getRoot returns the cast root.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;

public final class ItemCloudOrderBinding implements ViewBinding {
  private final RoundLinearLayout rootView;

  public final LinearLayout llBottom;

  /**
   * RecyclerView nested inside this layout. The binding only locates it; any adapter or layout
   * manager must be set by callers.
   */
  public final RecyclerView recyclerView;

  public final RoundTextView rtvDelayReceive;

  public final RoundTextView rtvLogistcs;

  public final RoundTextView rtvSureReceive;

  public final TextView tvOrderStatus;

  public final TextView tvTime;

  private ItemCloudOrderBinding(RoundLinearLayout rootView, LinearLayout llBottom,
      RecyclerView recyclerView, RoundTextView rtvDelayReceive, RoundTextView rtvLogistcs,
      RoundTextView rtvSureReceive, TextView tvOrderStatus, TextView tvTime) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rtvDelayReceive = rtvDelayReceive;
    this.rtvLogistcs = rtvLogistcs;
    this.rtvSureReceive = rtvSureReceive;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTime = tvTime;
  }

  @Override
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  public static ItemCloudOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCloudOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for its layout params but not attached by the inflater. addView
    // below does that when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cloud_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCloudOrderBinding bind(View rootView) {
    int id;
    // All seven lookups share one id variable. The first null result breaks out with id left at
    // that view's ID, so the later IDs are not looked up.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtv_delay_receive;
      RoundTextView rtvDelayReceive = ViewBindings.findChildViewById(rootView, id);
      if (rtvDelayReceive == null) {
        break missingId;
      }

      id = R.id.rtv_logistcs;
      RoundTextView rtvLogistcs = ViewBindings.findChildViewById(rootView, id);
      if (rtvLogistcs == null) {
        break missingId;
      }

      id = R.id.rtv_sure_receive;
      RoundTextView rtvSureReceive = ViewBindings.findChildViewById(rootView, id);
      if (rtvSureReceive == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RoundLinearLayout.
      return new ItemCloudOrderBinding((RoundLinearLayout) rootView, llBottom, recyclerView,
          rtvDelayReceive, rtvLogistcs, rtvSureReceive, tvOrderStatus, tvTime);
    }
    // getResourceName maps the saved ID to a name such as package:id/rtv_logistcs for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
