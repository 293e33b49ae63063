/*
 * Binds the act_gift_good_detail layout to typed fields: a banner with a page indicator, the goods
 * name and prices, a buy count, a sold-out label, a picture label and a submit control, all under
 * a LinearLayout root. inflate loads the layout and hands the root to bind. bind finds each child
 * by id in a fixed order and builds the holder, or throws naming the first missing id. lldetail is
 * not looked up: bind casts the root itself, so lldetail and getRoot() are the same view.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActGiftGoodDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to LinearLayout twice, once for lldetail and
   * once for the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Unlike the bank-card binding, this submit control is a RoundTextView, found under the id
   * bt_submit.
   */
  @NonNull
  public final RoundTextView btSubmit;

  @NonNull
  public final FrameLayout flHead;

  /**
   * The same object as rootView, not a nested container, so layout changes made through it affect
   * the whole screen.
   */
  @NonNull
  public final LinearLayout lldetail;

  @NonNull
  public final PriceView pvSellPrice;

  @NonNull
  public final RoundTextView rtvPage;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodOut;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPicture;

  /**
   * Only bind calls this, after all eleven lookups succeed, so none of the view arguments is null.
   */
  private ActGiftGoodDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RoundTextView btSubmit, @NonNull FrameLayout flHead, @NonNull LinearLayout lldetail,
      @NonNull PriceView pvSellPrice, @NonNull RoundTextView rtvPage, @NonNull TitleView titleView,
      @NonNull TextView tvBuyNum, @NonNull TextView tvGoodName, @NonNull TextView tvGoodOut,
      @NonNull TextView tvPayPrice, @NonNull TextView tvPicture) {
    this.rootView = rootView;
    this.banner = banner;
    this.btSubmit = btSubmit;
    this.flHead = flHead;
    this.lldetail = lldetail;
    this.pvSellPrice = pvSellPrice;
    this.rtvPage = rtvPage;
    this.titleView = titleView;
    this.tvBuyNum = tvBuyNum;
    this.tvGoodName = tvGoodName;
    this.tvGoodOut = tvGoodOut;
    this.tvPayPrice = tvPayPrice;
    this.tvPicture = tvPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGiftGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGiftGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attachment waits for the explicit
    // addView, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.act_gift_good_detail, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGiftGoodDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The id is assigned before each lookup, so a break leaves the failing id for the message
    // below. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The id is bt_submit with an underscore, while the bank-card screen uses btSubmit. Each
      // binding must use its own layout's id.
      id = R.id.bt_submit;
      RoundTextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.flHead;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      // Casting the root instead of searching means this step sets no id and cannot break out. A
      // non-LinearLayout root throws ClassCastException here instead.
      LinearLayout lldetail = (LinearLayout) rootView;

      id = R.id.pv_sell_price;
      PriceView pvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (pvSellPrice == null) {
        break missingId;
      }

      id = R.id.rtvPage;
      RoundTextView rtvPage = ViewBindings.findChildViewById(rootView, id);
      if (rtvPage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_good_out;
      TextView tvGoodOut = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodOut == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      // By this point every lookup has returned a view, so the holder is built with all twelve
      // view fields set.
      return new ActGiftGoodDetailBinding((LinearLayout) rootView, banner, btSubmit, flHead,
          lldetail, pvSellPrice, rtvPage, titleView, tvBuyNum, tvGoodName, tvGoodOut, tvPayPrice,
          tvPicture);
    }
    // Yields the package:type/entry form, for example "com.velvevia.agent:id/tv_pay_price" if the
    // pay price text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view stops binding immediately instead of leaving a null in a field
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
