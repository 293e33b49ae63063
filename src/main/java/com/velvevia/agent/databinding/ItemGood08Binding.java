/*
 * Inflates layout item_good_08, or binds a view made from it, and keeps its RelativeLayout root
 * plus six child views as final fields. Each inflate overload hands its view to bind, the only
 * caller of the private constructor. bind resolves the ids one by one and throws on the first
 * absent one, so callers can use every field without null checks.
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

public final class ItemGood08Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivGood;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final PriceView pvPrice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvSpe;

  /**
   * Receives only views that bind has already found, all six of them.
   */
  private ItemGood08Binding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivGood,
      @NonNull LinearLayout llName, @NonNull PriceView pvPrice, @NonNull TextView tvAmount,
      @NonNull TextView tvGoodName, @NonNull TextView tvSpe) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.llName = llName;
    this.pvPrice = pvPrice;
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
  public static ItemGood08Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGood08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still decides the
    // layout params.
    View root = inflater.inflate(R.layout.item_good_08, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGood08Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv_good, ll_name, pv_price, tv_amount, tv_good_name, tv_spe. When a break
    // happens, id holds the id that was not found.
    missingId: {
      id = R.id.iv_good;
      RoundedImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.ll_name;
      // A view with this id that is not a LinearLayout makes this assignment throw
      // ClassCastException rather than reach the missing-view message.
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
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

      // The root must be a RelativeLayout, or this cast throws.
      return new ItemGood08Binding((RelativeLayout) rootView, ivGood, llName, pvPrice, tvAmount,
          tvGoodName, tvSpe);
    }
    // If ll_name is absent, the block ends at its check with id set to R.id.ll_name, and the later
    // four ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
