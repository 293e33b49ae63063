/*
 * Holds the inflated dialog_app_agreenment root and its four required TextViews as final fields,
 * found once rather than on every use. Either inflate overload ends in bind, which walks the ids
 * in a fixed order and returns a binding only when every view exists. Otherwise it throws a
 * NullPointerException carrying the first missing resource name.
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
 * Views of dialog_app_agreenment: the two document links, agree and disagree.
 */
public final class DialogAppAgreenmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvPrivacyPolicy;

  private DialogAppAgreenmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgreement, @NonNull TextView tvCancel, @NonNull TextView tvOK, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppAgreenmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppAgreenmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the dialog root, not the parent; attaching is
    // done below with addView.
    View root = inflater.inflate(R.layout.dialog_app_agreenment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppAgreenmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The id is tv_OK with capitals; resource names are case-sensitive, so this is a different
      // id from tv_ok.
      id = R.id.tv_OK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAppAgreenmentBinding((LinearLayout) rootView, tvAgreement, tvCancel, tvOK, tvPrivacyPolicy);
    }
    // Reached only by a break, so id names the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
