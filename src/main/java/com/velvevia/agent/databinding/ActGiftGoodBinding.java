/*
 * Binds the act_gift_good layout to typed fields: a ConstraintLayout root holding a list, a bottom
 * bar with a submit control, two labels and a price text. inflate loads the layout and passes the
 * root to bind. bind checks all seven children by id in declaration order and either builds the
 * holder or throws with the resource name of the first id it did not find. Unlike the LinearLayout
 * bindings, getRoot() here returns a ConstraintLayout.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.TitleView;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;

public final class ActGiftGoodBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts to ConstraintLayout, so the layout's top view must be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView rtvSubmit;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvGiftPrice;

  /**
   * Called only from bind once all seven lookups are non-null. The argument order must match the
   * field list passed in bind.
   */
  private ActGiftGoodBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView rtvSubmit,
      @NonNull TitleView titleView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.rtvSubmit = rtvSubmit;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGiftGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGiftGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, and attachment, if
    // wanted, happens on the next line.
    View root = inflater.inflate(R.layout.act_gift_good, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGiftGoodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is set just before its lookup, so a break leaves the failing id in place for the
    // message. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The ids here are not uniform: the first label uses tv_1 and the second tv2. Each lookup
      // must match the id exactly as declared in the layout, or bind throws.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type would be.
      return new ActGiftGoodBinding((ConstraintLayout) rootView, llBottom, recyclerView, rtvSubmit,
          titleView, tv1, tv2, tvGiftPrice);
    }
    // Gives the full name, such as "com.velvevia.agent:id/tv_gift_price" when the price text is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
