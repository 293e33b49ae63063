/*
 * Binds the act_sign_in layout, rooted at a LinearLayout, to ten typed child views: a
 * CircleImageView, two RecyclerViews, a TitleView1, several TextViews, and a rounded container and
 * a rounded label. Both inflate overloads pass the new tree to bind. bind looks up each child by
 * ID in a fixed order and builds the binding only when all ten are present; otherwise it throws,
 * naming the first missing ID. The resulting fields are final and non-null for the life of the
 * binding.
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

import com.example.base.view.TitleView1;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivUserhead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TitleView1 titleView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreDerc;

  @NonNull
  public final TextView tvSignInDays;

  /**
   * Declared as a RoundLinearLayout container rather than a text view, so only container methods
   * are available on it.
   */
  @NonNull
  public final RoundLinearLayout tvUserInfo;

  @NonNull
  public final RoundTextView tvUserMember;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from bind with all ten views already verified as non-null.
   */
  private ActSignInBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivUserhead,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvTask,
      @NonNull TitleView1 titleView, @NonNull TextView tvScore, @NonNull TextView tvScoreDerc,
      @NonNull TextView tvSignInDays, @NonNull RoundLinearLayout tvUserInfo,
      @NonNull RoundTextView tvUserMember, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.recyclerView = recyclerView;
    this.rvTask = rvTask;
    this.titleView = titleView;
    this.tvScore = tvScore;
    this.tvScoreDerc = tvScoreDerc;
    this.tvSignInDays = tvSignInDays;
    this.tvUserInfo = tvUserInfo;
    this.tvUserMember = tvUserMember;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape layout params; it is not attached yet, because attachment is
    // decided just below.
    View root = inflater.inflate(R.layout.act_sign_in, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignInBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break exits with id naming the view that was not
    // found, and lookup stops at that first miss.
    missingId: {
      id = R.id.ivUserhead;
      CircleImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The titleView ID is also used by act_set, where it binds to TitleView. Here the result is
      // assigned to TitleView1, so a view of another class under this ID fails with
      // ClassCastException instead of the missing-view message.
      TitleView1 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreDerc;
      TextView tvScoreDerc = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDerc == null) {
        break missingId;
      }

      id = R.id.tvSignInDays;
      TextView tvSignInDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInDays == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      RoundLinearLayout tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserMember;
      RoundTextView tvUserMember = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMember == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeded. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActSignInBinding((LinearLayout) rootView, ivUserhead, recyclerView, rvTask,
          titleView, tvScore, tvScoreDerc, tvSignInDays, tvUserInfo, tvUserMember, tvUserName);
    }
    // Example: if tvScore is absent, ivUserhead through titleView were found, id holds
    // R.id.tvScore, and the message ends with a name of the form package:id/tvScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
