/*
 * Holds typed references to the views of R.layout.item_bank_list: a RoundLinearLayout root, one
 * CircleImageView and four TextViews. Callers inflate through either overload or call bind on an
 * existing root. bind fetches the five children in declaration order and throws
 * NullPointerException naming the first one missing. Otherwise it passes them all to the private
 * constructor.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.velvevia.agent.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBankListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RoundLinearLayout because bind casts the inflated root to
   * that class.
   */
  private final RoundLinearLayout rootView;

  public final CircleImageView iv;

  public final TextView tvBankName;

  public final TextView tvBankNo;

  public final TextView tvBranchName;

  public final TextView tvName;

  private ItemBankListBinding(RoundLinearLayout rootView, CircleImageView iv, TextView tvBankName,
      TextView tvBankNo, TextView tvBranchName, TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvBankName = tvBankName;
    this.tvBankNo = tvBankNo;
    this.tvBranchName = tvBranchName;
    this.tvName = tvName;
  }

  @Override
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no layout params from a parent and nothing attached.
   */
  public static ItemBankListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBankListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBankListBinding bind(View rootView) {
    int id;
    // Lookups stop at the first absent view, and id then holds that view's ID for the message
    // below.
    missingId: {
      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_no;
      TextView tvBankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNo == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Constructed only after all five lookups returned non-null, so no field of the result is
      // null.
      return new ItemBankListBinding((RoundLinearLayout) rootView, iv, tvBankName, tvBankNo,
          tvBranchName, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
