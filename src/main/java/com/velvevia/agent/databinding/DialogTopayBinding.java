/*
 * Holds typed references to the views of the dialog_topay layout, so callers can reach the price
 * view, close icon, submit text and pay-type list without their own lookups. Either inflate
 * overload inflates the layout and hands the root to bind. bind resolves each child by ID and
 * builds the instance through the private constructor, and it can also be called directly on a
 * view that is already inflated. The fields are final and set once, so a binding keeps the views
 * found when it was built.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.PriceView;
import com.velvevia.agent.R;

public final class DialogTopayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PriceView PVprice;

  /**
   * This view is not looked up by ID: bind stores the root itself here, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout designBottomSheet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView rtvSubmit;

  @NonNull
  public final RecyclerView rvPayType;

  private DialogTopayBinding(@NonNull LinearLayout rootView, @NonNull PriceView PVprice,
      @NonNull LinearLayout designBottomSheet, @NonNull ImageView ivClose,
      @NonNull TextView rtvSubmit, @NonNull RecyclerView rvPayType) {
    this.rootView = rootView;
    this.PVprice = PVprice;
    this.designBottomSheet = designBottomSheet;
    this.ivClose = ivClose;
    this.rtvSubmit = rtvSubmit;
    this.rvPayType = rvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it is not attached, so
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens in the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_topay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.PVprice;
      PriceView PVprice = ViewBindings.findChildViewById(rootView, id);
      if (PVprice == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view exception.
      LinearLayout designBottomSheet = (LinearLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rtvSubmit;
      TextView rtvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = R.id.rvPayType;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      return new DialogTopayBinding((LinearLayout) rootView, PVprice, designBottomSheet, ivClose,
          rtvSubmit, rvPayType);
    }
    // id still holds the first lookup that failed, so the message names that view, e.g. "Missing
    // required view with ID: com.velvevia.agent:id/rtvSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
