/*
 * Binds the act_cloud_good_detail layout to typed view references. inflate builds the tree and
 * passes its root to bind, which looks up twelve children by id in a fixed order and also keeps
 * the root itself under a second field. The first lookup that returns null ends binding with a
 * NullPointerException naming that id. Each found view is assigned to its declared field type
 * without a check, so a view of a different class in the layout surfaces as a ClassCastException
 * inside bind.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.PriceView;
import com.example.base.view.TitleView;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;
import com.youth.banner.Banner;

public final class ActCloudGoodDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as lldetail.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flGoodcart;

  @NonNull
  public final FrameLayout flHead;

  /**
   * Filled by bind with the root view itself rather than by a child lookup, so changes made
   * through this field and through getRoot affect the same view.
   */
  @NonNull
  public final LinearLayout lldetail;

  @NonNull
  public final PriceView pvSellPrice;

  @NonNull
  public final ImageView rtvAddGoodcart;

  @NonNull
  public final RoundTextView rtvGoodcartAmount;

  @NonNull
  public final RoundTextView rtvPage;

  @NonNull
  public final ImageView rtvSubmit;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPicture;

  /**
   * Private, so instances come only from bind, which supplies only views it actually found.
   */
  private ActCloudGoodDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flGoodcart, @NonNull FrameLayout flHead,
      @NonNull LinearLayout lldetail, @NonNull PriceView pvSellPrice,
      @NonNull ImageView rtvAddGoodcart, @NonNull RoundTextView rtvGoodcartAmount,
      @NonNull RoundTextView rtvPage, @NonNull ImageView rtvSubmit, @NonNull TitleView titleView,
      @NonNull TextView tvGoodName, @NonNull TextView tvOriginPrice, @NonNull TextView tvPicture) {
    this.rootView = rootView;
    this.banner = banner;
    this.flGoodcart = flGoodcart;
    this.flHead = flHead;
    this.lldetail = lldetail;
    this.pvSellPrice = pvSellPrice;
    this.rtvAddGoodcart = rtvAddGoodcart;
    this.rtvGoodcartAmount = rtvGoodcartAmount;
    this.rtvPage = rtvPage;
    this.rtvSubmit = rtvSubmit;
    this.titleView = titleView;
    this.tvGoodName = tvGoodName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPicture = tvPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCloudGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone variant: no parent to derive layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCloudGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned binding always wraps the
    // inflated root, not the parent. attachToParent true needs a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.act_cloud_good_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCloudGoodDetailBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that view's id, which the error message then names.
    int id;
    // A null lookup breaks out of this block, bypassing the return and reaching the throw. Only
    // the first missing id in the order below is reported, even if several are absent.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_goodcart;
      FrameLayout flGoodcart = ViewBindings.findChildViewById(rootView, id);
      if (flGoodcart == null) {
        break missingId;
      }

      id = R.id.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      // The root is cast here instead of being searched for. This runs after the banner,
      // fl_goodcart and flHead lookups, so for a root that is not a LinearLayout a
      // ClassCastException is thrown here, unless one of those three is missing first, in which
      // case the NullPointerException is thrown instead.
      LinearLayout lldetail = (LinearLayout) rootView;

      id = R.id.pv_sell_price;
      PriceView pvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvSellPrice == null) {
        break missingId;
      }

      id = R.id.rtv_add_goodcart;
      ImageView rtvAddGoodcart = ViewBindings.findChildViewById(rootView, id);
      if (rtvAddGoodcart == null) {
        break missingId;
      }

      id = R.id.rtv_goodcart_amount;
      RoundTextView rtvGoodcartAmount = ViewBindings.findChildViewById(rootView, id);
      if (rtvGoodcartAmount == null) {
        break missingId;
      }

      id = R.id.rtvPage;
      RoundTextView rtvPage = ViewBindings.findChildViewById(rootView, id);
      if (rtvPage == null) {
        break missingId;
      }

      id = R.id.rtv_submit;
      ImageView rtvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root goes in twice, as rootView and as
      // lldetail.
      return new ActCloudGoodDetailBinding((LinearLayout) rootView, banner, flGoodcart, flHead,
          lldetail, pvSellPrice, rtvAddGoodcart, rtvGoodcartAmount, rtvPage, rtvSubmit, titleView,
          tvGoodName, tvOriginPrice, tvPicture);
    }
    // Converts the numeric id to its full resource name for the message; a missing tv_picture, for
    // example, gives a name ending in id/tv_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
