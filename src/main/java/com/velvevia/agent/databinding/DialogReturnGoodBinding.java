/*
 * Gives typed access to the views of the dialog_return_good layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, which looks up each required child by id in a fixed order.
 * bind calls the private constructor only after every lookup succeeds, so a built instance never
 * holds a null view. The first id that is not found ends bind with a NullPointerException naming
 * that id.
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

import com.example.base.view.CountView;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogReturnGoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayout conditionLayout;

  @NonNull
  public final CountView countView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivGood;

  @NonNull
  public final TextView rtvSubmit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReturnGoodNum;

  @NonNull
  public final TextView tvSpe;

  /**
   * Private, so bind is the only way to build an instance, and it does so only once every view has
   * been found.
   */
  private DialogReturnGoodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conditionLayout, @NonNull CountView countView,
      @NonNull ImageView ivClose, @NonNull RoundedImageView ivGood, @NonNull TextView rtvSubmit,
      @NonNull TextView tvName, @NonNull TextView tvPayType, @NonNull TextView tvPrice,
      @NonNull TextView tvReturnGoodNum, @NonNull TextView tvSpe) {
    this.rootView = rootView;
    this.conditionLayout = conditionLayout;
    this.countView = countView;
    this.ivClose = ivClose;
    this.ivGood = ivGood;
    this.rtvSubmit = rtvSubmit;
    this.tvName = tvName;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvReturnGoodNum = tvReturnGoodNum;
    this.tvSpe = tvSpe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the layout_ attributes on the root into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_return_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnGoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found,
    // which the failure path reads.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so the root is
      // taken by a cast here. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout conditionLayout = (LinearLayout) rootView;

      // Lookups stop at the first null, so only one id is reported. If both iv_close and tv_name
      // were missing, the message names iv_close.
      id = R.id.countView;
      CountView countView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rtvSubmit;
      TextView rtvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_return_good_num;
      TextView tvReturnGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnGoodNum == null) {
        break missingId;
      }

      id = R.id.tv_spe;
      TextView tvSpe = ViewBindings.findChildViewById(rootView, id);
      if (tvSpe == null) {
        break missingId;
      }

      return new DialogReturnGoodBinding((LinearLayout) rootView, conditionLayout, countView,
          ivClose, ivGood, rtvSubmit, tvName, tvPayType, tvPrice, tvReturnGoodNum, tvSpe);
    }
    // Reached only through a break; getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
