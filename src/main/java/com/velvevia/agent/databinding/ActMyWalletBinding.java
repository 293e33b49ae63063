/*
 * Binds the act_my_wallet layout to typed view references. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up ten child views by id and wraps them, with the
 * root, in one object whose fields never change. If a child is missing, or the root is not a
 * LinearLayout, bind throws, so every binding it returns holds all the views.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.EmptyView;
import com.example.base.view.TextView1;
import com.example.base.view.TitleView1;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActMyWalletBinding implements ViewBinding {
  /**
   * This is the root that was handed to bind. It is reachable only through getRoot, and it is the
   * same object that was passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView rtvWithdraw;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleView1 titleView;

  @NonNull
  public final TextView1 tv1Balance;

  @NonNull
  public final TextView1 tv1Income;

  @NonNull
  public final TextView1 tv1PayOut;

  @NonNull
  public final TextView1 tv1Withdrawal;

  /**
   * The constructor is private, so bind is the only way to build an instance. bind has already
   * checked every argument for null before calling here.
   */
  private ActMyWalletBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recyclerView,
      @NonNull RoundTextView rtvWithdraw, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleView1 titleView, @NonNull TextView1 tv1Balance, @NonNull TextView1 tv1Income,
      @NonNull TextView1 tv1PayOut, @NonNull TextView1 tv1Withdrawal) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.rtvWithdraw = rtvWithdraw;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
    this.tv1Balance = tv1Balance;
    this.tv1Income = tv1Income;
    this.tv1PayOut = tv1PayOut;
    this.tv1Withdrawal = tv1Withdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not resolved against any
    // container. Use this overload when no parent exists yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always deferred and done by addView below, so bind sees the same detached tree in both
    // cases.
    View root = inflater.inflate(R.layout.act_my_wallet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyWalletBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id that
    // failed. The break skips the return and goes straight to the error path.
    missingId: {
      id = R.id.emptyView;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // If the view under this id is of another class, the typed assignment throws
      // ClassCastException instead of breaking out.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtv_withdraw;
      RoundTextView rtvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (rtvWithdraw == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView1 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv1_balance;
      TextView1 tv1Balance = ViewBindings.findChildViewById(rootView, id);
      if (tv1Balance == null) {
        break missingId;
      }

      id = R.id.tv1_income;
      TextView1 tv1Income = ViewBindings.findChildViewById(rootView, id);
      if (tv1Income == null) {
        break missingId;
      }

      id = R.id.tv1_pay_out;
      TextView1 tv1PayOut = ViewBindings.findChildViewById(rootView, id);
      if (tv1PayOut == null) {
        break missingId;
      }

      id = R.id.tv1_withdrawal;
      TextView1 tv1Withdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tv1Withdrawal == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast requires the layout's root to be
      // a LinearLayout.
      return new ActMyWalletBinding((LinearLayout) rootView, emptyView, magicIndicator, recyclerView,
          rtvWithdraw, smartRefreshLayout, titleView, tv1Balance, tv1Income, tv1PayOut,
          tv1Withdrawal);
    }
    // Reached only through a break. getResourceName turns the numeric id into text such as
    // package:id/tv1_income for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
