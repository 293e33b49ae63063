/*
 * Inflates layout item_good_04, or binds a view made from it, and keeps its RelativeLayout root
 * and six child views as public final fields. Every route to an instance goes through bind, which
 * resolves the six ids one after another and throws on the first one that is absent. The fields
 * are set once in the private constructor and never change.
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

public final class ItemGood04Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivGood;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final PriceView pvPrice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvSpe;

  /**
   * Only bind calls this, and only with six views it has already checked for null.
   */
  private ItemGood04Binding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivGood,
      @NonNull LinearLayout ll3, @NonNull PriceView pvPrice, @NonNull TextView tvAmount,
      @NonNull TextView tvGoodName, @NonNull TextView tvSpe) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.ll3 = ll3;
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
  public static ItemGood04Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGood04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.item_good_04, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGood04Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the id being searched, so a break carries the missing id
    // out of the block.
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
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id that is not a PriceView fails with ClassCastException here, not with the missing-view
      // message.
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

      return new ItemGood04Binding((RelativeLayout) rootView, ivGood, ll3, pvPrice, tvAmount,
          tvGoodName, tvSpe);
    }
    // For example, if tv_amount is absent, the loop of checks stops there, id equals
    // R.id.tv_amount, and tv_good_name and tv_spe are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
