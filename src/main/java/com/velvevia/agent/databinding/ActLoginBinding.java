/*
 * Binds the act_login layout. Eighteen child views are looked up by ID once and stored as final
 * fields beside the root LinearLayout: a button, a checkbox, several inputs and containers, text
 * views and two plain View lines. inflate creates the tree and hands it to bind, which checks
 * every ID in a fixed order. bind either builds the holder or throws, naming the first absent
 * view. Every field is filled before the constructor runs, so callers can read any field without
 * null checks.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.example.base.view.PhoneEditView;
import com.velvevia.agent.R;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ClearEditView edtPassWord;

  @NonNull
  public final PhoneEditView edtPhone;

  @NonNull
  public final ImageView ivPsd;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPsd;

  @NonNull
  public final RelativeLayout rlStatusBar;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPrivatePolicy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvResetPassWord;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeStr;

  /**
   * Typed as plain View, so callers get only base View operations such as visibility or background
   * unless they cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Takes views that bind has already verified and does no checking of its own; any new caller
   * must keep the non-null guarantee itself.
   */
  private ActLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull CheckBox checkbox, @NonNull EditText edtCode,
      @NonNull ClearEditView edtPassWord, @NonNull PhoneEditView edtPhone,
      @NonNull ImageView ivPsd, @NonNull LinearLayout llCode, @NonNull LinearLayout llPsd,
      @NonNull RelativeLayout rlStatusBar, @NonNull TextView tvGetCode,
      @NonNull TextView tvPrivatePolicy, @NonNull TextView tvRegister,
      @NonNull TextView tvResetPassWord, @NonNull TextView tvServiceAgreement,
      @NonNull TextView tvType, @NonNull TextView tvTypeStr, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.checkbox = checkbox;
    this.edtCode = edtCode;
    this.edtPassWord = edtPassWord;
    this.edtPhone = edtPhone;
    this.ivPsd = ivPsd;
    this.llCode = llCode;
    this.llPsd = llPsd;
    this.rlStatusBar = rlStatusBar;
    this.tvGetCode = tvGetCode;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvRegister = tvRegister;
    this.tvResetPassWord = tvResetPassWord;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvType = tvType;
    this.tvTypeStr = tvTypeStr;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller adds getRoot() to a hierarchy or
    // sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to the explicit step
    // below.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID before searching, so when a lookup returns null and breaks out, id
      // identifies exactly that view. For example, if bt_submit and checkbox resolve but edt_code
      // does not, id holds R.id.edt_code. The fifteen later lookups are skipped, and the message
      // names edt_code.
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      // If the view under this ID is not a ClearEditView, assigning the lookup result throws
      // ClassCastException rather than breaking to the missing-view path.
      id = R.id.edt_passWord;
      ClearEditView edtPassWord = ViewBindings.findChildViewById(rootView, id);
      if (edtPassWord == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      PhoneEditView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_psd;
      ImageView ivPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivPsd == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_psd;
      LinearLayout llPsd = ViewBindings.findChildViewById(rootView, id);
      if (llPsd == null) {
        break missingId;
      }

      id = R.id.rl_statusBar;
      RelativeLayout rlStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvPrivatePolicy;
      TextView tvPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_reset_passWord;
      TextView tvResetPassWord = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassWord == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_str;
      TextView tvTypeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStr == null) {
        break missingId;
      }

      // viewLine1 and viewLine2 are fetched as plain View, so any view type with these IDs
      // satisfies the lookup.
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

      // Reached only when all eighteen lookups succeeded; the LinearLayout cast throws
      // ClassCastException if the layout root is of another type.
      return new ActLoginBinding((LinearLayout) rootView, btSubmit, checkbox, edtCode, edtPassWord,
          edtPhone, ivPsd, llCode, llPsd, rlStatusBar, tvGetCode, tvPrivatePolicy, tvRegister,
          tvResetPassWord, tvServiceAgreement, tvType, tvTypeStr, viewLine1, viewLine2);
    }
    // Only reachable via a break, with id still holding the missing view's ID; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
