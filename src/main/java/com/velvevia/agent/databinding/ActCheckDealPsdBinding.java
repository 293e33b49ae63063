/*
 * Binds the act_check_deal_psd layout to seven typed children and its LinearLayout root. The
 * inflate overloads create the tree and hand the root to bind. bind finds bt_submit, edt_code,
 * titleView, tv_get_code, tv_phone, viewLine1 and viewLine2 in that order. It stops at the first
 * null lookup with a NullPointerException that names that id.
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
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActCheckDealPsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ClearEditView edtCode;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as plain View, so bind accepts any view class with this id; the same holds for
   * viewLine2.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ActCheckDealPsdBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull ClearEditView edtCode, @NonNull TitleView titleView, @NonNull TextView tvGetCode,
      @NonNull TextView tvPhone, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.edtCode = edtCode;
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
  public static ActCheckDealPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCheckDealPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only contributes layout params. The flag is
    // honoured by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_check_deal_psd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCheckDealPsdBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that view's id, skipping
    // the constructor call.
    missingId: {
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

      // Cast of the root throws ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new ActCheckDealPsdBinding((LinearLayout) rootView, btSubmit, edtCode, titleView,
          tvGetCode, tvPhone, viewLine1, viewLine2);
    }
    // Example: a layout lacking viewLine2 leaves id at R.id.viewLine2, giving a message ending in
    // com.velvevia.agent:id/viewLine2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
