/*
 * Wraps the item_logistics_top layout, whose LinearLayout root doubles as llbody, and exposes an
 * icon, address and name text views and a line view. inflate inflates the layout and calls bind.
 * bind resolves four children by ID in order, casts the root for llbody, and throws naming the
 * first ID not found.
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

import com.velvevia.agent.R;

public final class ItemLogisticsTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Same LinearLayout as the private root; bind casts the root rather than looking up an ID.
   */
  @NonNull
  public final LinearLayout llbody;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  private ItemLogisticsTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llbody, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.llbody = llbody;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; the parent add below
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_logistics_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Sits between lookups without changing id, so a later failure still reports the ID being
      // searched, such as tvAddress.
      LinearLayout llbody = (LinearLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemLogisticsTopBinding((LinearLayout) rootView, iv, llbody, tvAddress, tvName,
          viewLine);
    }
    // Example: if viewLine is missing, iv, tvAddress and tvName resolve, id equals R.id.viewLine,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
