/*
 * Wraps the item_logistics layout, a LinearLayout root with an icon, a body LinearLayout, name,
 * status and time text views and two line views. inflate inflates the layout and hands its root to
 * bind. bind resolves seven children by ID in order and constructs the binding only when all are
 * present. The first missing ID ends the lookup and is reported in a NullPointerException.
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

public final class ItemLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * A child of the root found by ID, not the root itself; rootView and llbody are separate views
   * here.
   */
  @NonNull
  public final LinearLayout llbody;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatusStr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine;

  private ItemLogisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llbody, @NonNull TextView tvName, @NonNull TextView tvStatusStr,
      @NonNull TextView tvTime, @NonNull View viewBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.iv = iv;
    this.llbody = llbody;
    this.tvName = tvName;
    this.tvStatusStr = tvStatusStr;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs to cast to
    // LinearLayout; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Looked up like the other views, so a layout that omits llbody fails to bind, with llbody
      // named in the message.
      id = R.id.llbody;
      LinearLayout llbody = ViewBindings.findChildViewById(rootView, id);
      if (llbody == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatusStr;
      TextView tvStatusStr = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusStr == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so every field of the new binding is
      // non-null.
      return new ItemLogisticsBinding((LinearLayout) rootView, iv, llbody, tvName, tvStatusStr,
          tvTime, viewBottom, viewLine);
    }
    // id is the last ID tried; for example, if viewBottom is absent, the message names viewBottom
    // and viewLine is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
