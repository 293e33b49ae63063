package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActResetPsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ClearEditView edtCode;

  @NonNull
  public final ClearEditView edtPassWord;

  @NonNull
  public final ClearEditView edtPassWordConfirm;

  @NonNull
  public final ImageView ivPsd;

  @NonNull
  public final ImageView ivPsdConfirm;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * viewLine1 and viewLine2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so bind is the only way to build an instance; argument order must line up with the
   * return in bind.
   */
  private ActResetPsdBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull ClearEditView edtCode, @NonNull ClearEditView edtPassWord,
      @NonNull ClearEditView edtPassWordConfirm, @NonNull ImageView ivPsd,
      @NonNull ImageView ivPsdConfirm, @NonNull TitleView titleView, @NonNull TextView tvGetCode,
      @NonNull TextView tvPhone, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.edtCode = edtCode;
    this.edtPassWord = edtPassWord;
    this.edtPassWordConfirm = edtPassWordConfirm;
    this.ivPsd = ivPsd;
    this.ivPsdConfirm = ivPsdConfirm;
    this.titleView = titleView;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActResetPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, nothing is attached and no container layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActResetPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters only; attaching is handled separately and
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_reset_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActResetPsdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as an early exit: on the first null lookup the break jumps past the
    // return to the error path with id still set. For a layout missing only viewLine2, all ten
    // earlier lookups succeed and the eleventh breaks.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.edtCode;
      ClearEditView edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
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

      // Registered as tv_phone, so a failure here reports package:id/tv_phone rather than the
      // field name.
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActResetPsdBinding((LinearLayout) rootView, btSubmit, edtCode, edtPassWord,
          edtPassWordConfirm, ivPsd, ivPsdConfirm, titleView, tvGetCode, tvPhone, viewLine1,
          viewLine2);
    }
    // getResourceName converts the integer ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
