/*
 * Binds R.layout.item_gift to typed fields. Its RoundLinearLayout root holds two PriceViews, a
 * RoundedImageView, an ImageView, two LinearLayouts and four TextViews. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks the ten children up one by one and
 * stops at the first absent view, throwing NullPointerException with its resource name. Only a
 * complete set reaches the private constructor, so every public field of a returned instance is
 * non-null.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.PriceView;
import com.flyco.roundview.RoundLinearLayout;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGiftBinding implements ViewBinding {
  private final RoundLinearLayout rootView;

  /**
   * Bound to the view with ID PV_all_price. The field keeps that ID's capital letters, unlike
   * pvPrice.
   */
  public final PriceView PVAllPrice;

  public final RoundedImageView ivGood;

  public final ImageView ivSelect;

  public final LinearLayout ll3;

  public final LinearLayout llSelect;

  public final PriceView pvPrice;

  public final TextView tvAmount;

  public final TextView tvGiftName;

  public final TextView tvGoodName;

  public final TextView tvSpe;

  private ItemGiftBinding(RoundLinearLayout rootView, PriceView PVAllPrice,
      RoundedImageView ivGood, ImageView ivSelect, LinearLayout ll3, LinearLayout llSelect,
      PriceView pvPrice, TextView tvAmount, TextView tvGiftName, TextView tvGoodName,
      TextView tvSpe) {
    this.rootView = rootView;
    this.PVAllPrice = PVAllPrice;
    this.ivGood = ivGood;
    this.ivSelect = ivSelect;
    this.ll3 = ll3;
    this.llSelect = llSelect;
    this.pvPrice = pvPrice;
    this.tvAmount = tvAmount;
    this.tvGiftName = tvGiftName;
    this.tvGoodName = tvGoodName;
    this.tvSpe = tvSpe;
  }

  @Override
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false).
   */
  public static ItemGiftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from parent when one is given, but the inflater never attaches. addView
    // below does so only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGiftBinding bind(View rootView) {
    int id;
    // The ten lookups run in declaration order, with id set before each, so the break leaves id at
    // the first missing view. For example, if iv_select is absent, ll3 through tv_spe are never
    // searched.
    missingId: {
      id = R.id.PV_all_price;
      PriceView PVAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (PVAllPrice == null) {
        break missingId;
      }

      id = R.id.iv_good;
      RoundedImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.pv_price;
      PriceView pvPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvPrice == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_spe;
      TextView tvSpe = ViewBindings.findChildViewById(rootView, id);
      if (tvSpe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of item_gift is not a RoundLinearLayout.
      return new ItemGiftBinding((RoundLinearLayout) rootView, PVAllPrice, ivGood, ivSelect, ll3,
          llSelect, pvPrice, tvAmount, tvGiftName, tvGoodName, tvSpe);
    }
    // Converts the numeric ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
