/*
 * Binds the act_team layout, rooted at a LinearLayout, to an EmptyView, an inner LinearLayout
 * named ll, a RecyclerView, a TitleView and the tv_team_num TextView. inflate builds the view tree
 * and hands it to bind. bind resolves the five children in a fixed order and throws for the first
 * absent one, so every field of a constructed binding is set and final.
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
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * A child LinearLayout distinct from rootView even though both share a type; it is found by its
   * own ID under the root.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvTeamNum;

  private ActTeamBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull LinearLayout ll, @NonNull RecyclerView recyclerView, @NonNull TitleView titleView,
      @NonNull TextView tvTeamNum) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvTeamNum = tvTeamNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_team, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so breaking out leaves id pointing at the first
    // missing view, and later views are not checked.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_team_num;
      TextView tvTeamNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNum == null) {
        break missingId;
      }

      // Runs only after all five views were found. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActTeamBinding((LinearLayout) rootView, emptyView, ll, recyclerView, titleView,
          tvTeamNum);
    }
    // Example: if only tv_team_num is missing, the first four lookups pass, id holds
    // R.id.tv_team_num, and the message names it as package:id/tv_team_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
