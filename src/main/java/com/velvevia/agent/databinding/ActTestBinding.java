/*
 * Binds the act_test layout, rooted at a LinearLayout, to a ClearEditView, a TitleView, a plain
 * View and an XBanner. inflate builds the tree and delegates to bind. bind checks the four IDs in
 * order and throws for the first missing one, so a constructed binding holds four non-null, final
 * references.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;
import com.stx.xhb.androidx.XBanner;

public final class ActTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditView edtCode;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View viewLine2;

  /**
   * Typed as the XBanner widget, so a view of another class under xbanner fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final XBanner xbanner;

  private ActTestBinding(@NonNull LinearLayout rootView, @NonNull ClearEditView edtCode,
      @NonNull TitleView titleView, @NonNull View viewLine2, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.titleView = titleView;
    this.viewLine2 = viewLine2;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; it is not attached at this point.
    View root = inflater.inflate(R.layout.act_test, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, and lookup
    // stops there.
    missingId: {
      id = R.id.edt_code;
      ClearEditView edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root of another class throws
      // ClassCastException at this cast.
      return new ActTestBinding((LinearLayout) rootView, edtCode, titleView, viewLine2, xbanner);
    }
    // Example: if viewLine2 is absent, id holds R.id.viewLine2, the xbanner lookup never runs, and
    // the message ends with package:id/viewLine2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
