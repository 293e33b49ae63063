/*
 * Wraps the all-goods dialog layout, whose LinearLayout root is also its bottom sheet container
 * and which holds one TagFlowLayout. inflate builds the tree from R.layout.dialog_all_goods and
 * passes it to bind, which checks for the flow layout and returns the instance or throws.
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

import com.example.base.view.flowlayout.TagFlowLayout;
import com.velvevia.agent.R;

public final class DialogAllGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout designBottomSheet;

  @NonNull
  public final TagFlowLayout flowLayout;

  private DialogAllGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout designBottomSheet, @NonNull TagFlowLayout flowLayout) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_all_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllGoodsBinding bind(@NonNull View rootView) {
    // The bottom sheet is the root view itself, so it is taken by cast rather than by lookup.
    // designBottomSheet and the private root therefore refer to the same object.
    LinearLayout designBottomSheet = (LinearLayout) rootView;

    int id = R.id.flowLayout;
    TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
    // Only one child is required here, so a single null check takes the place of the labeled block
    // used by the bindings with several views.
    if (flowLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogAllGoodsBinding((LinearLayout) rootView, designBottomSheet, flowLayout);
  }
}
