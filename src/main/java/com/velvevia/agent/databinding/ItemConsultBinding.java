/*
 * Binds R.layout.item_consult, a RoundLinearLayout root with a RoundedImageView and two TextViews,
 * to final fields. inflate builds the tree and calls bind, which looks up the three children in
 * order. bind either builds the holder or throws NullPointerException naming the first missing
 * child.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemConsultBinding implements ViewBinding {
  private final RoundLinearLayout rootView;

  public final RoundedImageView iv;

  public final TextView tvContent;

  public final TextView tvTitle;

  private ItemConsultBinding(RoundLinearLayout rootView, RoundedImageView iv, TextView tvContent,
      TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  public static ItemConsultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemConsultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is false so the inflater returns the new root itself; attaching happens only
    // through addView below.
    View root = inflater.inflate(R.layout.item_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemConsultBinding bind(View rootView) {
    int id;
    // A null result breaks out with id still set to the failed lookup, and the remaining searches
    // are skipped.
    missingId: {
      id = R.id.iv;
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root cast throws if the layout root is
      // of another type.
      return new ItemConsultBinding((RoundLinearLayout) rootView, iv, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
