/*
 * Binds the act_pay_result layout to typed references. The inflate overloads create the tree and
 * hand its root to bind. bind must find four child views before it builds the binding, and it
 * throws at the first one that is missing. The resulting fields are final and fixed once bind
 * returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;

public final class ActPayResultBinding implements ViewBinding {
  /**
   * This is the LinearLayout given to bind. getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final RoundTextView rtvOrderList;

  @NonNull
  public final RoundTextView rtvReturn;

  @NonNull
  public final TextView tvResult;

  /**
   * The constructor is private, so bind is its only caller, and bind passes only non-null views.
   */
  private ActPayResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivResult,
      @NonNull RoundTextView rtvOrderList, @NonNull RoundTextView rtvReturn,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.rtvOrderList = rtvOrderList;
    this.rtvReturn = rtvReturn;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the root's layout params stay unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root. The optional attach is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPayResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Example: if rtv_return is missing, the break leaves id at R.id.rtv_return, tv_result is
    // never looked up, and the exception names rtv_return.
    missingId: {
      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.rtv_order_list;
      RoundTextView rtvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rtvOrderList == null) {
        break missingId;
      }

      id = R.id.rtv_return;
      RoundTextView rtvReturn = ViewBindings.findChildViewById(rootView, id);
      if (rtvReturn == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActPayResultBinding((LinearLayout) rootView, ivResult, rtvOrderList, rtvReturn,
          tvResult);
    }
    // Only a break reaches this line. The failed id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
