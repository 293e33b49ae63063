/*
 * Wraps the act_regist_success layout in a typed holder. Either inflate overload builds the view
 * tree and hands its root to bind, which finds the single required child tvCountTime and stores it
 * beside the LinearLayout root. Because every path to an instance goes through bind, a layout
 * without that child fails when the binding is made, never later through a null field.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.agent.R;

public final class ActRegistSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountTime;

  private ActRegistSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCountTime) {
    this.rootView = rootView;
    this.tvCountTime = tvCountTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegistSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegistSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it, while false stops the inflater
    // from attaching. Attaching is done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_regist_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegistSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvCountTime;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      return new ActRegistSuccessBinding((LinearLayout) rootView, tvCountTime);
    }
    // Reached only by the break, so id still holds the failed lookup and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
