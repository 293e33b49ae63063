/*
 * Binds act_main: a RadioGroup, four RadioButtons and a NoScrollViewPager, all held next to the
 * root LinearLayout. The buttons and the pager are separate fields, and nothing here connects a
 * checked button to the shown page, so the caller has to set that up. bind resolves all six views
 * before construction, and both inflate variants go through it.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.NoScrollViewPager;
import com.velvevia.agent.R;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed separately from the four buttons, so callers can listen at the group level or handle
   * each button directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCloudWarehouse;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbStore;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActMainBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbCloudWarehouse, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbMine, @NonNull RadioButton rbStore,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbCloudWarehouse = rbCloudWarehouse;
    this.rbHome = rbHome;
    this.rbMine = rbMine;
    this.rbStore = rbStore;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; when attaching is requested, addView below does it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the whole subtree under the root, so the radio buttons resolve whether
      // they sit directly under the root or inside radioGroup.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_cloud_warehouse;
      RadioButton rbCloudWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (rbCloudWarehouse == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_store;
      RadioButton rbStore = ViewBindings.findChildViewById(rootView, id);
      if (rbStore == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // If the view under R.id.viewPager is not a NoScrollViewPager, assigning the lookup result
      // throws ClassCastException instead of reaching the missing-view path.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all six views were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new ActMainBinding((LinearLayout) rootView, radioGroup, rbCloudWarehouse, rbHome,
          rbMine, rbStore, viewPager);
    }
    // Builds the message from the last ID assigned, which is the first one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
