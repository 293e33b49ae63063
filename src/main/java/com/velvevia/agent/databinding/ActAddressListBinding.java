/*
 * Binds the act_address_list layout to four typed children plus its LinearLayout root. inflate
 * builds the tree and calls bind. bind looks up emptyView, recyclerView, titleView and tv_submit
 * in that order and throws a NullPointerException naming the first that is missing.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.EmptyView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  /**
   * Declared LinearLayout despite the tv prefix; the generic lookup in bind casts the found view
   * to this type, failing with ClassCastException if the layout uses another view class.
   */
  @NonNull
  public final LinearLayout tvSubmit;

  private ActAddressListBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull TitleView titleView,
      @NonNull LinearLayout tvSubmit) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; a true flag
    // attaches afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.act_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddressListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path below reports exactly the view that was
    // not found.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      LinearLayout tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActAddressListBinding((LinearLayout) rootView, emptyView, recyclerView, titleView,
          tvSubmit);
    }
    // Converts the id to its resource name for the message, so a missing tv_submit reports its
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
