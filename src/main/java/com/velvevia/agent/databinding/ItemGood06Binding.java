/*
 * Inflates layout item_good_06, or binds a view made from it, and keeps its RelativeLayout root
 * and five child views found by id. Instances are created only by bind, reached directly or
 * through either inflate overload. bind resolves the five ids in a fixed order and throws on the
 * first absent one, so every field of a built binding is set.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.PriceView;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGood06Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivGood;

  @NonNull
  public final PriceView pvPrice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvSpe;

  /**
   * Called only from bind, after all five lookups returned views.
   */
  private ItemGood06Binding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivGood,
      @NonNull PriceView pvPrice, @NonNull TextView tvAmount, @NonNull TextView tvGoodName,
      @NonNull TextView tvSpe) {
    this.rootView = rootView;
    this.ivGood = ivGood;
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
  public static ItemGood06Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGood06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent, if given, only shapes the layout params, and
    // attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.item_good_06, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGood06Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks iv_good, pv_price, tv_amount, tv_good_name and tv_spe in that order; id holds
    // whichever one was being searched when a break happens.
    missingId: {
      id = R.id.iv_good;
      RoundedImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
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

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemGood06Binding((RelativeLayout) rootView, ivGood, pvPrice, tvAmount, tvGoodName,
          tvSpe);
    }
    // For example, if only tv_spe is absent, the first four lookups succeed, the last break leaves
    // id as R.id.tv_spe, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
