/*
 * Inflates layout item_good_01, or wraps a view already inflated from it, and keeps typed
 * references to its ConstraintLayout root and four child views found by id. Both inflate overloads
 * end in bind, which looks up every child before building the object. A binding therefore exists
 * only when all four views were found, and callers read the final fields directly.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.PriceView;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGood01Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PriceView PVPrice;

  @NonNull
  public final RoundedImageView ivGood;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvOriginPrice;

  /**
   * Private, so bind is the only way to create an instance and the four fields are never null.
   */
  private ItemGood01Binding(@NonNull ConstraintLayout rootView, @NonNull PriceView PVPrice,
      @NonNull RoundedImageView ivGood, @NonNull TextView tvGoodName,
      @NonNull TextView tvOriginPrice) {
    this.rootView = rootView;
    this.PVPrice = PVPrice;
    this.ivGood = ivGood;
    this.tvGoodName = tvGoodName;
    this.tvOriginPrice = tvOriginPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGood01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGood01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater take layout params from the parent
    // without attaching the view; attaching happens only below, on request.
    View root = inflater.inflate(R.layout.item_good_01, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGood01Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves the id of the first
    // view that was not found.
    missingId: {
      id = R.id.PV_price;
      PriceView PVPrice = ViewBindings.findChildViewById(rootView, id);
      if (PVPrice == null) {
        break missingId;
      }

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

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      return new ItemGood01Binding((ConstraintLayout) rootView, PVPrice, ivGood, tvGoodName,
          tvOriginPrice);
    }
    // For example, if PV_price and iv_good are found but tv_good_name is not, id still holds
    // R.id.tv_good_name and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
