/*
 * Inflates layout item_good_03, or binds a view made from it, and keeps a RelativeLayout root plus
 * seven child views found by id. Both inflate overloads pass their result to bind, so every caller
 * ends up with references that bind has checked. The lookups run in a fixed order and the first
 * failure stops construction with an exception, so an instance never holds a null field.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.PriceView;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGood03Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivGood;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final PriceView pvPrice;

  @NonNull
  public final TextView tv1ReturnNum;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvSpe;

  /**
   * Reached only from bind, once all seven lookups have succeeded.
   */
  private ItemGood03Binding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivGood,
      @NonNull LinearLayout ll3, @NonNull PriceView pvPrice, @NonNull TextView tv1ReturnNum,
      @NonNull TextView tvAmount, @NonNull TextView tvGoodName, @NonNull TextView tvSpe) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.ll3 = ll3;
    this.pvPrice = pvPrice;
    this.tv1ReturnNum = tv1ReturnNum;
    this.tvAmount = tvAmount;
    this.tvGoodName = tvGoodName;
    this.tvSpe = tvSpe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGood03Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the view has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGood03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is still used to size the view's
    // layout params when it is not null.
    View root = inflater.inflate(R.layout.item_good_03, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGood03Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order iv_good, ll3, pv_price, tv1_return_num, tv_amount, tv_good_name,
    // tv_spe. When several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.iv_good;
      RoundedImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.pv_price;
      PriceView pvPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvPrice == null) {
        break missingId;
      }

      id = R.id.tv1_return_num;
      TextView tv1ReturnNum = ViewBindings.findChildViewById(rootView, id);
      if (tv1ReturnNum == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      // Casting the root means a layout whose top view is not a RelativeLayout fails here with
      // ClassCastException, after all children were found.
      return new ItemGood03Binding((RelativeLayout) rootView, ivGood, ll3, pvPrice, tv1ReturnNum,
          tvAmount, tvGoodName, tvSpe);
    }
    // The id left over from the failed lookup is turned into its full resource name for the
    // message, e.g. when ll3 is absent, the name of R.id.ll3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
