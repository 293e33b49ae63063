/*
 * Binds the act_cloud_order_detail layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up twenty children by id in the order they are declared
 * and hands them, with the root, to the private constructor. Every field is final and set once, so
 * code using an instance can read any view without null checks. If any lookup returns null, bind
 * throws a NullPointerException naming the first missing id, and no binding is created. A root
 * that is not a LinearLayout fails on the cast at construction.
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
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;

public final class ActCloudOrderDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PriceView pvActualPrice;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to id rll_logistics. Like every field here, it receives the lookup's generic result with
   * an implicit cast, so a view of another class under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout rllLogistics;

  /**
   * Declared as RoundLinearLayout and bound to id rrl_address, so the layout must use that class
   * under this id or bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout rrlAddress;

  @NonNull
  public final RoundTextView rtvCopy;

  @NonNull
  public final RoundTextView rtvDelayReceive;

  @NonNull
  public final RoundTextView rtvLogistcs;

  @NonNull
  public final RoundTextView rtvSureReceive;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAcceptStation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvLogisticsStr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind. The argument order must match the order bind passes
   * them, since several neighbouring parameters share a type and a swap would still compile.
   */
  private ActCloudOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull PriceView pvActualPrice,
      @NonNull RecyclerView recyclerView, @NonNull RoundLinearLayout rllLogistics,
      @NonNull RoundLinearLayout rrlAddress, @NonNull RoundTextView rtvCopy,
      @NonNull RoundTextView rtvDelayReceive, @NonNull RoundTextView rtvLogistcs,
      @NonNull RoundTextView rtvSureReceive, @NonNull TitleView titleView,
      @NonNull TextView tvAcceptStation, @NonNull TextView tvAddress,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvLogisticsStr, @NonNull TextView tvName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime, @NonNull TextView tvPhone,
      @NonNull TextView tvSendTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.pvActualPrice = pvActualPrice;
    this.recyclerView = recyclerView;
    this.rllLogistics = rllLogistics;
    this.rrlAddress = rrlAddress;
    this.rtvCopy = rtvCopy;
    this.rtvDelayReceive = rtvDelayReceive;
    this.rtvLogistcs = rtvLogistcs;
    this.rtvSureReceive = rtvSureReceive;
    this.titleView = titleView;
    this.tvAcceptStation = tvAcceptStation;
    this.tvAddress = tvAddress;
    this.tvCompleteTime = tvCompleteTime;
    this.tvLogisticsStr = tvLogisticsStr;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPhone = tvPhone;
    this.tvSendTime = tvSendTime;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout because bind casts it before
   * construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCloudOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone variant: no parent to derive layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCloudOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always receives the inflated root itself.
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.act_cloud_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCloudOrderDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each null lookup breaks out of this block, skipping the return and falling through to the
    // throw. Because the checks run top to bottom, a layout missing both tv_name and tv_time
    // reports only tv_name.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.pv_actual_price;
      PriceView pvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvActualPrice == null) {
        break missingId;
      }

      // This id is camelCase while most others here are snake_case; R.id names must match the
      // layout exactly, and a mismatch shows up as this lookup failing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rll_logistics;
      RoundLinearLayout rllLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rllLogistics == null) {
        break missingId;
      }

      id = R.id.rrl_address;
      RoundLinearLayout rrlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rrlAddress == null) {
        break missingId;
      }

      id = R.id.rtv_copy;
      RoundTextView rtvCopy = ViewBindings.findChildViewById(rootView, id);
      if (rtvCopy == null) {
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

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_accept_station;
      TextView tvAcceptStation = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptStation == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_logistics_str;
      TextView tvLogisticsStr = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsStr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The root is cast to LinearLayout only here,
      // after every child was found.
      return new ActCloudOrderDetailBinding((LinearLayout) rootView, llBottom, pvActualPrice,
          recyclerView, rllLogistics, rrlAddress, rtvCopy, rtvDelayReceive, rtvLogistcs,
          rtvSureReceive, titleView, tvAcceptStation, tvAddress, tvCompleteTime, tvLogisticsStr,
          tvName, tvOrderNo, tvOrderTime, tvPhone, tvSendTime, tvTime);
    }
    // getResourceName maps the numeric id back to its full name; for example, a missing ll_bottom
    // gives a name ending in id/ll_bottom, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
