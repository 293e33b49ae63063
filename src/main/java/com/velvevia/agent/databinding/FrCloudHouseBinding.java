/*
 * Wraps the fr_cloud_house layout: a LinearLayout root holding a search field with its search
 * text, a MagicIndicator, a SmartRefreshLayout, a RecyclerView, an EmptyView, a tip text and a
 * status-bar RelativeLayout. Callers get an instance through inflate, which inflates and then
 * calls bind, or through bind on an existing view. bind resolves the eight children in declaration
 * order and passes them to the private constructor. A missing child stops the lookups at that
 * point and throws, so a returned binding has every field set.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.example.base.view.EmptyView;
import com.velvevia.agent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrCloudHouseBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; it is exposed only through getRoot, which returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditView edtSearch;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlStatusBar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTip;

  private FrCloudHouseBinding(@NonNull LinearLayout rootView, @NonNull ClearEditView edtSearch,
      @NonNull EmptyView emptyView, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlStatusBar,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvSearch,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.emptyView = emptyView;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.rlStatusBar = rlStatusBar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvSearch = tvSearch;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrCloudHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrCloudHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false whatever the argument, so parent only provides layout
    // params; the actual attach is the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_cloud_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrCloudHouseBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block each failed lookup breaks out with id still set to that view's ID.
    // That skips the constructor and falls through to the exception.
    missingId: {
      id = R.id.edt_search;
      ClearEditView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.emptyView;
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

      id = R.id.rl_statusBar;
      RelativeLayout rlStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusBar == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so an inflated root that is not a
      // LinearLayout raises ClassCastException here rather than the missing-view message.
      return new FrCloudHouseBinding((LinearLayout) rootView, edtSearch, emptyView, magicIndicator,
          recyclerView, rlStatusBar, smartRefreshLayout, tvSearch, tvTip);
    }
    // getResourceName turns the int ID into its package:type/name form for a readable error; for
    // example, a missing R.id.tv_tip gives a name ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
