/*
 * Inflates layout item_good_07, or binds a view made from it, and keeps its LinearLayout root and
 * seven view references. Six come from id lookups under the root; llBody is the root view itself,
 * not a lookup. Both inflate overloads go through bind, which throws on the first absent id, so no
 * field of a built binding is null.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.PriceView;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGood07Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivGood;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final PriceView pvPrice;

  @NonNull
  public final RoundTextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpe;

  @NonNull
  public final View viewLine;

  /**
   * rootView and llBody receive the same object from bind, so both refer to one LinearLayout.
   */
  private ItemGood07Binding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivGood,
      @NonNull LinearLayout llBody, @NonNull PriceView pvPrice, @NonNull RoundTextView tvAmount,
      @NonNull TextView tvName, @NonNull TextView tvSpe, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.llBody = llBody;
    this.pvPrice = pvPrice;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvSpe = tvSpe;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGood07Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGood07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below, on request.
    View root = inflater.inflate(R.layout.item_good_07, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGood07Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This layout's image id is spelled ivGood, unlike iv_good in the other item layouts, so
      // renaming either side breaks this lookup.
      id = R.id.ivGood;
      RoundedImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      // llBody is the root cast, not a child search, so it needs no null check; a root that is not
      // a LinearLayout fails here with ClassCastException before any other child is checked.
      LinearLayout llBody = (LinearLayout) rootView;

      id = R.id.pv_price;
      PriceView pvPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvPrice == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      // tv_amount must be a RoundTextView here, or the assignment throws ClassCastException.
      RoundTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_spe;
      TextView tvSpe = ViewBindings.findChildViewById(rootView, id);
      if (tvSpe == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as plain View, so any view type with this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemGood07Binding((LinearLayout) rootView, ivGood, llBody, pvPrice, tvAmount,
          tvName, tvSpe, viewLine);
    }
    // For example, with view_line absent, id is R.id.view_line after the last break and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
