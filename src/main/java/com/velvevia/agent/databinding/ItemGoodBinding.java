/*
 * Wraps the item_good layout, whose root is a RoundLinearLayout, and exposes its image, name and
 * two stock text views. inflate inflates item_good and delegates to bind. bind resolves the four
 * children by ID in order and constructs the binding only when all are found; otherwise it throws,
 * naming the first missing ID.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGoodBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundedImageView ivGood;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvSurplusStocks;

  @NonNull
  public final TextView tvUsedStock;

  private ItemGoodBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundedImageView ivGood,
      @NonNull TextView tvGoodName, @NonNull TextView tvSurplusStocks, @NonNull TextView tvUsedStock) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.tvGoodName = tvGoodName;
    this.tvSurplusStocks = tvSurplusStocks;
    this.tvUsedStock = tvUsedStock;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which bind needs because it casts that root to RoundLinearLayout.
    View root = inflater.inflate(R.layout.item_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor, leaving id
    // set to the ID just searched.
    missingId: {
      id = R.id.iv_good;
      RoundedImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_surplus_stocks;
      TextView tvSurplusStocks = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusStocks == null) {
        break missingId;
      }

      id = R.id.tv_used_stock;
      TextView tvUsedStock = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedStock == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a RoundLinearLayout,
      // even when all four children were found.
      return new ItemGoodBinding((RoundLinearLayout) rootView, ivGood, tvGoodName,
          tvSurplusStocks, tvUsedStock);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
