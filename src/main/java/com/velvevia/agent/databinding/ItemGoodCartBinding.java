/*
 * Wraps the item_good_cart layout, whose root is a SwipeMenuLayout, and exposes the cart row's
 * count control, images, select icon, price, two status labels and text views. inflate inflates
 * the layout and passes the root to bind. bind checks eleven child IDs in order and casts the root
 * for the swipe layout field; the constructor runs only after every lookup succeeds. Any absent
 * child stops the sequence and raises a NullPointerException naming that ID.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.CountView;
import com.example.base.view.PriceView;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemGoodCartBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CountView countView;

  @NonNull
  public final RoundedImageView ivGood;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final PriceView pvPrice;

  @NonNull
  public final RoundTextView rtvCloudGoodStatus;

  @NonNull
  public final RoundTextView rtvGoodStatus;

  /**
   * Public so callers can reach the swipe container directly; rootView itself is private and
   * reachable only through getRoot.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDelelt;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMinNumStr;

  @NonNull
  public final TextView tvName;

  private ItemGoodCartBinding(@NonNull SwipeMenuLayout rootView, @NonNull CountView countView,
      @NonNull RoundedImageView ivGood, @NonNull ImageView ivSelect, @NonNull LinearLayout llBody,
      @NonNull PriceView pvPrice, @NonNull RoundTextView rtvCloudGoodStatus,
      @NonNull RoundTextView rtvGoodStatus, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvDelelt, @NonNull TextView tvDesc, @NonNull TextView tvMinNumStr,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.countView = countView;
    this.ivGood = ivGood;
    this.ivSelect = ivSelect;
    this.llBody = llBody;
    this.pvPrice = pvPrice;
    this.rtvCloudGoodStatus = rtvCloudGoodStatus;
    this.rtvGoodStatus = rtvGoodStatus;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDelelt = tvDelelt;
    this.tvDesc = tvDesc;
    this.tvMinNumStr = tvMinNumStr;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout parameters here; the view is added to it below only when
    // attachToParent is true, and inflate returns the layout root either way.
    View root = inflater.inflate(R.layout.item_good_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodCartBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress so the error path after the block can report it.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if several views are
      // missing only the earliest one in this list is reported.
      id = R.id.countView;
      CountView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.ivGood;
      RoundedImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llBody;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.pv_price;
      PriceView pvPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvPrice == null) {
        break missingId;
      }

      id = R.id.rtv_cloud_good_status;
      RoundTextView rtvCloudGoodStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvCloudGoodStatus == null) {
        break missingId;
      }

      id = R.id.rtv_good_status;
      RoundTextView rtvGoodStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvGoodStatus == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by child lookup; it sits between lookups but does
      // not change id, so a missing tv_delelt still reports tv_delelt.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_delelt;
      TextView tvDelelt = ViewBindings.findChildViewById(rootView, id);
      if (tvDelelt == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_min_num_str;
      TextView tvMinNumStr = ViewBindings.findChildViewById(rootView, id);
      if (tvMinNumStr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as swipeMenuLayout, so both fields
      // hold the same view.
      return new ItemGoodCartBinding((SwipeMenuLayout) rootView, countView, ivGood, ivSelect,
          llBody, pvPrice, rtvCloudGoodStatus, rtvGoodStatus, swipeMenuLayout, tvDelelt, tvDesc,
          tvMinNumStr, tvName);
    }
    // After a break, id still holds the failed lookup; for example, if rtv_good_status is absent,
    // the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
