/*
 * Holds typed references to the view_count layout: a LinearLayout root, the RelativeLayouts rflAdd
 * and rrlMinus, the RoundTextView tvCount, and a plain View, viewMinus. inflate creates the layout
 * and passes its root to bind, which also accepts a root inflated elsewhere. llCount is not looked
 * up; bind takes it from the root itself, so llCount and getRoot refer to the same object. The
 * other four children are found by ID before the private constructor runs, so no field of an
 * instance is null.
 */
package com.example.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.R;
import com.flyco.roundview.RoundTextView;

/**
 * @noinspection ALL
 */
public final class ViewCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final RelativeLayout rflAdd;

  @NonNull
  public final RelativeLayout rrlMinus;

  @NonNull
  public final RoundTextView tvCount;

  @NonNull
  public final View viewMinus;

  /**
   * Called only from bind, after all four lookups by ID have succeeded.
   */
  private ViewCountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCount,
      @NonNull RelativeLayout rflAdd, @NonNull RelativeLayout rrlMinus,
      @NonNull RoundTextView tvCount, @NonNull View viewMinus) {
    this.rootView = rootView;
    this.llCount = llCount;
    this.rflAdd = rflAdd;
    this.rrlMinus = rrlMinus;
    this.tvCount = tvCount;
    this.viewMinus = viewMinus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching is done below, and only when
    // requested.
    View root = inflater.inflate(R.layout.view_count, parent, false);
    // addView is called on the parent here, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // llCount is the root cast to LinearLayout, with no lookup and no ID. It therefore never
      // triggers the missing-view exception, but a root of another type throws ClassCastException
      // before any child is checked.
      LinearLayout llCount = (LinearLayout) rootView;

      // Example: if rrlMinus is missing, rflAdd is found, id is R.id.rrlMinus at the break, and
      // tvCount and viewMinus are never looked up.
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

      id = R.id.tvCount;
      RoundTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.viewMinus;
      // viewMinus is typed as View, so whatever view class carries this ID is accepted.
      View viewMinus = ViewBindings.findChildViewById(rootView, id);
      if (viewMinus == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llCount.
      return new ViewCountBinding((LinearLayout) rootView, llCount, rflAdd, rrlMinus, tvCount,
          viewMinus);
    }
    // The error names the first missing ID as a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
