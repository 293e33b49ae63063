/*
 * Holds typed references to the view_price layout: a LinearLayout root and five TextViews,
 * priceSymbol, priceYuan, tvDesc, tvDescFront and tvLine. inflate creates the layout and hands its
 * root to bind, which may also be called on a root inflated elsewhere. bind checks the five
 * children in order and throws at the first one missing. Only when all are present does it build
 * an instance, so every public field is non-null.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.R;

/**
 * @noinspection ALL
 */
public final class ViewPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceSymbol;

  @NonNull
  public final TextView priceYuan;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescFront;

  @NonNull
  public final TextView tvLine;

  /**
   * Private; only bind calls it, with all five TextViews already found.
   */
  private ViewPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView priceSymbol,
      @NonNull TextView priceYuan, @NonNull TextView tvDesc, @NonNull TextView tvDescFront,
      @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.priceSymbol = priceSymbol;
    this.priceYuan = priceYuan;
    this.tvDesc = tvDesc;
    this.tvDescFront = tvDescFront;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_price, parent, false);
    // addView runs on the parent here, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order is price_symbol, price_yuan, tv_desc, tv_desc_front, tv_line. Example: if
    // tv_desc is absent, the two price views are found, id holds R.id.tv_desc at the break, and
    // the last two are skipped.
    missingId: {
      id = R.id.price_symbol;
      TextView priceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (priceSymbol == null) {
        break missingId;
      }

      id = R.id.price_yuan;
      TextView priceYuan = ViewBindings.findChildViewById(rootView, id);
      if (priceYuan == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_front;
      TextView tvDescFront = ViewBindings.findChildViewById(rootView, id);
      if (tvDescFront == null) {
        break missingId;
      }

      id = R.id.tv_line;
      // tvLine is looked up as a TextView like the others, so the view with this ID must be a
      // TextView.
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewPriceBinding((LinearLayout) rootView, priceSymbol, priceYuan, tvDesc,
          tvDescFront, tvLine);
    }
    // Reports the first missing child by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
