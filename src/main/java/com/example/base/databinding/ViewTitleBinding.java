/*
 * Gives typed access to the view_title layout: a LinearLayout root holding two ImageViews, two
 * TextViews, a RelativeLayout, two more LinearLayouts and a View. It has the same shape as
 * ViewTitle1Binding, except that the label is found under tv_title_name and is checked after
 * tv_right_btn. inflate always passes the new view to bind, which performs eight id lookups and
 * throws on the first one that fails. rlBody is the root itself, not a looked-up child.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.R;

public final class ViewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRightBtn;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Holds the same object as rootView, because bind assigns it from the root by casting.
   */
  @NonNull
  public final LinearLayout rlBody;

  @NonNull
  public final RelativeLayout rlStatusBar;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so every instance comes from bind with all ten references set.
   */
  private ViewTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRightBtn, @NonNull LinearLayout rightLayout,
      @NonNull LinearLayout rlBody, @NonNull RelativeLayout rlStatusBar,
      @NonNull LinearLayout titleBack, @NonNull TextView tvRightBtn,
      @NonNull TextView tvTitleName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRightBtn = ivRightBtn;
    this.rightLayout = rightLayout;
    this.rlBody = rlBody;
    this.rlStatusBar = rlStatusBar;
    this.titleBack = titleBack;
    this.tvRightBtn = tvRightBtn;
    this.tvTitleName = tvTitleName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the result is the inflated title root rather than the parent;
    // attachToParent decides separately whether it is added.
    View root = inflater.inflate(R.layout.view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right_btn;
      ImageView ivRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBtn == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // No id check is done for rlBody, so it cannot cause the missing-view exception. A
      // non-LinearLayout root throws ClassCastException here instead.
      LinearLayout rlBody = (LinearLayout) rootView;

      id = R.id.rlStatusBar;
      RelativeLayout rlStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusBar == null) {
        break missingId;
      }

      id = R.id.title_back;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      // Unlike ViewTitle1Binding, the label is looked up here, after tv_right_btn. If both are
      // missing, tv_right_btn is the id that gets reported.
      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rlBody and the first argument are the same view, so the binding exposes the root under two
      // names.
      return new ViewTitleBinding((LinearLayout) rootView, ivLeft, ivRightBtn, rightLayout, rlBody,
          rlStatusBar, titleBack, tvRightBtn, tvTitleName, viewLine);
    }
    // id names the lookup that failed. For example, if view_line is the only missing view, every
    // earlier check passes and the message carries the resource name of view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
