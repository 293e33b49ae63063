/*
 * Binds the two TextViews of dialog_refuse_app_agreement to final fields, found once at bind time.
 * Both inflate overloads end in bind. bind returns the binding only when tv_agreement and
 * tv_cancel both exist, and otherwise throws a NullPointerException naming the first missing id.
 * The root is cast to LinearLayout.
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
 * Views of dialog_refuse_app_agreement: back to agreeing, or leave.
 */
public final class DialogRefuseAppAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCancel;

  private DialogRefuseAppAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgreement, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuseAppAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuseAppAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root of this layout; the attach, when requested, is done
    // by addView.
    View root = inflater.inflate(R.layout.dialog_refuse_app_agreement, parent, false);
    if (attachToParent) {
      // Needs a non-null parent on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuseAppAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in field order, tv_agreement first, so that id is the one reported if both are
      // missing.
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

      // Every field passed here has been checked non-null above.
      return new DialogRefuseAppAgreementBinding((LinearLayout) rootView, tvAgreement, tvCancel);
    }
    // Converts the failed id into its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
