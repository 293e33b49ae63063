/*
 * Inflates layout item_good_05, or binds a view made from it, and keeps its RelativeLayout root
 * plus eight child views, two of them RoundTextView. Both inflate overloads delegate to bind,
 * which resolves each id in order and builds the object only when all eight were found. Otherwise
 * it throws, naming the first absent id, so fields read by callers are never null.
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
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGood05Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivGood;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final PriceView pvPrice;

  @NonNull
  public final RoundTextView rtvGift;

  @NonNull
  public final RoundTextView rtvReturnGood;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvSpe;

  /**
   * Private; bind supplies all eight views after confirming none is null.
   */
  private ItemGood05Binding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivGood,
      @NonNull LinearLayout llName, @NonNull PriceView pvPrice, @NonNull RoundTextView rtvGift,
      @NonNull RoundTextView rtvReturnGood, @NonNull TextView tvAmount,
      @NonNull TextView tvGoodName, @NonNull TextView tvSpe) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.llName = llName;
    this.pvPrice = pvPrice;
    this.rtvGift = rtvGift;
    this.rtvReturnGood = rtvReturnGood;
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
  public static ItemGood05Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGood05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attachToRoot
    // stays false. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_good_05, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGood05Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv_good, ll_name, pv_price, rtv_gift, rtv_return_good, tv_amount,
    // tv_good_name, tv_spe. A break leaves id set to the first one not found.
    missingId: {
      id = R.id.iv_good;
      RoundedImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.pv_price;
      PriceView pvPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvPrice == null) {
        break missingId;
      }

      id = R.id.rtv_gift;
      // The result is typed by this variable, so a view with this id must be a RoundTextView or
      // the assignment throws ClassCastException; the same holds for rtv_return_good below.
      RoundTextView rtvGift = ViewBindings.findChildViewById(rootView, id);
      if (rtvGift == null) {
        break missingId;
      }

      id = R.id.rtv_return_good;
      RoundTextView rtvReturnGood = ViewBindings.findChildViewById(rootView, id);
      if (rtvReturnGood == null) {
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

      // The root must be a RelativeLayout, or this cast throws after all children were resolved.
      return new ItemGood05Binding((RelativeLayout) rootView, ivGood, llName, pvPrice, rtvGift,
          rtvReturnGood, tvAmount, tvGoodName, tvSpe);
    }
    // If, say, rtv_gift and tv_spe are both absent, only rtv_gift is reported, because its check
    // comes first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
