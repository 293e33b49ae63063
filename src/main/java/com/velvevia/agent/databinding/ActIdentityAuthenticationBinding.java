/*
 * Binds the act_identity_authentication layout to eleven typed fields under a LinearLayout root.
 * The layout is inflated detached and its root is handed to bind. bind resolves each id in turn
 * and either builds the holder or throws, naming the first missing id. The ids and field types
 * match ActIdentityAuthentication1Binding exactly; only the inflated layout differs.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

/**
 * The constructor is private, so every instance comes from bind with all fields resolved.
 */
public final class ActIdentityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ClearEditView edtIdNumber;

  @NonNull
  public final ClearEditView edtName;

  @NonNull
  public final ImageView ivId1;

  @NonNull
  public final ImageView ivId2;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvServiceAgreement;

  /**
   * Must be a Button or subclass in the layout, since bind stores the view under R.id.tvSubmit
   * into this Button field.
   */
  @NonNull
  public final Button tvSubmit;

  @NonNull
  public final TextView tvTip;

  private ActIdentityAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ClearEditView edtIdNumber,
      @NonNull ClearEditView edtName, @NonNull ImageView ivId1, @NonNull ImageView ivId2,
      @NonNull TitleView titleView, @NonNull TextView tvIdNumber, @NonNull TextView tvName,
      @NonNull TextView tvServiceAgreement, @NonNull Button tvSubmit, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edtIdNumber = edtIdNumber;
    this.edtName = edtName;
    this.ivId1 = ivId1;
    this.ivId2 = ivId2;
    this.titleView = titleView;
    this.tvIdNumber = tvIdNumber;
    this.tvName = tvName;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIdentityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the result is the layout's own root rather than parent.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_identity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIdentityAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id set to that view's id; views after it are never
    // looked up.
    missingId: {
      id = R.id.checkbox;
      // The return type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException at this assignment.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edt_id_number;
      ClearEditView edtIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIdNumber == null) {
        break missingId;
      }

      id = R.id.edt_name;
      ClearEditView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.ivId1;
      ImageView ivId1 = ViewBindings.findChildViewById(rootView, id);
      if (ivId1 == null) {
        break missingId;
      }

      id = R.id.ivId2;
      ImageView ivId2 = ViewBindings.findChildViewById(rootView, id);
      if (ivId2 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_id_number;
      TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      Button tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check, done once all ids are found.
      return new ActIdentityAuthenticationBinding((LinearLayout) rootView, checkbox, edtIdNumber,
          edtName, ivId1, ivId2, titleView, tvIdNumber, tvName, tvServiceAgreement, tvSubmit,
          tvTip);
    }
    // For example, a layout missing tv_tip reaches here with id equal to R.id.tv_tip, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
