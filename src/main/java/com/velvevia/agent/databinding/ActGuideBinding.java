/*
 * Binds the act_guide layout's views under a RelativeLayout root: three ImageViews, a
 * RoundTextView and a ViewPager. The inflate overloads build the tree and hand its root to bind.
 * bind checks the five ids in a fixed order and throws on the first one that is absent, so a
 * returned holder has every field set.
 */
package com.velvevia.agent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.roundview.RoundTextView;
import com.velvevia.agent.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and getRoot returns the
 * root typed as RelativeLayout.
 */
public final class ActGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView point1;

    @NonNull
    public final ImageView point2;

    @NonNull
    public final ImageView point3;

    @NonNull
    public final RoundTextView rtvSubmit;

    @NonNull
    public final ViewPager viewPager;

    private ActGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView point1,
            @NonNull ImageView point2, @NonNull ImageView point3, @NonNull RoundTextView rtvSubmit,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
        this.rtvSubmit = rtvSubmit;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root has no parent layout params and must be added
        // to a hierarchy by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the result is the layout's root; a given parent only sets
        // layout params. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.act_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActGuideBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Checks run point1, point2, point3, rtv_submit, viewPager. When several are missing, only
        // the first in this order is reported.
        missingId: {
            id = R.id.point1;
            ImageView point1 = ViewBindings.findChildViewById(rootView, id);
            if (point1 == null) {
                break missingId;
            }

            id = R.id.point2;
            ImageView point2 = ViewBindings.findChildViewById(rootView, id);
            if (point2 == null) {
                break missingId;
            }

            id = R.id.point3;
            ImageView point3 = ViewBindings.findChildViewById(rootView, id);
            if (point3 == null) {
                break missingId;
            }

            id = R.id.rtv_submit;
            RoundTextView rtvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (rtvSubmit == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after all five ids are found. A root of
            // another type therefore passes every lookup and then throws ClassCastException here.
            return new ActGuideBinding((RelativeLayout) rootView, point1, point2, point3, rtvSubmit,
                    viewPager);
        }
        // Runs only after a break; id then holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
