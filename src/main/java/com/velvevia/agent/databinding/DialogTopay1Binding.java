/*
 * Binds the views of the dialog_topay1 layout, whose root is a LinearLayout. The inflate overloads
 * inflate it and call bind. bind checks PVprice, takes the root as designBottomSheet, then finds
 * ivClose, rtvSubmit and rvPayType. It builds the instance only if all are present, and otherwise
 * throws NullPointerException naming the first missing id.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.PriceView;
import com.velvevia.agent.R;

public final class DialogTopay1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.PVprice, not the R.id.PV_price used by the specification bindings; a layout
   * using the other id fails bind.
   */
  @NonNull
  public final PriceView PVprice;

  /**
   * Same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final LinearLayout designBottomSheet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView rtvSubmit;

  /**
   * Found under R.id.rvPayType and typed as a plain RecyclerView.
   */
  @NonNull
  public final RecyclerView rvPayType;

  private DialogTopay1Binding(@NonNull LinearLayout rootView, @NonNull PriceView PVprice,
      @NonNull LinearLayout designBottomSheet, @NonNull ImageView ivClose,
      @NonNull TextView rtvSubmit, @NonNull RecyclerView rvPayType) {
    this.rootView = rootView;
    this.PVprice = PVprice;
    this.designBottomSheet = designBottomSheet;
    this.ivClose = ivClose;
    this.rtvSubmit = rtvSubmit;
    this.rvPayType = rvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopay1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_topay1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopay1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.PVprice;
      PriceView PVprice = ViewBindings.findChildViewById(rootView, id);
      if (PVprice == null) {
        break missingId;
      }

      // findChildViewById only searches children, so the root is cast here, after PVprice has been
      // found, and must be a LinearLayout.
      LinearLayout designBottomSheet = (LinearLayout) rootView;

      // The ids in this file are camelCase, such as ivClose, while other bindings use iv_close, so
      // the layout must use these exact names. A missing ivClose stops bind before rtvSubmit is
      // checked.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rtvSubmit;
      TextView rtvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = R.id.rvPayType;
      RecyclerView rvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rvPayType == null) {
        break missingId;
      }

      return new DialogTopay1Binding((LinearLayout) rootView, PVprice, designBottomSheet, ivClose,
          rtvSubmit, rvPayType);
    }
    // getResourceName converts the id left by the break into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
