/*
 * Binds the views of the dialog_specification2 layout, whose root is a LinearLayout. The inflate
 * overloads inflate the layout, optionally add it to a parent, and call bind. bind checks PV_price
 * first, then takes the root as conditionLayout, then finds the remaining seven children in a
 * fixed order. It builds the instance only when every lookup succeeds, and otherwise throws
 * NullPointerException for the first missing id.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.CountEditView;
import com.example.base.view.MaxHeightRecycleView;
import com.example.base.view.PriceView;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogSpecification2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PriceView PVPrice;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout conditionLayout;

  /**
   * A CountEditView, not the CountView used in DialogReturnGoodBinding, so code shared with that
   * binding cannot take this field as the same type.
   */
  @NonNull
  public final CountEditView countView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivGood;

  /**
   * Found under R.id.recyclerView and typed as MaxHeightRecycleView; the layout must declare that
   * class or a subclass for this id.
   */
  @NonNull
  public final MaxHeightRecycleView recyclerView;

  @NonNull
  public final TextView rtvSubmit;

  @NonNull
  public final TextView tvMinNumStr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSurplusStocks;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private DialogSpecification2Binding(@NonNull LinearLayout rootView, @NonNull PriceView PVPrice,
      @NonNull LinearLayout conditionLayout, @NonNull CountEditView countView,
      @NonNull ImageView ivClose, @NonNull RoundedImageView ivGood,
      @NonNull MaxHeightRecycleView recyclerView, @NonNull TextView rtvSubmit,
      @NonNull TextView tvMinNumStr, @NonNull TextView tvName, @NonNull TextView tvSurplusStocks) {
    this.rootView = rootView;
    this.PVPrice = PVPrice;
    this.conditionLayout = conditionLayout;
    this.countView = countView;
    this.ivClose = ivClose;
    this.ivGood = ivGood;
    this.recyclerView = recyclerView;
    this.rtvSubmit = rtvSubmit;
    this.tvMinNumStr = tvMinNumStr;
    this.tvName = tvName;
    this.tvSurplusStocks = tvSurplusStocks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecification2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done below, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_specification2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecification2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // PV_price is checked before the root cast, so a layout missing it fails with
      // NullPointerException even when its root is not a LinearLayout.
      id = R.id.PV_price;
      PriceView PVPrice = ViewBindings.findChildViewById(rootView, id);
      if (PVPrice == null) {
        break missingId;
      }

      // findChildViewById does not match the root view itself, so the root is cast here; the cast
      // throws ClassCastException for a non-LinearLayout root.
      LinearLayout conditionLayout = (LinearLayout) rootView;

      // Remaining lookups run in this order; the first null stops bind. If countView and tv_name
      // were both missing, countView is reported.
      id = R.id.countView;
      CountEditView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_good;
      RoundedImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxHeightRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtvSubmit;
      TextView rtvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_min_num_str;
      TextView tvMinNumStr = ViewBindings.findChildViewById(rootView, id);
      if (tvMinNumStr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_surplus_stocks;
      TextView tvSurplusStocks = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusStocks == null) {
        break missingId;
      }

      return new DialogSpecification2Binding((LinearLayout) rootView, PVPrice, conditionLayout,
          countView, ivClose, ivGood, recyclerView, rtvSubmit, tvMinNumStr, tvName,
          tvSurplusStocks);
    }
    // Turns the int id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
