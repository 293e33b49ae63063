/*
 * Binds act_h5's root and its four required children into final fields. inflate inflates the
 * layout without attaching it, attaches it to parent when asked, and calls bind. bind looks up
 * each view by id in turn and throws as soon as one is missing, naming that id's resource name.
 * getRoot returns the LinearLayout root.
 */
package com.example.base.databinding;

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
import com.example.base.R;

/**
 * Views of act_h5: title bar, page progress, the web page and its error view.
 */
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

  private ActH5Binding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView, @NonNull ProgressBar progressBar, @NonNull TitleView titleView, @NonNull WebView webView) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards makes the returned view the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.act_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActH5Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the id that was
    // not found. Only a complete set reaches the constructor.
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

      // The cast relies on the layout's root being a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActH5Binding((LinearLayout) rootView, emptyView, progressBar, titleView, webView);
    }
    // getResourceName gives the full package:type/name of the missing id, so a missing emptyView
    // yields a name ending in id/emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
