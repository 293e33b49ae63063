package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.example.base.view.PhoneEditView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each view field is final and set once in the private constructor, which only bind reaches
   * after a non-null lookup, so none of them is ever null on a built instance.
   */
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ClearEditView edtCode;

  @NonNull
  public final ClearEditView edtInviteCode;

  @NonNull
  public final ClearEditView edtPassWord;

  @NonNull
  public final ClearEditView edtPassWordConfirm;

  @NonNull
  public final PhoneEditView edtPhone;

  @NonNull
  public final ImageView ivPsd;

  @NonNull
  public final ImageView ivPsdConfirm;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine5;

  /**
   * Parameter order must match the argument list in bind's return statement; two parameters of the
   * same type, such as the four ClearEditView ones, would swap silently if reordered.
   */
  private ActRegisterBinding(@NonNull FrameLayout rootView, @NonNull Button btSubmit,
      @NonNull CheckBox checkbox, @NonNull ClearEditView edtCode,
      @NonNull ClearEditView edtInviteCode, @NonNull ClearEditView edtPassWord,
      @NonNull ClearEditView edtPassWordConfirm, @NonNull PhoneEditView edtPhone,
      @NonNull ImageView ivPsd, @NonNull ImageView ivPsdConfirm, @NonNull TitleView titleView,
      @NonNull TextView tvGetCode, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvServiceAgreement, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine5) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.checkbox = checkbox;
    this.edtCode = edtCode;
    this.edtInviteCode = edtInviteCode;
    this.edtPassWord = edtPassWord;
    this.edtPassWordConfirm = edtPassWordConfirm;
    this.edtPhone = edtPhone;
    this.ivPsd = ivPsd;
    this.ivPsdConfirm = ivPsdConfirm;
    this.titleView = titleView;
    this.tvGetCode = tvGetCode;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceAgreement = tvServiceAgreement;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine5 = viewLine5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; passing false to the inflater keeps
    // attachment under this method's control.
    View root = inflater.inflate(R.layout.act_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so the first null lookup breaks out with id
    // naming that view and skips the rest. With both checkbox and edtPhone absent, the error names
    // checkbox, the second lookup.
    missingId: {
      id = R.id.bt_submit;
      // findChildViewById searches the views beneath rootView and skips rootView itself.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edtCode;
      ClearEditView edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edtInviteCode;
      ClearEditView edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.edtPassWord;
      ClearEditView edtPassWord = ViewBindings.findChildViewById(rootView, id);
      if (edtPassWord == null) {
        break missingId;
      }

      id = R.id.edtPassWordConfirm;
      ClearEditView edtPassWordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (edtPassWordConfirm == null) {
        break missingId;
      }

      // The resource name here is edt_phone, not the field name, so a missing phone field is
      // reported as package:id/edt_phone; bt_submit and tv_privacy_policy follow the same pattern.
      id = R.id.edt_phone;
      PhoneEditView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.ivPsd;
      ImageView ivPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivPsd == null) {
        break missingId;
      }

      id = R.id.ivPsdConfirm;
      ImageView ivPsdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivPsdConfirm == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of this layout, otherwise the cast throws
      // ClassCastException.
      return new ActRegisterBinding((FrameLayout) rootView, btSubmit, checkbox, edtCode,
          edtInviteCode, edtPassWord, edtPassWordConfirm, edtPhone, ivPsd, ivPsdConfirm, titleView,
          tvGetCode, tvPrivacyPolicy, tvServiceAgreement, viewLine1, viewLine2, viewLine5);
    }
    // getResourceName turns the integer ID into a readable package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
