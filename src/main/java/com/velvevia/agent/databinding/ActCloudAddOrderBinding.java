/*
 * Binds the act_cloud_add_order layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind, which looks up nine required child views by id
 * and passes them, with the root, to the private constructor. All references are final and set
 * once, so an instance exists only with a full set of views. A missing child makes bind throw a
 * NullPointerException naming the first id it could not find, and a root that is not a
 * LinearLayout fails on the cast when the object is built.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.TitleView;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.velvevia.agent.R;

public final class ActCloudAddOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundRelativeLayout rrlAddress;

  @NonNull
  public final RoundLinearLayout rrlAddressNull;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, which passes only views it actually found.
   */
  private ActCloudAddOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull LinearLayout ll, @NonNull RecyclerView recyclerView,
      @NonNull RoundRelativeLayout rrlAddress, @NonNull RoundLinearLayout rrlAddressNull,
      @NonNull TitleView titleView, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.rrlAddress = rrlAddress;
    this.rrlAddressNull = rrlAddressNull;
    this.titleView = titleView;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCloudAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone variant: with no parent the inflater has no container to derive the root's layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCloudAddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the inflated root itself is returned rather
    // than the parent, while a non-null parent still supplies layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.act_cloud_add_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCloudAddOrderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the return and
    // falling through to the throw. Lookups run in the order written, so only the first missing id
    // is reported.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rrlAddress;
      RoundRelativeLayout rrlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rrlAddress == null) {
        break missingId;
      }

      id = R.id.rrlAddressNull;
      RoundLinearLayout rrlAddressNull = ViewBindings.findChildViewById(rootView, id);
      if (rrlAddressNull == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root is cast to LinearLayout here,
      // which throws ClassCastException if the layout's root has another type.
      return new ActCloudAddOrderBinding((LinearLayout) rootView, btSubmit, ll, recyclerView,
          rrlAddress, rrlAddressNull, titleView, tvAddress, tvName, tvPhone);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // tv_name gives a name ending in id/tv_name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
