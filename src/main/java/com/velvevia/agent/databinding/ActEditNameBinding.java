/*
 * Binds the act_edit_name layout, a LinearLayout root holding a ClearEditView and a TitleView, to
 * typed fields. inflate creates the views and hands the root to bind. bind finds both children by
 * id and returns a holder with every field set, or throws an exception naming the first id that
 * was not found.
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

public final class ActEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditView edtName;

  @NonNull
  public final TitleView titleView;

  /**
   * Reached only from bind after both lookups succeed, so neither view argument is null.
   */
  private ActEditNameBinding(@NonNull LinearLayout rootView, @NonNull ClearEditView edtName,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the view handed to bind is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.act_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // edt_name is checked before titleView, so when both are missing the message names edt_name.
    missingId: {
      id = R.id.edt_name;
      ClearEditView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast, not searched for. A layout whose top view is not a LinearLayout throws
      // ClassCastException here.
      return new ActEditNameBinding((LinearLayout) rootView, edtName, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
