/*
 * View binding for activity_tutorial, whose root FrameLayout doubles as contentLayout, so both
 * fields hold the same view. inflate creates the tree detached, adds it to parent when asked, then
 * passes it to bind, which null-checks and casts it.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class ActivityTutorialBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind assigns the cast root to both fields.
     */
    @NonNull
    public final FrameLayout contentLayout;

    private ActivityTutorialBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout) {

        this.rootView = rootView;

        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull

    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflated against parent only for layout params; addView below attaches when requested
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View rootView) {

        if (rootView == null) {

            throw new NullPointerException(StringDecryptor.decrypt("o8FWLXJG/L1vX1GFbSREVw=="));
        }

        // There is no lookup by id, so binding cannot fail on a missing child, only on a null root
        // or a root that is not a FrameLayout.
        FrameLayout contentLayout = (FrameLayout) rootView;

        return new ActivityTutorialBinding((FrameLayout) rootView, contentLayout);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {

        return this.rootView;
    }
}
