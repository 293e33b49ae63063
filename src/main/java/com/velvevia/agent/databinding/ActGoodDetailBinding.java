/*
 * Binds the act_good_detail layout's views to typed fields so callers can use them without doing
 * their own lookups. Both inflate overloads build the view tree from the layout and pass its root
 * to bind. bind resolves each required id in a fixed order and either builds the holder or throws,
 * naming the first id it could not find. Every field is final and set once by the private
 * constructor, so a returned holder carries all of its views. lldetail is the root view itself
 * rather than a looked-up child.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.PriceView;
import com.example.base.view.TitleView;
import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, so every public field is non-null on any instance a caller
 * receives.
 */
public final class ActGoodDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as LinearLayout instead of
     * plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final FrameLayout flGoodcart;

    @NonNull
    public final FrameLayout flHead;

    @NonNull
    public final LinearLayout llLevelHint;

    /**
     * Not found by id: bind fills it with the root view, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout lldetail;

    @NonNull
    public final PriceView pvSellPrice;

    @NonNull
    public final ImageView rtvAddGoodcart;

    @NonNull
    public final RoundTextView rtvGoodcartAmount;

    @NonNull
    public final RoundTextView rtvPage;

    @NonNull
    public final ImageView rtvSubmit;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvGoodName;

    @NonNull
    public final TextView tvGoodOut;

    @NonNull
    public final TextView tvLevelHint;

    @NonNull
    public final TextView tvOriginPrice;

    @NonNull
    public final TextView tvPicture;

    @NonNull
    public final TextView tvService;

    /**
     * Only stores references; every check happens in bind before this runs.
     */
    private ActGoodDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner, @NonNull FrameLayout flGoodcart, @NonNull FrameLayout flHead, @NonNull LinearLayout llLevelHint, @NonNull LinearLayout lldetail, @NonNull PriceView pvSellPrice, @NonNull ImageView rtvAddGoodcart, @NonNull RoundTextView rtvGoodcartAmount, @NonNull RoundTextView rtvPage, @NonNull ImageView rtvSubmit, @NonNull TitleView titleView, @NonNull TextView tvGoodName, @NonNull TextView tvGoodOut, @NonNull TextView tvLevelHint, @NonNull TextView tvOriginPrice, @NonNull TextView tvPicture, @NonNull TextView tvService) {
        this.rootView = rootView;
        this.banner = banner;
        this.flGoodcart = flGoodcart;
        this.flHead = flHead;
        this.llLevelHint = llLevelHint;
        this.lldetail = lldetail;
        this.pvSellPrice = pvSellPrice;
        this.rtvAddGoodcart = rtvAddGoodcart;
        this.rtvGoodcartAmount = rtvGoodcartAmount;
        this.rtvPage = rtvPage;
        this.rtvSubmit = rtvSubmit;
        this.titleView = titleView;
        this.tvGoodName = tvGoodName;
        this.tvGoodOut = tvGoodOut;
        this.tvLevelHint = tvLevelHint;
        this.tvOriginPrice = tvOriginPrice;
        this.tvPicture = tvPicture;
        this.tvService = tvService;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and is not
     * attached anywhere; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static ActGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so the returned root is the layout's
     * own top view rather than the parent, and the parent only supplies layout params. Attaching
     * is then done by hand, so attachToParent true requires a non-null parent, because addView is
     * called on it directly.
     */
    @NonNull
    public static ActGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_good_detail, parent, false);
        if (attachToParent) {
            // This runs before bind, so if an id is missing the view has already been added to
            // parent when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only reaching the return inside the labelled block means all sixteen lookups succeeded, and
     * any null jumps straight past it to the throw. For example, if banner is found but
     * fl_goodcart is not, id holds R.id.fl_goodcart at the break, and the message names that
     * resource.
     */
    @NonNull
    public static ActGoodDetailBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.banner;
            // The return type of findChildViewById is inferred from the variable. A view of a
            // different class under this id therefore fails here with ClassCastException instead
            // of producing null.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.fl_goodcart;
            FrameLayout flGoodcart = ViewBindings.findChildViewById(rootView, id);
            if (flGoodcart == null) {
                break missingId;
            }

            id = R.id.flHead;
            FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
            if (flHead == null) {
                break missingId;
            }

            id = R.id.ll_level_hint;
            LinearLayout llLevelHint = ViewBindings.findChildViewById(rootView, id);
            if (llLevelHint == null) {
                break missingId;
            }

            // The root is cast here, before the remaining ids are checked. A root that is not a
            // LinearLayout fails at this line with ClassCastException, even if later ids would
            // also be missing.
            LinearLayout lldetail = (LinearLayout) rootView;

            id = R.id.pv_sell_price;
            PriceView pvSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (pvSellPrice == null) {
                break missingId;
            }

            id = R.id.rtv_add_goodcart;
            ImageView rtvAddGoodcart = ViewBindings.findChildViewById(rootView, id);
            if (rtvAddGoodcart == null) {
                break missingId;
            }

            id = R.id.rtv_goodcart_amount;
            RoundTextView rtvGoodcartAmount = ViewBindings.findChildViewById(rootView, id);
            if (rtvGoodcartAmount == null) {
                break missingId;
            }

            id = R.id.rtvPage;
            RoundTextView rtvPage = ViewBindings.findChildViewById(rootView, id);
            if (rtvPage == null) {
                break missingId;
            }

            id = R.id.rtv_submit;
            ImageView rtvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (rtvSubmit == null) {
                break missingId;
            }

            id = R.id.titleView;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_good_name;
            TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodName == null) {
                break missingId;
            }

            id = R.id.tv_good_out;
            TextView tvGoodOut = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodOut == null) {
                break missingId;
            }

            id = R.id.tv_level_hint;
            TextView tvLevelHint = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelHint == null) {
                break missingId;
            }

            id = R.id.tv_origin_price;
            TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginPrice == null) {
                break missingId;
            }

            id = R.id.tv_picture;
            TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
            if (tvPicture == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            // Casts the same root that was stored as lldetail, so rootView and lldetail refer to
            // one view.
            return new ActGoodDetailBinding((LinearLayout) rootView, banner, flGoodcart, flHead,
                    llLevelHint, lldetail, pvSellPrice, rtvAddGoodcart, rtvGoodcartAmount, rtvPage,
                    rtvSubmit, titleView, tvGoodName, tvGoodOut, tvLevelHint, tvOriginPrice,
                    tvPicture, tvService);
        }
        // getResourceName returns the full name, of the form package:id/entry. This makes the
        // message identify the layout id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
