/*
 * Holds typed references to the view_count_edit layout: a LinearLayout root, the EditText
 * edtCount, the RelativeLayouts rflAdd and rrlMinus, and a plain View, viewMinus. inflate creates
 * the layout and passes its root to bind, and bind also works on a root inflated elsewhere.
 * llCount is the root itself, not a looked-up child, so llCount and getRoot return the same
 * object. All four children found by ID must be present before an instance is built, so no field
 * is ever null.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.R;

/**
 * @noinspection ALL
 */
public final class ViewCountEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCount;

  /**
   * Refers to the same view as rootView, because bind takes it from the root.
   */
  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final RelativeLayout rflAdd;

  @NonNull
  public final RelativeLayout rrlMinus;

  @NonNull
  public final View viewMinus;

  /**
   * Private; bind calls it only once every lookup has produced a view.
   */
  private ViewCountEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCount,
      @NonNull LinearLayout llCount, @NonNull RelativeLayout rflAdd,
      @NonNull RelativeLayout rrlMinus, @NonNull View viewMinus) {
    this.rootView = rootView;
    this.edtCount = edtCount;
    this.llCount = llCount;
    this.rflAdd = rflAdd;
    this.rrlMinus = rrlMinus;
    this.viewMinus = viewMinus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below when the flag is set.
    View root = inflater.inflate(R.layout.view_count_edit, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // edt_count is looked up before the root is cast. If it is missing, the result is the
      // missing-view exception, not a ClassCastException, even when the root is the wrong type.
      id = R.id.edt_count;
      EditText edtCount = ViewBindings.findChildViewById(rootView, id);
      if (edtCount == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by ID, so this step can throw ClassCastException
      // but never breaks out with a missing ID.
      LinearLayout llCount = (LinearLayout) rootView;

      id = R.id.rflAdd;
      RelativeLayout rflAdd = ViewBindings.findChildViewById(rootView, id);
      if (rflAdd == null) {
        break missingId;
      }

      id = R.id.rrlMinus;
      RelativeLayout rrlMinus = ViewBindings.findChildViewById(rootView, id);
      if (rrlMinus == null) {
        break missingId;
      }

      id = R.id.viewMinus;
      // Typed as View, so any view class with this ID satisfies the lookup.
      View viewMinus = ViewBindings.findChildViewById(rootView, id);
      if (viewMinus == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and llCount.
      return new ViewCountEditBinding((LinearLayout) rootView, edtCount, llCount, rflAdd, rrlMinus,
          viewMinus);
    }
    // Reports the first missing child by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
