/*
 * Binds the act_edit_address layout to typed view references. inflate builds the tree and hands
 * its root to bind, which looks up eight children by id, keeps the root itself under layout_2, and
 * passes everything to the private constructor. The first lookup that returns null stops binding
 * with a NullPointerException naming that id. A root that is not a LinearLayout fails with a
 * ClassCastException once the first four lookups have succeeded.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.example.base.view.PhoneEditView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final ClearEditView edtDetailAddress;

  @NonNull
  public final ClearEditView edtName;

  @NonNull
  public final PhoneEditView edtPhone;

  /**
   * Filled by bind with the root view, not with a found child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final Switch switchSelect;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private, so instances come only from bind, which passes only views it actually found.
   */
  private ActEditAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull ClearEditView edtDetailAddress, @NonNull ClearEditView edtName,
      @NonNull PhoneEditView edtPhone, @NonNull LinearLayout layout_2,
      @NonNull LinearLayout llAddress, @NonNull Switch switchSelect, @NonNull TitleView titleView,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.edtDetailAddress = edtDetailAddress;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.layout_2 = layout_2;
    this.llAddress = llAddress;
    this.switchSelect = switchSelect;
    this.titleView = titleView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone variant: no parent to derive layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so the binding always wraps the inflated root. attachToParent
    // true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.act_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditAddressBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw below, with id still naming that view,
    // so only the first missing id is reported.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.edt_detail_address;
      ClearEditView edtDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtDetailAddress == null) {
        break missingId;
      }

      id = R.id.edtName;
      ClearEditView edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      PhoneEditView edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, after bt_submit, edt_detail_address, edtName
      // and edtPhone are found. A root of another type throws ClassCastException at this point,
      // before llAddress and the later ids are checked.
      LinearLayout layout_2 = (LinearLayout) rootView;

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.switchSelect;
      Switch switchSelect = ViewBindings.findChildViewById(rootView, id);
      if (switchSelect == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is passed twice, as rootView and as
      // layout_2.
      return new ActEditAddressBinding((LinearLayout) rootView, btSubmit, edtDetailAddress, edtName,
          edtPhone, layout_2, llAddress, switchSelect, titleView, tvAddress);
    }
    // Converts the numeric id to its full resource name; a missing switchSelect, for example,
    // gives a name ending in id/switchSelect in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
