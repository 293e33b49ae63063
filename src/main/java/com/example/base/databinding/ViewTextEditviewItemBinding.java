/*
 * Wraps an inflated row layout, holding typed references to its root LinearLayout and four child
 * views: a LinearLayout, a ClearEditView, a TextView and a plain View. Callers get an instance
 * from either inflate overload, which turns the layout resource into a view and passes it to bind,
 * or by calling bind on a view already inflated elsewhere. bind looks up each child by id in a
 * fixed order and builds the object only when all four are found. As a result, every public field
 * is non-null on any instance that is returned.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.R;
import com.example.base.view.ClearEditView;

public final class ViewTextEditviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LLBody;

  @NonNull
  public final ClearEditView etContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final View viewLine;

  private ViewTextEditviewItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LLBody,
      @NonNull ClearEditView etContent, @NonNull TextView tvLeft, @NonNull View viewLine) {
    this.rootView = rootView;
    this.LLBody = LLBody;
    this.etContent = etContent;
    this.tvLeft = tvLeft;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextEditviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the resource are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextEditviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the inflated row rather than the
    // parent; the parent only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.view_text_editview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextEditviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.LLBody;
      LinearLayout LLBody = ViewBindings.findChildViewById(rootView, id);
      if (LLBody == null) {
        break missingId;
      }

      id = R.id.etContent;
      ClearEditView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ViewTextEditviewItemBinding((LinearLayout) rootView, LLBody, etContent, tvLeft,
          viewLine);
    }
    // id still holds the lookup that failed. For example, if LLBody and etContent are found but
    // tvLeft is not, the message carries the full resource name of tvLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
