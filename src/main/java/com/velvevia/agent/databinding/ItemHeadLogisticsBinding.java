/*
 * Wraps the item_head_logistics layout, a LinearLayout root with a circular logo image and text
 * views for copy, logistics company, number and service phone. inflate builds the layout and calls
 * bind. bind looks up all five children by ID in order and returns a binding only when each
 * exists; otherwise it throws with the missing view's resource name. The binding holds the views
 * and does not set their contents.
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

import com.velvevia.agent.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHeadLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLogisticCompany;

  @NonNull
  public final TextView tvLogisticNo;

  @NonNull
  public final TextView tvServicePhone;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemHeadLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivLogo, @NonNull TextView tvCopy,
      @NonNull TextView tvLogisticCompany, @NonNull TextView tvLogisticNo,
      @NonNull TextView tvServicePhone) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCopy = tvCopy;
    this.tvLogisticCompany = tvLogisticCompany;
    this.tvLogisticNo = tvLogisticNo;
    this.tvServicePhone = tvServicePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind casts to
    // LinearLayout; parent only lends layout parameters.
    View root = inflater.inflate(R.layout.item_head_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadLogisticsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one error path below instead of repeating
    // the throw.
    missingId: {
      id = R.id.ivLogo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvLogisticCompany;
      TextView tvLogisticCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticCompany == null) {
        break missingId;
      }

      id = R.id.tvLogisticNo;
      TextView tvLogisticNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticNo == null) {
        break missingId;
      }

      id = R.id.tvServicePhone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      return new ItemHeadLogisticsBinding((LinearLayout) rootView, ivLogo, tvCopy,
          tvLogisticCompany, tvLogisticNo, tvServicePhone);
    }
    // id holds the lookup that failed; if tvServicePhone were the only absent view, the four
    // earlier lookups pass and the message names tvServicePhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
