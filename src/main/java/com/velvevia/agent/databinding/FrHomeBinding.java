/*
 * Gives typed access to the fr_home layout: a RelativeLayout root with an EmptyView1, two
 * ImageViews (one a RoundedImageView), a RecyclerView, two TextView1 views and a TextView for the
 * cloud amount. inflate inflates the layout and passes the root to bind. bind finds the seven
 * children in order and builds the binding only when all are present; otherwise it throws with the
 * name of the first missing ID.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.EmptyView1;
import com.example.base.view.TextView1;
import com.velvevia.agent.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FrHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EmptyView1 here, while FrCloudHouseBinding binds an EmptyView under the same
   * R.id.emptyView, so each binding's field type follows its own layout's view class.
   */
  @NonNull
  public final EmptyView1 emptyView;

  @NonNull
  public final ImageView ivCloud;

  /**
   * findChildViewById returns the generic view type, so this RoundedImageView is assigned in bind
   * without a cast.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView1 tv1BuyNum;

  @NonNull
  public final TextView1 tv1TakeNum;

  @NonNull
  public final TextView tvCloudAmount;

  private FrHomeBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView1 emptyView,
      @NonNull ImageView ivCloud, @NonNull RoundedImageView ivHead,
      @NonNull RecyclerView recyclerView, @NonNull TextView1 tv1BuyNum,
      @NonNull TextView1 tv1TakeNum, @NonNull TextView tvCloudAmount) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivCloud = ivCloud;
    this.ivHead = ivHead;
    this.recyclerView = recyclerView;
    this.tv1BuyNum = tv1BuyNum;
    this.tv1TakeNum = tv1TakeNum;
    this.tvCloudAmount = tvCloudAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root is returned unattached and the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. Attaching is done with addView only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView1 emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv1_buy_num;
      TextView1 tv1BuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tv1BuyNum == null) {
        break missingId;
      }

      id = R.id.tv1_take_num;
      TextView1 tv1TakeNum = ViewBindings.findChildViewById(rootView, id);
      if (tv1TakeNum == null) {
        break missingId;
      }

      id = R.id.tv_cloud_amount;
      TextView tvCloudAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudAmount == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all seven lookups, so a root of another type fails here
      // with ClassCastException.
      return new FrHomeBinding((RelativeLayout) rootView, emptyView, ivCloud, ivHead, recyclerView,
          tv1BuyNum, tv1TakeNum, tvCloudAmount);
    }
    // id holds the failed lookup; for example, a layout that lacks tv1_take_num but has all
    // earlier views reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
