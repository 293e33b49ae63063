/*
 * Holds typed references to the view_item layout: a LinearLayout root, the RoundLinearLayout
 * LLBody, the ImageViews ivLeft and ivRight, the TextViews tvLeft and tvRight, and a plain View,
 * viewLine. inflate creates the layout and passes its root to bind, which also accepts a root
 * inflated elsewhere. bind checks all six children in a fixed order and stops at the first one
 * missing. The private constructor is reached only when every child exists, so all public fields
 * of an instance are non-null.
 */
package com.example.base.databinding;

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

import com.example.base.R;
import com.flyco.roundview.RoundLinearLayout;

/**
 * @noinspection ALL
 */
public final class ViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout LLBody;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewLine;

  /**
   * Called only from bind, after all six lookups have returned views.
   */
  private ViewItemBinding(@NonNull LinearLayout rootView, @NonNull RoundLinearLayout LLBody,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.LLBody = LLBody;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.view_item, parent, false);
    // With attachToParent true, a null parent would fail at addView, so one must be given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookup order is LLBody, ivLeft, ivRight, tvLeft, tvRight, viewLine. Example: if tvLeft
    // is missing, the first three are found, id is R.id.tvLeft at the break, and tvRight and
    // viewLine are never checked.
    missingId: {
      id = R.id.LLBody;
      RoundLinearLayout LLBody = ViewBindings.findChildViewById(rootView, id);
      if (LLBody == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as View, so any view class with this ID is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewItemBinding((LinearLayout) rootView, LLBody, ivLeft, ivRight, tvLeft, tvRight,
          viewLine);
    }
    // The exception names the first missing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
