/*
 * Binds the views of R.layout.item_address, whose root is a RoundRelativeLayout, to typed fields.
 * The inflate overloads build the tree and call bind, which checks seven children in order and
 * throws on the first one absent. When all are present, it passes them to the private constructor.
 * Unlike the other fields, rlBody is not searched for: bind takes it from the root view itself, so
 * rlBody and getRoot() return the same object.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Same object as rootView, not a separate child, so anything done to it is done to the root.
   */
  @NonNull
  public final RoundRelativeLayout rlBody;

  @NonNull
  public final RoundTextView rtvDeault;

  @NonNull
  public final RoundTextView rtvEdit;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View viewLine;

  private ItemAddressBinding(@NonNull RoundRelativeLayout rootView, @NonNull LinearLayout ll1,
      @NonNull RoundRelativeLayout rlBody, @NonNull RoundTextView rtvDeault,
      @NonNull RoundTextView rtvEdit, @NonNull TextView tvDetailAddress, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.rlBody = rlBody;
    this.rtvDeault = rtvDeault;
    this.rtvEdit = rtvEdit;
    this.tvDetailAddress = tvDetailAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and never attaches there. addView attaches
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still holding that lookup's ID, which skips the
    // remaining searches and the constructor.
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only below the
      // root. A root of another type throws ClassCastException here, before the remaining IDs are
      // checked.
      RoundRelativeLayout rlBody = (RoundRelativeLayout) rootView;

      id = R.id.rtvDeault;
      RoundTextView rtvDeault = ViewBindings.findChildViewById(rootView, id);
      if (rtvDeault == null) {
        break missingId;
      }

      id = R.id.rtvEdit;
      RoundTextView rtvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rtvEdit == null) {
        break missingId;
      }

      id = R.id.tvDetailAddress;
      TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field, so it receives the same reference as
      // rlBody.
      return new ItemAddressBinding((RoundRelativeLayout) rootView, ll1, rlBody, rtvDeault, rtvEdit,
          tvDetailAddress, tvName, tvPhone, viewLine);
    }
    // id still holds the first ID whose lookup returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
