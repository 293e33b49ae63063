/*
 * Binds R.layout.item_buy_attr, a LinearLayout root with a TagFlowLayout and a TextView, to final
 * fields. inflate builds the tree and delegates to bind. bind requires both children and throws
 * NullPointerException naming the first one absent.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.flowlayout.TagFlowLayout;
import com.velvevia.agent.R;

public final class ItemBuyAttrBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TagFlowLayout flowLayout;

  public final TextView tvName;

  private ItemBuyAttrBinding(LinearLayout rootView, TagFlowLayout flowLayout, TextView tvName) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBuyAttrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBuyAttrBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The attach flag here is the literal false. addView below attaches only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_buy_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBuyAttrBinding bind(View rootView) {
    int id;
    // If flowLayout is missing, the break happens with id still R.id.flowLayout, and tvName is
    // never searched.
    missingId: {
      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBuyAttrBinding((LinearLayout) rootView, flowLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
