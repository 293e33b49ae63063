/*
 * Binds the views of the dialog_specification layout, whose root is a LinearLayout. inflate builds
 * the view tree and bind fills the typed fields. bind looks up two price views, a count editor,
 * images, a list and text views in a fixed order. The instance is created only when all are found;
 * otherwise the first missing id is reported in a NullPointerException.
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

public final class DialogSpecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.PV_price; pvTotalPrice is a separate PriceView under pv_total_price, so the
   * two fields never share a view.
   */
  @NonNull
  public final PriceView PVPrice;

  /**
   * Set by casting the root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout conditionLayout;

  /**
   * Typed as CountEditView, so the view under R.id.countView in this layout must be that class or
   * a subclass.
   */
  @NonNull
  public final CountEditView countView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivGood;

  @NonNull
  public final PriceView pvTotalPrice;

  @NonNull
  public final MaxHeightRecycleView recyclerView;

  @NonNull
  public final TextView rtvSubmit;

  @NonNull
  public final TextView tvMinNumStr;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after confirming that each view exists, so no public field is ever null.
   */
  private DialogSpecificationBinding(@NonNull LinearLayout rootView, @NonNull PriceView PVPrice,
      @NonNull LinearLayout conditionLayout, @NonNull CountEditView countView,
      @NonNull ImageView ivClose, @NonNull RoundedImageView ivGood,
      @NonNull PriceView pvTotalPrice, @NonNull MaxHeightRecycleView recyclerView,
      @NonNull TextView rtvSubmit, @NonNull TextView tvMinNumStr, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.PVPrice = PVPrice;
    this.conditionLayout = conditionLayout;
    this.countView = countView;
    this.ivClose = ivClose;
    this.ivGood = ivGood;
    this.pvTotalPrice = pvTotalPrice;
    this.recyclerView = recyclerView;
    this.rtvSubmit = rtvSubmit;
    this.tvMinNumStr = tvMinNumStr;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params. Attaching is done
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked before the root cast: a missing PV_price is reported even if the root has the
      // wrong type.
      id = R.id.PV_price;
      PriceView PVPrice = ViewBindings.findChildViewById(rootView, id);
      if (PVPrice == null) {
        break missingId;
      }

      // Child lookups never return the root, so it is cast directly; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout conditionLayout = (LinearLayout) rootView;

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

      // Lookups go in this order and end at the first null. With pv_total_price and tv_name both
      // absent, pv_total_price is reported.
      id = R.id.pv_total_price;
      PriceView pvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvTotalPrice == null) {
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

      return new DialogSpecificationBinding((LinearLayout) rootView, PVPrice, conditionLayout,
          countView, ivClose, ivGood, pvTotalPrice, recyclerView, rtvSubmit, tvMinNumStr, tvName);
    }
    // getResourceName gives the readable form of the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
