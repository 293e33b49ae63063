/*
 * Binds the act_edit_superior layout, a LinearLayout root with an invite-code ClearEditView and a
 * TitleView, to typed fields. inflate loads the layout and passes its root to bind. bind finds
 * each child by id and builds the holder, or throws with the resource name of the first id it
 * could not find.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActEditSuperiorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditView edtInviteCode;

  @NonNull
  public final TitleView titleView;

  /**
   * Only bind calls this, once both lookups have returned views.
   */
  private ActEditSuperiorBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditView edtInviteCode, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.edtInviteCode = edtInviteCode;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditSuperiorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditSuperiorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The manual addView below attaches the root
    // when asked, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.act_edit_superior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditSuperiorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // edt_invite_code is checked first, so it is the id reported if both views are absent.
    missingId: {
      id = R.id.edt_invite_code;
      ClearEditView edtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (edtInviteCode == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view exception.
      return new ActEditSuperiorBinding((LinearLayout) rootView, edtInviteCode, titleView);
    }
    // A missing invite field, for example, yields "Missing required view with ID:
    // com.velvevia.agent:id/edt_invite_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
