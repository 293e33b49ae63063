/*
 * Wraps the act_level_state layout and exposes its root LinearLayout plus a TitleView and a
 * picture TextView found by ID. Callers either inflate a new tree or bind one already inflated.
 * Both paths run the same lookups, which throw when either view is missing.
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

import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActLevelStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPicture;

  private ActLevelStateBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView,
      @NonNull TextView tvPicture) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvPicture = tvPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLevelStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLevelStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_level_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLevelStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order and stop at the first miss: if titleView is absent, tv_picture is
      // never searched.
      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      return new ActLevelStateBinding((LinearLayout) rootView, titleView, tvPicture);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in a form like
    // id/tv_picture, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
