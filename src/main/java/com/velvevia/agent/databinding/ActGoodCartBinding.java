/*
 * Binds the act_good_cart layout to typed fields for a cart screen. The fields include a list with
 * an empty-state view, select-all and delete controls, a pay bar with its total, two amount texts
 * for separate areas, and a manage label, all under a LinearLayout root. inflate loads the layout
 * and passes the root to bind. bind finds all seventeen children by id in declaration order, then
 * builds the holder through the private constructor. The first id it cannot find ends binding with
 * an exception naming that resource. No field aliases the root here; getRoot() alone returns it.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.EmptyView;
import com.example.base.view.TitleView;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;

public final class ActGoodCartBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPayPrice;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCloud;

  @NonNull
  public final RelativeLayout rlMall;

  @NonNull
  public final RoundTextView rtvDelete;

  @NonNull
  public final RoundTextView rtvPay;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCloudAmount;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvShopmallAmount;

  /**
   * Reached only from bind once all seventeen lookups succeed. The arguments follow the field
   * order, so a new view must be added in the same position here, in the fields and in the call in
   * bind.
   */
  private ActGoodCartBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ImageView ivAllSelect, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPayPrice, @NonNull LinearLayout llSelect,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlCloud,
      @NonNull RelativeLayout rlMall, @NonNull RoundTextView rtvDelete,
      @NonNull RoundTextView rtvPay, @NonNull TitleView titleView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCloudAmount, @NonNull TextView tvManager,
      @NonNull TextView tvPayPrice, @NonNull TextView tvShopmallAmount) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivAllSelect = ivAllSelect;
    this.llBottom = llBottom;
    this.llPayPrice = llPayPrice;
    this.llSelect = llSelect;
    this.recyclerView = recyclerView;
    this.rlCloud = rlCloud;
    this.rlMall = rlMall;
    this.rtvDelete = rtvDelete;
    this.rtvPay = rtvPay;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCloudAmount = tvCloudAmount;
    this.tvManager = tvManager;
    this.tvPayPrice = tvPayPrice;
    this.tvShopmallAmount = tvShopmallAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoodCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. Attachment, if
    // requested, is done on the next line.
    View root = inflater.inflate(R.layout.act_good_cart, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must also supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is stored before its lookup, so a break leaves that id in place for the message.
    // Lookups run in field order, and if several views are missing, only the first one reached is
    // reported.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_all_select;
      ImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      // This screen's bottom bar id is llBottom, while the gift goods screen uses ll_bottom. The
      // lookup must use the exact id from this layout.
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_pay_price;
      LinearLayout llPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPayPrice == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_cloud;
      RelativeLayout rlCloud = ViewBindings.findChildViewById(rootView, id);
      if (rlCloud == null) {
        break missingId;
      }

      id = R.id.rl_mall;
      RelativeLayout rlMall = ViewBindings.findChildViewById(rootView, id);
      if (rlMall == null) {
        break missingId;
      }

      id = R.id.rtv_delete;
      RoundTextView rtvDelete = ViewBindings.findChildViewById(rootView, id);
      if (rtvDelete == null) {
        break missingId;
      }

      id = R.id.rtv_pay;
      RoundTextView rtvPay = ViewBindings.findChildViewById(rootView, id);
      if (rtvPay == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Here the first label's id is tv1, not the tv_1 used in the gift goods layout, so the two
      // bindings cannot share ids.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cloud_amount;
      TextView tvCloudAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudAmount == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_shopmall_amount;
      TextView tvShopmallAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopmallAmount == null) {
        break missingId;
      }

      // Built only after every child lookup returns a view, so all seventeen public fields are
      // non-null when the holder is returned.
      return new ActGoodCartBinding((LinearLayout) rootView, emptyView, ivAllSelect, llBottom,
          llPayPrice, llSelect, recyclerView, rlCloud, rlMall, rtvDelete, rtvPay, titleView, tv1,
          tv2, tvCloudAmount, tvManager, tvPayPrice, tvShopmallAmount);
    }
    // For example, if the pay button is missing, the message reads "Missing required view with ID:
    // com.velvevia.agent:id/rtv_pay".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here exposes a layout that lacks a required view as soon as it is bound, instead of
    // at a later use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
