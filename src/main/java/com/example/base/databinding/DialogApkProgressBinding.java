/*
 * Wraps an inflated dialog_apk_progress tree and keeps direct references to its three required
 * children, so callers never look them up by id again. Both inflate overloads end in bind, which
 * checks each id in turn and builds the binding only when all of them are found. The first missing
 * view ends the search with a NullPointerException that names it. The root must be a LinearLayout,
 * because bind casts it.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.R;

/**
 * Views of dialog_apk_progress: version name, download bar and its message.
 */
public final class DialogApkProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVersionName;

  private DialogApkProgressBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView tvProgress, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApkProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that inflate returns the layout
    // root rather than the parent; the parent only supplies layout params, and the view is added
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_apk_progress, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApkProgressBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new DialogApkProgressBinding((LinearLayout) rootView, progressBar, tvProgress, tvVersionName);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
