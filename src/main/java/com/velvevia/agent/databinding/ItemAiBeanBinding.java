/*
 * Binds R.layout.item_ai_bean, a LinearLayout root holding four TextViews, to final fields. Both
 * inflate overloads end in bind. bind resolves the TextViews in a fixed order and builds the
 * holder only if all are found; otherwise it throws with the missing view's resource name.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.agent.R;

public final class ItemAiBeanBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvBalance;

  public final TextView tvName;

  public final TextView tvPrice;

  public final TextView tvTime;

  private ItemAiBeanBinding(LinearLayout rootView, TextView tvBalance, TextView tvName,
      TextView tvPrice, TextView tvTime) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAiBeanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAiBeanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true while parent is null, the
    // call fails at addView.
    View root = inflater.inflate(R.layout.item_ai_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAiBeanBinding bind(View rootView) {
    int id;
    // The break skips the constructor and leaves id at the lookup that failed. For example, if
    // tvName is absent, id is R.id.tvName and tvPrice and tvTime are never searched.
    missingId: {
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemAiBeanBinding((LinearLayout) rootView, tvBalance, tvName, tvPrice, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
