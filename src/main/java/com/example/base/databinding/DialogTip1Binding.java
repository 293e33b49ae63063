/*
 * Holds typed references to the views of the dialog_tip_1 layout: a FrameLayout root, the
 * TextViews title and tvMessage, and the RoundTextViews tvCancel and tvOk. Callers obtain an
 * instance in one of two ways. inflate builds the layout and passes its root to bind; bind can
 * also be called on a root that was inflated elsewhere. bind looks up every child by ID before it
 * calls the private constructor, so once an instance exists, all public fields are non-null; a
 * missing child throws instead.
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
public final class DialogTip1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final RoundTextView tvOk;

  /**
   * Private, so bind is the only source of instances, and it passes only children it has already
   * checked for null.
   */
  private DialogTip1Binding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull RoundTextView tvCancel, @NonNull TextView tvMessage,
      @NonNull RoundTextView tvOk) {
    this.rootView = rootView;
    this.title = title;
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
  public static DialogTip1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the root's layout params
    // while attaching stays under the flag below; with the one-argument inflate the parent is null
    // and the root comes back detached.
    View root = inflater.inflate(R.layout.dialog_tip_1, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTip1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that child's ID;
    // reaching the return means all four were found. Example: if tv_message is absent, title and
    // tv_cancel succeed, id equals R.id.tv_message at the break, and tv_ok is never looked up.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root being bound is not a FrameLayout.
      return new DialogTip1Binding((FrameLayout) rootView, title, tvCancel, tvMessage, tvOk);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
