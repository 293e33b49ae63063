/*
 * Gives typed access to the views of the fr_mine1 layout, whose root must be a LinearLayout.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up 29 child
 * views by id in a fixed order and keeps them in public final fields. A missing id stops the
 * lookup at that point and ends in a NullPointerException naming the resource, so a returned
 * binding never holds a null view. Once built, an instance holds only these view references and
 * never changes them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;
import com.velvevia.agent.view.ItemView2;
import com.velvevia.agent.view.ProgressBarView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FrMine1Binding implements ViewBinding {
    /**
     * The view that bind received, kept as a LinearLayout after the cast in bind and handed out
     * unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.IV_cloud_order. Like the other IV fields it is typed ItemView2 here, and the
     * generic lookup in bind casts when it assigns, so a different class at that id in the layout
     * throws ClassCastException rather than binding.
     */
    @NonNull
    public final ItemView2 IVCloudOrder;

    @NonNull
    public final ItemView2 IVGoodcart;

    @NonNull
    public final ItemView2 IVPromoteRegist;

    @NonNull
    public final ItemView2 IVService;

    @NonNull
    public final ItemView2 IVStoreOrder;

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
    public final LinearLayout llTeam;

    @NonNull
    public final ProgressBarView progressBar4;

    @NonNull
    public final RoundTextView rtvTeam;

    @NonNull
    public final TextView tvLevelQuesion;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPromoteCode;

    @NonNull
    public final TextView tvTeamNum;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final ItemView2 viewAgreementIv;

    /**
     * Bound from R.id.view_level_1_, the id with the trailing underscore, while viewLevel11 below
     * comes from R.id.view_level_1, so these field names do not follow the ids one to one.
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
     * Bound from R.id.view_level_4_. Here the underscore id gets the 1 suffix, the reverse of the
     * level-1 pair, while viewLevel4 comes from R.id.view_level_4.
     */
    @NonNull
    public final View viewLevel41;

    @NonNull
    public final ItemView2 viewPrivacyPolicyIv;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already passed
     * its null check there; the constructor only stores the references.
     */
    private FrMine1Binding(@NonNull LinearLayout rootView, @NonNull ItemView2 IVCloudOrder,
            @NonNull ItemView2 IVGoodcart, @NonNull ItemView2 IVPromoteRegist, @NonNull ItemView2 IVService,
            @NonNull ItemView2 IVStoreOrder, @NonNull TextView btA, @NonNull TextView btB, @NonNull TextView btC,
            @NonNull TextView btD, @NonNull ConstraintLayout ctlLevel, @NonNull ImageView ivCopy,
            @NonNull RoundedImageView ivHead, @NonNull ImageView ivSet, @NonNull LinearLayout llTeam,
            @NonNull ProgressBarView progressBar4, @NonNull RoundTextView rtvTeam, @NonNull TextView tvLevelQuesion,
            @NonNull TextView tvName, @NonNull TextView tvPromoteCode, @NonNull TextView tvTeamNum,
            @NonNull TextView tvVip, @NonNull ItemView2 viewAgreementIv, @NonNull View viewLevel1,
            @NonNull View viewLevel11, @NonNull View viewLevel2, @NonNull View viewLevel3, @NonNull View viewLevel4,
            @NonNull View viewLevel41, @NonNull ItemView2 viewPrivacyPolicyIv) {
        this.rootView = rootView;
        this.IVCloudOrder = IVCloudOrder;
        this.IVGoodcart = IVGoodcart;
        this.IVPromoteRegist = IVPromoteRegist;
        this.IVService = IVService;
        this.IVStoreOrder = IVStoreOrder;
        this.btA = btA;
        this.btB = btB;
        this.btC = btC;
        this.btD = btD;
        this.ctlLevel = ctlLevel;
        this.ivCopy = ivCopy;
        this.ivHead = ivHead;
        this.ivSet = ivSet;
        this.llTeam = llTeam;
        this.progressBar4 = progressBar4;
        this.rtvTeam = rtvTeam;
        this.tvLevelQuesion = tvLevelQuesion;
        this.tvName = tvName;
        this.tvPromoteCode = tvPromoteCode;
        this.tvTeamNum = tvTeamNum;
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
     * Returns the same view bind received, typed as LinearLayout; when attachToParent was false it
     * has no parent yet.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams built from a parent and the caller
     * must add it to a container itself.
     */
    @NonNull
    public static FrMine1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrMine1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams from parent without
        // attaching; attaching is done below instead, so bind always gets the layout root and not
        // the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.fr_mine1, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere, as long as it is a LinearLayout that holds every
     * id checked below.
     */
    @NonNull
    public static FrMine1Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The label and the String declared after the block can share the name missingId because
        // Java keeps labels in their own namespace.
        missingId: {
            // Each step sets id before its lookup, so after a break id names the failing view. For
            // example, if R.id.iv_head were absent, the eleven lookups before it succeed, id holds
            // R.id.iv_head, and the message names that resource. Steps after the first miss never
            // run.
            id = R.id.IV_cloud_order;
            ItemView2 IVCloudOrder = ViewBindings.findChildViewById(rootView, id);
            if (IVCloudOrder == null) {
                break missingId;
            }

            id = R.id.IV_goodcart;
            ItemView2 IVGoodcart = ViewBindings.findChildViewById(rootView, id);
            if (IVGoodcart == null) {
                break missingId;
            }

            id = R.id.IV_promote_regist;
            ItemView2 IVPromoteRegist = ViewBindings.findChildViewById(rootView, id);
            if (IVPromoteRegist == null) {
                break missingId;
            }

            id = R.id.IV_service;
            ItemView2 IVService = ViewBindings.findChildViewById(rootView, id);
            if (IVService == null) {
                break missingId;
            }

            id = R.id.IV_store_order;
            ItemView2 IVStoreOrder = ViewBindings.findChildViewById(rootView, id);
            if (IVStoreOrder == null) {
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

            id = R.id.ll_team;
            LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
            if (llTeam == null) {
                break missingId;
            }

            id = R.id.progressBar4;
            ProgressBarView progressBar4 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar4 == null) {
                break missingId;
            }

            id = R.id.rtv_team;
            RoundTextView rtvTeam = ViewBindings.findChildViewById(rootView, id);
            if (rtvTeam == null) {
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

            id = R.id.tv_team_num;
            TextView tvTeamNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTeamNum == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            TextView tvVip = ViewBindings.findChildViewById(rootView, id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.viewAgreementIv;
            ItemView2 viewAgreementIv = ViewBindings.findChildViewById(rootView, id);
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
            ItemView2 viewPrivacyPolicyIv = ViewBindings.findChildViewById(rootView, id);
            if (viewPrivacyPolicyIv == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast still throws ClassCastException
            // if the root is not a LinearLayout.
            return new FrMine1Binding((LinearLayout) rootView, IVCloudOrder, IVGoodcart, IVPromoteRegist, IVService,
                    IVStoreOrder, btA, btB, btC, btD, ctlLevel, ivCopy, ivHead, ivSet, llTeam, progressBar4, rtvTeam,
                    tvLevelQuesion, tvName, tvPromoteCode, tvTeamNum, tvVip, viewAgreementIv, viewLevel1, viewLevel11,
                    viewLevel2, viewLevel3, viewLevel4, viewLevel41, viewPrivacyPolicyIv);
        }
        // getResourceName returns the package:type/entry form, so the message shows the id's name
        // instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller never receives a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
