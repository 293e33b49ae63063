/*
 * Binds the act_invite_friend layout: an ImageView, a RoundTextView and two TextViews under a
 * RelativeLayout root. inflate builds the tree without attaching it and delegates to bind. bind
 * resolves the four ids in order and throws on the first one missing, so a returned holder has all
 * fields set.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;

/**
 * Only bind constructs this, so the four view fields and the root are always non-null on an
 * instance.
 */
public final class ActInviteFriendBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivReturn;

    @NonNull
    public final RoundTextView rtvCode;

    @NonNull
    public final TextView tvCreatPoster;

    @NonNull
    public final TextView tvFaceInvite;

    private ActInviteFriendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReturn,
            @NonNull RoundTextView rtvCode, @NonNull TextView tvCreatPoster,
            @NonNull TextView tvFaceInvite) {
        this.rootView = rootView;
        this.ivReturn = ivReturn;
        this.rtvCode = rtvCode;
        this.tvCreatPoster = tvCreatPoster;
        this.tvFaceInvite = tvFaceInvite;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller must place getRoot into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the layout's root. When attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.act_invite_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActInviteFriendBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Order is iv_return, rtv_code, tv_creat_poster, tv_face_invite. Only the first absent id
        // is reported, since a null breaks out at once.
        missingId: {
            id = R.id.iv_return;
            ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
            if (ivReturn == null) {
                break missingId;
            }

            id = R.id.rtv_code;
            RoundTextView rtvCode = ViewBindings.findChildViewById(rootView, id);
            if (rtvCode == null) {
                break missingId;
            }

            id = R.id.tv_creat_poster;
            TextView tvCreatPoster = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatPoster == null) {
                break missingId;
            }

            id = R.id.tv_face_invite;
            TextView tvFaceInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceInvite == null) {
                break missingId;
            }

            // The RelativeLayout cast runs after all four lookups succeed; any other root type
            // throws ClassCastException here.
            return new ActInviteFriendBinding((RelativeLayout) rootView, ivReturn, rtvCode,
                    tvCreatPoster, tvFaceInvite);
        }
        // id still holds the failed lookup's id; for example, a missing rtv_code gives a message
        // ending in its full name, package:id/rtv_code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
