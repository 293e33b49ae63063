/*
 * Gives typed access to the views of the fr_mine layout, whose root must be a NestedScrollView.
 * The inflate overloads inflate the layout, optionally add it to a parent, and pass the root to
 * bind. bind looks up 30 child views by id in a fixed order and stores each one in a public final
 * field. The first id not found ends the lookup with a NullPointerException carrying the resource
 * name. Many ids here match those in the fr_mine1 binding, but here the row views are ItemView1
 * rather than ItemView2, so code must use the binding that matches the layout it inflated.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.base.view.TextView1;
import com.velvevia.agent.R;
import com.velvevia.agent.view.ItemView1;
import com.velvevia.agent.view.ProgressBarView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FrMineBinding implements ViewBinding {
    /**
     * Root of fr_mine; every other field refers to a view found beneath it, and getRoot returns it
     * unchanged.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The IV_ ids bind ItemView1 rows; the generic lookup in bind casts when it assigns, so a
     * different class at such an id throws ClassCastException.
     */
    @NonNull
    public final ItemView1 IVCloudOrder;

    @NonNull
    public final ItemView1 IVGoodcart;

    @NonNull
    public final ItemView1 IVPromoteRegist;

    @NonNull
    public final ItemView1 IVService;

    @NonNull
    public final ItemView1 IVStoreOrder;

    /**
     * Bound from R.id.IV_team; no field of the fr_mine1 binding matches this one.
     */
    @NonNull
    public final ItemView1 IVTeam;

    @NonNull
    public final TextView btA;

    @NonNull
    public final TextView btB;

    @NonNull
    public final TextView btC;

    @NonNull
    public final TextView btD;

    @NonNull
    public final ConstraintLayout ctlLevel;

    @NonNull
    public final ImageView ivCopy;

    @NonNull
    public final RoundedImageView ivHead;

    @NonNull
    public final ImageView ivSet;

    @NonNull
    public final ProgressBarView progressBar4;

    /**
     * tv1AiBean and tv1Balance are typed TextView1 from com.example.base.view, not the platform
     * TextView, so callers get that type directly.
     */
    @NonNull
    public final TextView1 tv1AiBean;

    @NonNull
    public final TextView1 tv1Balance;

    @NonNull
    public final TextView tvLevelQuesion;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPromoteCode;

    @NonNull
    public final TextView tvSignIn;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final ItemView1 viewAgreementIv;

    /**
     * Bound from R.id.view_level_1_ with the trailing underscore; viewLevel11 comes from
     * R.id.view_level_1.
     */
    @NonNull
    public final View viewLevel1;

    @NonNull
    public final View viewLevel11;

    @NonNull
    public final View viewLevel2;

    @NonNull
    public final View viewLevel3;

    @NonNull
    public final View viewLevel4;

    /**
     * Bound from R.id.view_level_4_, so for level 4 the underscore id gets the 1 suffix, the
     * reverse of the level-1 pair.
     */
    @NonNull
    public final View viewLevel41;

    @NonNull
    public final ItemView1 viewPrivacyPolicyIv;

    /**
     * Private; only bind calls it, after checking every argument for null, and it only copies the
     * references into fields.
     */
    private FrMineBinding(@NonNull NestedScrollView rootView, @NonNull ItemView1 IVCloudOrder,
            @NonNull ItemView1 IVGoodcart, @NonNull ItemView1 IVPromoteRegist, @NonNull ItemView1 IVService,
            @NonNull ItemView1 IVStoreOrder, @NonNull ItemView1 IVTeam, @NonNull TextView btA,
            @NonNull TextView btB, @NonNull TextView btC, @NonNull TextView btD, @NonNull ConstraintLayout ctlLevel,
            @NonNull ImageView ivCopy, @NonNull RoundedImageView ivHead, @NonNull ImageView ivSet,
            @NonNull ProgressBarView progressBar4, @NonNull TextView1 tv1AiBean, @NonNull TextView1 tv1Balance,
            @NonNull TextView tvLevelQuesion, @NonNull TextView tvName, @NonNull TextView tvPromoteCode,
            @NonNull TextView tvSignIn, @NonNull TextView tvVip, @NonNull ItemView1 viewAgreementIv,
            @NonNull View viewLevel1, @NonNull View viewLevel11, @NonNull View viewLevel2,
            @NonNull View viewLevel3, @NonNull View viewLevel4, @NonNull View viewLevel41,
            @NonNull ItemView1 viewPrivacyPolicyIv) {
        this.rootView = rootView;
        this.IVCloudOrder = IVCloudOrder;
        this.IVGoodcart = IVGoodcart;
        this.IVPromoteRegist = IVPromoteRegist;
        this.IVService = IVService;
        this.IVStoreOrder = IVStoreOrder;
        this.IVTeam = IVTeam;
        this.btA = btA;
        this.btB = btB;
        this.btC = btC;
        this.btD = btD;
        this.ctlLevel = ctlLevel;
        this.ivCopy = ivCopy;
        this.ivHead = ivHead;
        this.ivSet = ivSet;
        this.progressBar4 = progressBar4;
        this.tv1AiBean = tv1AiBean;
        this.tv1Balance = tv1Balance;
        this.tvLevelQuesion = tvLevelQuesion;
        this.tvName = tvName;
        this.tvPromoteCode = tvPromoteCode;
        this.tvSignIn = tvSignIn;
        this.tvVip = tvVip;
        this.viewAgreementIv = viewAgreementIv;
        this.viewLevel1 = viewLevel1;
        this.viewLevel11 = viewLevel11;
        this.viewLevel2 = viewLevel2;
        this.viewLevel3 = viewLevel3;
        this.viewLevel4 = viewLevel4;
        this.viewLevel41 = viewLevel41;
        this.viewPrivacyPolicyIv = viewPrivacyPolicyIv;
    }

    /**
     * Returns the NestedScrollView that bind received; it has no parent when attachToParent was
     * false.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FrMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the parent is never dereferenced and the caller must
        // attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams from parent while
        // keeping the returned view the layout root, which is what bind and the cast need.
        View root = inflater.inflate(R.layout.fr_mine, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any NestedScrollView holding all 30 ids, whether or not it was inflated through this
     * class.
     */
    @NonNull
    public static FrMineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Java keeps labels apart from variables, so this label and the String after the block can
        // both be called missingId.
        missingId: {
            // id is updated before every lookup, so a break leaves it on the failing view. For
            // example, if R.id.tv_sign_in were missing, the twenty lookups before it succeed, id
            // holds R.id.tv_sign_in, and the exception names it; later ids are not checked.
            id = R.id.IV_cloud_order;
            ItemView1 IVCloudOrder = ViewBindings.findChildViewById(rootView, id);
            if (IVCloudOrder == null) {
                break missingId;
            }

            id = R.id.IV_goodcart;
            ItemView1 IVGoodcart = ViewBindings.findChildViewById(rootView, id);
            if (IVGoodcart == null) {
                break missingId;
            }

            id = R.id.IV_promote_regist;
            ItemView1 IVPromoteRegist = ViewBindings.findChildViewById(rootView, id);
            if (IVPromoteRegist == null) {
                break missingId;
            }

            id = R.id.IV_service;
            ItemView1 IVService = ViewBindings.findChildViewById(rootView, id);
            if (IVService == null) {
                break missingId;
            }

            id = R.id.IV_store_order;
            ItemView1 IVStoreOrder = ViewBindings.findChildViewById(rootView, id);
            if (IVStoreOrder == null) {
                break missingId;
            }

            // The sixth lookup; if it fails, none of the TextView ids after it are looked up.
            id = R.id.IV_team;
            ItemView1 IVTeam = ViewBindings.findChildViewById(rootView, id);
            if (IVTeam == null) {
                break missingId;
            }

            id = R.id.bt_a;
            TextView btA = ViewBindings.findChildViewById(rootView, id);
            if (btA == null) {
                break missingId;
            }

            id = R.id.bt_b;
            TextView btB = ViewBindings.findChildViewById(rootView, id);
            if (btB == null) {
                break missingId;
            }

            id = R.id.bt_c;
            TextView btC = ViewBindings.findChildViewById(rootView, id);
            if (btC == null) {
                break missingId;
            }

            id = R.id.bt_d;
            TextView btD = ViewBindings.findChildViewById(rootView, id);
            if (btD == null) {
                break missingId;
            }

            id = R.id.ctl_level;
            ConstraintLayout ctlLevel = ViewBindings.findChildViewById(rootView, id);
            if (ctlLevel == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_set;
            ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
            if (ivSet == null) {
                break missingId;
            }

            id = R.id.progressBar4;
            ProgressBarView progressBar4 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar4 == null) {
                break missingId;
            }

            // A view of another class at tv1_ai_bean fails at the cast to TextView1, not at this
            // null check.
            id = R.id.tv1_ai_bean;
            TextView1 tv1AiBean = ViewBindings.findChildViewById(rootView, id);
            if (tv1AiBean == null) {
                break missingId;
            }

            id = R.id.tv1_balance;
            TextView1 tv1Balance = ViewBindings.findChildViewById(rootView, id);
            if (tv1Balance == null) {
                break missingId;
            }

            id = R.id.tv_level_quesion;
            TextView tvLevelQuesion = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelQuesion == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_promote_code;
            TextView tvPromoteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoteCode == null) {
                break missingId;
            }

            id = R.id.tv_sign_in;
            TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
            if (tvSignIn == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.viewAgreementIv;
            ItemView1 viewAgreementIv = ViewBindings.findChildViewById(rootView, id);
            if (viewAgreementIv == null) {
                break missingId;
            }

            id = R.id.view_level_1_;
            View viewLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel1 == null) {
                break missingId;
            }

            id = R.id.view_level_1;
            View viewLevel11 = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel11 == null) {
                break missingId;
            }

            id = R.id.view_level_2;
            View viewLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel2 == null) {
                break missingId;
            }

            id = R.id.view_level_3;
            View viewLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel3 == null) {
                break missingId;
            }

            id = R.id.view_level_4;
            View viewLevel4 = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel4 == null) {
                break missingId;
            }

            id = R.id.view_level_4_;
            View viewLevel41 = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel41 == null) {
                break missingId;
            }

            id = R.id.viewPrivacyPolicyIv;
            ItemView1 viewPrivacyPolicyIv = ViewBindings.findChildViewById(rootView, id);
            if (viewPrivacyPolicyIv == null) {
                break missingId;
            }

            // Runs only after all 30 lookups succeed; the cast throws ClassCastException if the
            // root is not a NestedScrollView.
            return new FrMineBinding((NestedScrollView) rootView, IVCloudOrder, IVGoodcart, IVPromoteRegist,
                    IVService, IVStoreOrder, IVTeam, btA, btB, btC, btD, ctlLevel, ivCopy, ivHead, ivSet,
                    progressBar4, tv1AiBean, tv1Balance, tvLevelQuesion, tvName, tvPromoteCode, tvSignIn, tvVip,
                    viewAgreementIv, viewLevel1, viewLevel11, viewLevel2, viewLevel3, viewLevel4, viewLevel41,
                    viewPrivacyPolicyIv);
        }
        // Turns the integer id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised instead of returning null, so no caller ever holds a binding with an unbound
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
