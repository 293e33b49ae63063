/*
 * Binds the two TextViews of dialog_app_out to final fields after one lookup each. The inflate
 * overloads share one path into bind, and bind returns a binding only if both children exist.
 * Otherwise it reports the missing id through a NullPointerException.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.R;

/**
 * Views of dialog_app_out: leave the app, or look again.
 */
public final class DialogAppOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvOut;

  private DialogAppOutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgain, @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.tvAgain = tvAgain;
    this.tvOut = tvOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here and adding the view afterwards keeps the returned view the layout root,
    // which is what bind must search.
    View root = inflater.inflate(R.layout.dialog_app_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_again is checked first, so if both views are missing the message names tv_again.
      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      // Assumes the root of dialog_app_out is a LinearLayout; the cast fails otherwise.
      return new DialogAppOutBinding((LinearLayout) rootView, tvAgain, tvOut);
    }
    // Turns the failing numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
