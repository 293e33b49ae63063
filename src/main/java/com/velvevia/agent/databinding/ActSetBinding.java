/*
 * Binds the act_set layout, whose root must be a LinearLayout, to typed references for its ten
 * ItemView rows, the btn_exits TextView and the TitleView. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated tree to bind. Both routes
 * end in bind, which resolves every child by ID before the private constructor runs. An instance
 * therefore exists only when all twelve views were found, so its final fields are never null and
 * are never reassigned.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.ItemView;
import com.example.base.view.TitleView;
import com.velvevia.agent.R;

public final class ActSetBinding implements ViewBinding {
  /**
   * The same view that bind received as rootView, returned unchanged by getRoot so the caller can
   * attach or display the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemView IVAccount;

  @NonNull
  public final ItemView IVAddress;

  @NonNull
  public final ItemView IVAuthentication;

  @NonNull
  public final ItemView IVBankCard;

  @NonNull
  public final ItemView IVDealPsd;

  @NonNull
  public final ItemView IVLoginPsd;

  @NonNull
  public final ItemView IVName;

  @NonNull
  public final ItemView IVSuperior;

  @NonNull
  public final ItemView IVTeamName;

  @NonNull
  public final ItemView IVVersion;

  @NonNull
  public final TextView btnExits;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference exactly as
   * bind found it.
   */
  private ActSetBinding(@NonNull LinearLayout rootView, @NonNull ItemView IVAccount,
      @NonNull ItemView IVAddress, @NonNull ItemView IVAuthentication,
      @NonNull ItemView IVBankCard, @NonNull ItemView IVDealPsd, @NonNull ItemView IVLoginPsd,
      @NonNull ItemView IVName, @NonNull ItemView IVSuperior, @NonNull ItemView IVTeamName,
      @NonNull ItemView IVVersion, @NonNull TextView btnExits, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.IVAccount = IVAccount;
    this.IVAddress = IVAddress;
    this.IVAuthentication = IVAuthentication;
    this.IVBankCard = IVBankCard;
    this.IVDealPsd = IVDealPsd;
    this.IVLoginPsd = IVLoginPsd;
    this.IVName = IVName;
    this.IVSuperior = IVSuperior;
    this.IVTeamName = IVTeamName;
    this.IVVersion = IVVersion;
    this.btnExits = btnExits;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is built without a container to supply layout
   * params and stays detached.
   */
  @NonNull
  public static ActSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params suited to
    // parent, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.act_set, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id holding the
    // first view that was not found. Lookups run in this fixed order and stop at the first miss,
    // so views later in the list are never checked.
    missingId: {
      id = R.id.IV_Account;
      ItemView IVAccount = ViewBindings.findChildViewById(rootView, id);
      if (IVAccount == null) {
        break missingId;
      }

      id = R.id.IV_address;
      ItemView IVAddress = ViewBindings.findChildViewById(rootView, id);
      if (IVAddress == null) {
        break missingId;
      }

      id = R.id.IV_authentication;
      ItemView IVAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (IVAuthentication == null) {
        break missingId;
      }

      id = R.id.IV_bank_card;
      ItemView IVBankCard = ViewBindings.findChildViewById(rootView, id);
      if (IVBankCard == null) {
        break missingId;
      }

      id = R.id.IV_deal_psd;
      ItemView IVDealPsd = ViewBindings.findChildViewById(rootView, id);
      if (IVDealPsd == null) {
        break missingId;
      }

      id = R.id.IV_login_psd;
      ItemView IVLoginPsd = ViewBindings.findChildViewById(rootView, id);
      if (IVLoginPsd == null) {
        break missingId;
      }

      id = R.id.IV_name;
      ItemView IVName = ViewBindings.findChildViewById(rootView, id);
      if (IVName == null) {
        break missingId;
      }

      id = R.id.IV_superior;
      ItemView IVSuperior = ViewBindings.findChildViewById(rootView, id);
      if (IVSuperior == null) {
        break missingId;
      }

      id = R.id.IV_team_name;
      ItemView IVTeamName = ViewBindings.findChildViewById(rootView, id);
      if (IVTeamName == null) {
        break missingId;
      }

      id = R.id.IV_version;
      ItemView IVVersion = ViewBindings.findChildViewById(rootView, id);
      if (IVVersion == null) {
        break missingId;
      }

      id = R.id.btn_exits;
      TextView btnExits = ViewBindings.findChildViewById(rootView, id);
      if (btnExits == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-ID message.
      return new ActSetBinding((LinearLayout) rootView, IVAccount, IVAddress, IVAuthentication,
          IVBankCard, IVDealPsd, IVLoginPsd, IVName, IVSuperior, IVTeamName, IVVersion, btnExits,
          titleView);
    }
    // Reached only through a break. Example: if IV_address is absent, id still holds
    // R.id.IV_address, and the message ends with its full resource name in the form
    // package:id/IV_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
