/*
 * Binds the view_toast_error layout, a LinearLayout root with one RoundTextView under the id
 * rtvStr. It has the same shape and id as ViewToastBinding, and differs only in the layout
 * resource it inflates. inflate always ends in bind, which returns a binding holding both views or
 * throws when rtvStr is absent.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.R;
import com.flyco.roundview.RoundTextView;

public final class ViewToastErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvStr;

  private ViewToastErrorBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView rtvStr) {
    this.rootView = rootView;
    this.rtvStr = rtvStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the error layout's own root, which bind needs
    // for the cast and the search.
    View root = inflater.inflate(R.layout.view_toast_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rtvStr;
      RoundTextView rtvStr = ViewBindings.findChildViewById(rootView, id);
      if (rtvStr == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException, even
      // when rtvStr was found.
      return new ViewToastErrorBinding((LinearLayout) rootView, rtvStr);
    }
    // With a single lookup, id here is always R.id.rtvStr, converted to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
