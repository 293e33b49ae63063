/*
 * Binds a layout consisting of a LinearLayout root and a single RoundTextView from the flyco
 * roundview library. inflate creates the view from the view_toast resource and always passes it to
 * bind. bind performs one id lookup for rtvStr and either returns a binding holding both views or
 * throws a NullPointerException naming the missing id.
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

public final class ViewToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView rtvStr;

  private ViewToastBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView rtvStr) {
    this.rootView = rootView;
    this.rtvStr = rtvStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; attaching to the parent happens separately
    // and only when requested.
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rtvStr;
      RoundTextView rtvStr = ViewBindings.findChildViewById(rootView, id);
      if (rtvStr == null) {
        break missingId;
      }

      // The cast requires the toast layout's root to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ViewToastBinding((LinearLayout) rootView, rtvStr);
    }
    // Only one lookup exists, so reaching this line always means rtvStr was not found under the
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
