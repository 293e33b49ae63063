/*
 * Holds typed references to the views of the dialog_tip_3 layout: a FrameLayout root, the TextView
 * tvMessage and the RoundTextView tvOk. inflate creates the layout and passes its root to bind,
 * which can also bind a root inflated elsewhere. bind checks both children before the private
 * constructor runs, so the fields of any instance are non-null.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.R;
import com.flyco.roundview.RoundTextView;

/**
 * @noinspection ALL
 */
public final class DialogTip3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RoundTextView tvOk;

  /**
   * Reached only from bind, once both children have been found.
   */
  private DialogTip3Binding(@NonNull FrameLayout rootView, @NonNull TextView tvMessage,
      @NonNull RoundTextView tvOk) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTip3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the flag, and a null parent
    // returns the root detached.
    View root = inflater.inflate(R.layout.dialog_tip_3, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTip3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Example: if tv_message is missing, id holds R.id.tv_message at the break, tv_ok is never
    // checked, and the exception names tv_message.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      RoundTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new DialogTip3Binding((FrameLayout) rootView, tvMessage, tvOk);
    }
    // The resource name makes the message readable instead of a raw ID number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
