/*
 * Inflates or wraps the item_good_2 layout and holds typed references to its image, price, amount,
 * name, spec text and divider views. Callers either call inflate, which inflates the layout and
 * hands the new root to bind, or call bind directly on a view that already holds that layout. bind
 * looks up each required child by ID in a fixed order and throws on the first one absent, so a
 * returned instance has every field non-null.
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
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGood2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivGood;

  /**
   * Same object as the root view: bind assigns it by casting the root rather than by searching
   * children.
   */
  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final PriceView pvPrice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpe;

  @NonNull
  public final View viewLine;

  private ItemGood2Binding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivGood,
      @NonNull LinearLayout llBody, @NonNull PriceView pvPrice, @NonNull TextView tvAmount,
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
  public static ItemGood2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGood2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself; parent, when given, only
    // supplies layout parameters, and attachment happens below only when asked.
    View root = inflater.inflate(R.layout.item_good_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGood2Binding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.ivGood;
      RoundedImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      // The root itself plays this role, so a cast is used instead of a child lookup; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout llBody = (LinearLayout) rootView;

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
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemGood2Binding((LinearLayout) rootView, ivGood, llBody, pvPrice, tvAmount,
          tvName, tvSpe, viewLine);
    }
    // Reached only through a break; for example, if tv_spe is absent, the earlier lookups
    // succeeded, id is still R.id.tv_spe, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
