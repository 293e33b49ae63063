/*
 * Binds the act_h5 layout, which holds an EmptyView, a ProgressBar, a TitleView and a WebView
 * under a LinearLayout root. The inflate overloads inflate the layout without attaching it and
 * pass the result to bind. bind returns a holder only once all four ids resolve, and otherwise
 * throws naming the missing one.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.EmptyView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final WebView webView;

  private ActH5Binding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull ProgressBar progressBar, @NonNull TitleView titleView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching: the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's top view. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.act_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActH5Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run emptyView, progressBar, titleView, webView; the first null ends the block, and
    // later ids are not tried.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is another type, and
      // it is reached only after all four lookups pass.
      return new ActH5Binding((LinearLayout) rootView, emptyView, progressBar, titleView, webView);
    }
    // id still holds the failed lookup's id, turned into a name like package:id/webView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
