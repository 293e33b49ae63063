/*
 * Binds the act_team_performance layout, rooted at a LinearLayout, to twenty typed child views: a
 * RadioGroup with four RadioButtons, a TitleView, plain TextViews, six TextView1 views and three
 * plain Views. Either inflate overload creates the tree and passes it to bind. bind resolves each
 * ID in the listed order and stops at the first that is absent. Only when all twenty are found
 * does the private constructor store them, so each public field is final and non-null.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.TextView1;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActTeamPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group and its four buttons are each looked up by their own ID from the root; bind does not
   * check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tv1;

  /**
   * This field and the other five tv1_ fields are typed TextView1, so a plain TextView under any
   * of these IDs fails with ClassCastException during bind.
   */
  @NonNull
  public final TextView1 tv1BuyNum;

  @NonNull
  public final TextView1 tv1PayPrice;

  @NonNull
  public final TextView1 tv1ReturnNum;

  @NonNull
  public final TextView1 tv1ReturnPrice;

  @NonNull
  public final TextView1 tv1TakeNum;

  @NonNull
  public final TextView1 tv1TakePrice;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvSelectGoods;

  @NonNull
  public final TextView tvSurplusNum;

  /**
   * view1 to view3 are typed as plain View, so any view class under these IDs is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so the only caller is bind, which passes all twenty views in declaration order after
   * checking each one.
   */
  private ActTeamPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull TitleView titleView,
      @NonNull TextView tv1, @NonNull TextView1 tv1BuyNum, @NonNull TextView1 tv1PayPrice,
      @NonNull TextView1 tv1ReturnNum, @NonNull TextView1 tv1ReturnPrice,
      @NonNull TextView1 tv1TakeNum, @NonNull TextView1 tv1TakePrice, @NonNull TextView tv2,
      @NonNull TextView tvBuyNum, @NonNull TextView tvSelectGoods, @NonNull TextView tvSurplusNum,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tv1BuyNum = tv1BuyNum;
    this.tv1PayPrice = tv1PayPrice;
    this.tv1ReturnNum = tv1ReturnNum;
    this.tv1ReturnPrice = tv1ReturnPrice;
    this.tv1TakeNum = tv1TakeNum;
    this.tv1TakePrice = tv1TakePrice;
    this.tv2 = tv2;
    this.tvBuyNum = tvBuyNum;
    this.tvSelectGoods = tvSelectGoods;
    this.tvSurplusNum = tvSurplusNum;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTeamPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is built without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTeamPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attachment happens separately below.
    View root = inflater.inflate(R.layout.act_team_performance, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTeamPerformanceBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID to id before searching, so a break leaves id naming the first view
    // not found. Each of the twenty lookups is a separate search under rootView.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv1_buy_num;
      // Assigned to TextView1, so the view under tv1_buy_num must be that class, or this line
      // throws ClassCastException rather than breaking.
      TextView1 tv1BuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tv1BuyNum == null) {
        break missingId;
      }

      id = R.id.tv1_pay_price;
      TextView1 tv1PayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tv1PayPrice == null) {
        break missingId;
      }

      id = R.id.tv1_return_num;
      TextView1 tv1ReturnNum = ViewBindings.findChildViewById(rootView, id);
      if (tv1ReturnNum == null) {
        break missingId;
      }

      id = R.id.tv1_return_price;
      TextView1 tv1ReturnPrice = ViewBindings.findChildViewById(rootView, id);
      if (tv1ReturnPrice == null) {
        break missingId;
      }

      id = R.id.tv1_take_num;
      TextView1 tv1TakeNum = ViewBindings.findChildViewById(rootView, id);
      if (tv1TakeNum == null) {
        break missingId;
      }

      id = R.id.tv1_take_price;
      TextView1 tv1TakePrice = ViewBindings.findChildViewById(rootView, id);
      if (tv1TakePrice == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_select_goods;
      TextView tvSelectGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGoods == null) {
        break missingId;
      }

      id = R.id.tv_surplus_num;
      TextView tvSurplusNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusNum == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast is reached only after all twenty lookups succeed. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActTeamPerformanceBinding((LinearLayout) rootView, radioGroup, rb1, rb2, rb3, rb4,
          titleView, tv1, tv1BuyNum, tv1PayPrice, tv1ReturnNum, tv1ReturnPrice, tv1TakeNum,
          tv1TakePrice, tv2, tvBuyNum, tvSelectGoods, tvSurplusNum, view1, view2, view3);
    }
    // Example: if view2 and view3 are both missing, lookup stops at view2 and the message names
    // only package:id/view2. view3 is reported on a later run, once view2 is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
