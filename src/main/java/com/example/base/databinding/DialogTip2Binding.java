/*
 * Holds typed references to the views of the dialog_tip_2 layout: a FrameLayout root, the message
 * TextView tvMessage, and the RoundTextViews tvCancel and tvOk. inflate creates the layout and
 * hands the root to bind, and bind also accepts a root inflated by other code. An instance is
 * built only after bind has found all three children, so its public fields are never null, and a
 * layout lacking any of them throws at bind time.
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
public final class DialogTip2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RoundTextView tvOk;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private DialogTip2Binding(@NonNull FrameLayout rootView, @NonNull RoundTextView tvCancel,
      @NonNull TextView tvMessage, @NonNull RoundTextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and only when asked,
    // and a null parent yields a detached root.
    View root = inflater.inflate(R.layout.dialog_tip_2, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTip2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup that fails leaves its own ID in id and jumps past the return. Example: if tv_ok
    // is missing, tv_cancel and tv_message are found first, id ends as R.id.tv_ok, and the
    // exception names tv_ok.
    missingId: {
      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogTip2Binding((FrameLayout) rootView, tvCancel, tvMessage, tvOk);
    }
    // Converts the ID to its resource name so the error says which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
