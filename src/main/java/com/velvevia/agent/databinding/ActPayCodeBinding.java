/*
 * Binds the act_pay_code layout to typed references. Each inflate overload builds the tree and
 * passes the root to bind. bind looks up six child views and throws at the first id it cannot
 * find. Otherwise it returns a binding whose final fields, along with getRoot, expose those views
 * and the root for the binding's lifetime.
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

import com.example.base.view.TitleView;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;

public final class ActPayCodeBinding implements ViewBinding {
  /**
   * This is the root passed to bind after the cast. getRoot returns it, and it is distinct from
   * llShare even though both are LinearLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RoundTextView rtvSubmit;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSave;

  /**
   * The constructor is private, so instances come only from bind, after all six views were found.
   */
  private ActPayCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llShare, @NonNull RoundTextView rtvSubmit,
      @NonNull TitleView titleView, @NonNull TextView tvPrice, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.iv = iv;
    this.llShare = llShare;
    this.rtvSubmit = rtvSubmit;
    this.titleView = titleView;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's XML layout params are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root itself. Attaching, if requested, is
    // done by addView below.
    View root = inflater.inflate(R.layout.act_pay_code, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPayCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // On a failed lookup, the break leaves id naming that view. For example, a missing tv_price
    // ends here with id equal to R.id.tv_price, and tv_save is never checked.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rtv_submit;
      RoundTextView rtvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActPayCodeBinding((LinearLayout) rootView, iv, llShare, rtvSubmit, titleView,
          tvPrice, tvSave);
    }
    // Reached only by a break. It converts the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
