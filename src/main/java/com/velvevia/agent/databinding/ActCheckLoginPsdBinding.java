/*
 * Binds the act_check_login_psd layout, holding the LinearLayout root and seven required children,
 * among them a PhoneEditView and a ClearEditView. inflate creates the tree and passes the root to
 * bind, which searches for each child by id in a fixed order. The first null result aborts with a
 * NullPointerException carrying that id's resource name.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.example.base.view.PhoneEditView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActCheckLoginPsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ClearEditView edtCode;

  @NonNull
  public final PhoneEditView edtPhone;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private; only bind constructs instances, and it does so only after every lookup returned a
   * view.
   */
  private ActCheckLoginPsdBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull ClearEditView edtCode, @NonNull PhoneEditView edtPhone, @NonNull TitleView titleView,
      @NonNull TextView tvGetCode, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.titleView = titleView;
    this.tvGetCode = tvGetCode;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCheckLoginPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving layout params to whatever container later receives
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCheckLoginPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; attaching is done by addView below, so true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.act_check_login_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCheckLoginPsdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several views are missing:
      // bt_submit is checked first, viewLine2 last.
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.edt_code;
      ClearEditView edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      // The typed lookup casts the found view to PhoneEditView, so a different view class under
      // edt_phone fails with ClassCastException.
      id = R.id.edt_phone;
      PhoneEditView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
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

      return new ActCheckLoginPsdBinding((LinearLayout) rootView, btSubmit, edtCode, edtPhone,
          titleView, tvGetCode, viewLine1, viewLine2);
    }
    // Turns the int id into a readable resource name such as com.velvevia.agent:id/edt_code before
    // building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
