/*
 * Binds the four TextViews of the dialog_sign_in_sucessful layout, whose root is a FrameLayout.
 * inflate produces the root view and passes it to bind. bind looks up title, tv, tvMessage and
 * tvOK in that order and stops at the first that is absent.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.agent.R;

public final class DialogSignInSucessfulBinding implements ViewBinding {
  /**
   * The only view not looked up by id; bind casts the root to FrameLayout when it builds the
   * instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOK;

  private DialogSignInSucessfulBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull TextView tv, @NonNull TextView tvMessage, @NonNull TextView tvOK) {
    this.rootView = rootView;
    this.title = title;
    this.tv = tv;
    this.tvMessage = tvMessage;
    this.tvOK = tvOK;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInSucessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInSucessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here; a null parent with attachToParent true
    // throws on addView.
    View root = inflater.inflate(R.layout.dialog_sign_in_sucessful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInSucessfulBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No field shares the root object here, unlike the LinearLayout dialogs; the root cast waits
      // until the return, after all four lookups.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast, but only after
      // every child was found.
      return new DialogSignInSucessfulBinding((FrameLayout) rootView, title, tv, tvMessage, tvOK);
    }
    // getResourceName gives the readable name of the missing id for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
