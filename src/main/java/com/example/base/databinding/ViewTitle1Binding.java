/*
 * Gives typed access to the view_title1 layout, whose LinearLayout root contains two ImageViews,
 * two TextViews, a RelativeLayout, two further LinearLayouts and a plain View. inflate builds the
 * view from the resource and always ends in bind. bind checks eight ids in turn and throws on the
 * first one that is missing. The rlBody field is not looked up by id: it is the root itself, so
 * rlBody and getRoot() return the same object.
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

public final class ViewTitle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRightBtn;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Refers to the same LinearLayout as rootView, so any change made through either field affects
   * one and the same view.
   */
  @NonNull
  public final LinearLayout rlBody;

  @NonNull
  public final RelativeLayout rlStatusBar;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes only
   * lookups that succeeded.
   */
  private ViewTitle1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRightBtn, @NonNull LinearLayout rightLayout,
      @NonNull LinearLayout rlBody, @NonNull RelativeLayout rlStatusBar,
      @NonNull LinearLayout titleBack, @NonNull TextView tvName, @NonNull TextView tvRightBtn,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRightBtn = ivRightBtn;
    this.rightLayout = rightLayout;
    this.rlBody = rlBody;
    this.rlStatusBar = rlStatusBar;
    this.titleBack = titleBack;
    this.tvName = tvName;
    this.tvRightBtn = tvRightBtn;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the title root itself, which bind then casts
    // and searches.
    View root = inflater.inflate(R.layout.view_title1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitle1Binding bind(@NonNull View rootView) {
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

      // Taken from rootView by casting rather than by lookup, so it can never trigger the
      // missing-view error. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout rlBody = (LinearLayout) rootView;

      id = R.id.rlStatusBar;
      RelativeLayout rlStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusBar == null) {
        break missingId;
      }

      // The lookup order fixes which id gets reported. title_back is checked only after iv_left,
      // iv_right_btn, rightLayout and rlStatusBar have all been found.
      id = R.id.title_back;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is passed once as the root and again through rlBody, so two constructor arguments
      // hold the same view.
      return new ViewTitle1Binding((LinearLayout) rootView, ivLeft, ivRightBtn, rightLayout, rlBody,
          rlStatusBar, titleBack, tvName, tvRightBtn, viewLine);
    }
    // For example, if all views up to tv_name are found but tv_right_btn is missing, id equals
    // R.id.tv_right_btn, and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
