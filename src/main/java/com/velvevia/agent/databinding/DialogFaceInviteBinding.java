/*
 * Binds the face invite dialog, a LinearLayout root with a close icon, a rounded image view for
 * the code image and a rounded text view for the code. inflate builds it from
 * R.layout.dialog_face_invite and calls bind, which either fills all three fields or throws,
 * naming the first absent id.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogFaceInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivCode;

  @NonNull
  public final RoundTextView rtvCode;

  private DialogFaceInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundedImageView ivCode, @NonNull RoundTextView rtvCode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.rtvCode = rtvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_face_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // These ids use camel case (ivClose, ivCode, rtvCode) and must match those exact names in the
    // layout. A layout declaring iv_close instead would fail on the first lookup.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCode;
      RoundedImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.rtvCode;
      RoundTextView rtvCode = ViewBindings.findChildViewById(rootView, id);
      if (rtvCode == null) {
        break missingId;
      }

      return new DialogFaceInviteBinding((LinearLayout) rootView, ivClose, ivCode, rtvCode);
    }
    // This point is reached only through a break, so id always holds the id whose lookup returned
    // null. getResourceName itself throws if that id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
