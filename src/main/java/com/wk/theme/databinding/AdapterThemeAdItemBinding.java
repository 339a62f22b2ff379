/*
 * View binding for adapter_theme_ad_item: a ConstraintLayout root, also exposed as container,
 * holding a RatioFrameLayout, an ImageView and two TextViews. inflate creates the item detached
 * and attaches it to parent on request. bind resolves fl_ad_container, iv_logo, tv_debug_msg and
 * tv_title in that order, throwing on the first one missing.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;
import com.xiang.yun.component.views.RatioFrameLayout;

import unnamed.StringDecryptor;

public final class AdapterThemeAdItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RatioFrameLayout flAdContainer;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Same object as rootView; bind assigns the cast root here instead of looking up an id.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView tvDebugMsg;

    @NonNull
    public final TextView tvTitle;

    private AdapterThemeAdItemBinding(@NonNull ConstraintLayout rootView, @NonNull RatioFrameLayout flAdContainer,
            @NonNull ImageView ivLogo, @NonNull ConstraintLayout container, @NonNull TextView tvDebugMsg,
            @NonNull TextView tvTitle) {

        this.rootView = rootView;

        this.flAdContainer = flAdContainer;

        this.ivLogo = ivLogo;

        this.container = container;

        this.tvDebugMsg = tvDebugMsg;

        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AdapterThemeAdItemBinding inflate(@NonNull LayoutInflater inflater) {

        // With no parent, the item is inflated without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static AdapterThemeAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {

        // parent supplies layout params only; addView below attaches and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_theme_ad_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AdapterThemeAdItemBinding bind(@NonNull View rootView) {

        int id;

        // Example: if fl_ad_container and iv_logo resolve but tv_debug_msg does not, id stays
        // R.id.tv_debug_msg, tv_title is never searched, and control falls through to the throw.
        missingId: {

            id = R.id.fl_ad_container;

            RatioFrameLayout flAdContainer = rootView.findViewById(id);

            if (flAdContainer != null) {

                id = R.id.iv_logo;

                ImageView ivLogo = rootView.findViewById(id);

                if (ivLogo != null) {

                    // The root cast runs only after fl_ad_container and iv_logo are found. A wrong
                    // root type then surfaces as ClassCastException, while a missing earlier child
                    // surfaces as the NullPointerException below.
                    ConstraintLayout container = (ConstraintLayout) rootView;

                    id = R.id.tv_debug_msg;

                    TextView tvDebugMsg = rootView.findViewById(id);

                    if (tvDebugMsg != null) {

                        id = R.id.tv_title;

                        TextView tvTitle = rootView.findViewById(id);

                        if (tvTitle != null) {

                            return new AdapterThemeAdItemBinding((ConstraintLayout) rootView, flAdContainer, ivLogo, container, tvDebugMsg, tvTitle);
                        }
                    }
                }
            }

        }

        // Converts the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {

        return this.rootView;
    }
}
