/*
 * Wraps the item_input layout, whose RelativeLayout root also serves as rlBody, and exposes a
 * delete icon, a text view and two line views. inflate inflates the layout and delegates to bind.
 * bind finds the four children by ID in order, casts the root for rlBody, and throws naming the
 * first missing ID.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.agent.R;

public final class ItemInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Same RelativeLayout as the private root, obtained by a cast in bind.
   */
  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewRight;

  private ItemInputBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout rlBody, @NonNull TextView tv, @NonNull View viewBottom,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rlBody = rlBody;
    this.tv = tv;
    this.viewBottom = viewBottom;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts; attaching to
    // parent is done separately.
    View root = inflater.inflate(R.layout.item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is not searched for by ID, so this cast does not touch id; a root that is not a
      // RelativeLayout fails here with ClassCastException before tv is looked up.
      RelativeLayout rlBody = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      return new ItemInputBinding((RelativeLayout) rootView, ivDelete, rlBody, tv, viewBottom,
          viewRight);
    }
    // Example: if view_right is absent, ivDelete, tv and view_bottom resolve, id is
    // R.id.view_right, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
