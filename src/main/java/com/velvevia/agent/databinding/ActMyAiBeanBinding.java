/*
 * Binds act_my_ai_bean and holds the root LinearLayout with eight views: an EmptyView, a
 * MagicIndicator, a RecyclerView, a RoundTextView, a SmartRefreshLayout, a TitleView1 and two
 * TextViews. inflate builds the tree from the layout resource and passes it to bind. bind checks
 * each ID in a fixed order and builds the holder only when all eight exist; otherwise it throws,
 * naming the first missing ID.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.EmptyView;
import com.example.base.view.TitleView1;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Constructed only through bind, so all eight public fields are non-null for the life of the
 * instance.
 */
public final class ActMyAiBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView rtvAiCash;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleView1 titleView;

  @NonNull
  public final TextView tvAiBean;

  @NonNull
  public final TextView tvIngotCash;

  private ActMyAiBeanBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recyclerView,
      @NonNull RoundTextView rtvAiCash, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleView1 titleView, @NonNull TextView tvAiBean, @NonNull TextView tvIngotCash) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.rtvAiCash = rtvAiCash;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleView = titleView;
    this.tvAiBean = tvAiBean;
    this.tvIngotCash = tvIngotCash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyAiBeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyAiBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false gives the root layout parameters from the parent;
    // the explicit addView then attaches it, and it throws if parent is null.
    View root = inflater.inflate(R.layout.act_my_ai_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyAiBeanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it naming the failed one. For example, if
      // emptyView, magicIndicator and recyclerView resolve but rtv_ai_cash does not, the four
      // later lookups are skipped and the message names rtv_ai_cash.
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

      id = R.id.rtv_ai_cash;
      RoundTextView rtvAiCash = ViewBindings.findChildViewById(rootView, id);
      if (rtvAiCash == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // R.id.titleView is read as TitleView in other bindings but typed TitleView1 here. The view
      // in this layout must be that class or a subclass, or assigning the lookup result throws
      // ClassCastException.
      id = R.id.titleView;
      TitleView1 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_ai_bean;
      TextView tvAiBean = ViewBindings.findChildViewById(rootView, id);
      if (tvAiBean == null) {
        break missingId;
      }

      id = R.id.tv_ingot_cash;
      TextView tvIngotCash = ViewBindings.findChildViewById(rootView, id);
      if (tvIngotCash == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActMyAiBeanBinding((LinearLayout) rootView, emptyView, magicIndicator, recyclerView,
          rtvAiCash, smartRefreshLayout, titleView, tvAiBean, tvIngotCash);
    }
    // Reachable only by a break out of the labelled block; the exception names the resource of the
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
