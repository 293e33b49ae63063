/*
 * Binds the views of R.layout.fr_store to typed fields, so callers need no findViewById. Either
 * inflate overload builds the view tree and passes its root to bind. bind can also be called alone
 * on a root that is already inflated. It looks up eight required children in a fixed order and
 * hands them, with the root, to the private constructor. Every field is final and set once, so an
 * instance is a fixed holder of references.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ClearEditView;
import com.example.base.view.EmptyView;
import com.velvevia.agent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrStoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and exposed only through getRoot. It is typed
   * LinearLayout because bind casts the inflated root to that class.
   */
  private final LinearLayout rootView;

  public final ClearEditView edtSearch;

  public final EmptyView emptyView;

  public final MagicIndicator magicIndicator;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlStatusBar;

  public final SmartRefreshLayout smartRefreshLayout;

  public final TextView tvSearch;

  public final TextView tvTip;

  private FrStoreBinding(LinearLayout rootView, ClearEditView edtSearch, EmptyView emptyView,
      MagicIndicator magicIndicator, RecyclerView recyclerView, RelativeLayout rlStatusBar,
      SmartRefreshLayout smartRefreshLayout, TextView tvSearch, TextView tvTip) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FrStoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FrStoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes parent so the root's layout params are generated from it, but the attach flag is the
    // literal false. This keeps the inflated view itself as the result, and attaching happens
    // below through addView. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fr_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrStoreBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. The first null result breaks out of this
    // labeled block, so id names exactly the first missing view and the later IDs are never looked
    // up.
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

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FrStoreBinding((LinearLayout) rootView, edtSearch, emptyView, magicIndicator,
          recyclerView, rlStatusBar, smartRefreshLayout, tvSearch, tvTip);
    }
    // Turns the numeric ID of the first missing view into a resource name of the form
    // package:id/edt_search, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
