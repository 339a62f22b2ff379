/*
 * View binding for activity_small_configuration, whose ConstraintLayout root exposes no child
 * views. inflate builds the tree detached, adds it to parent when asked, and hands it to bind,
 * which null-checks and wraps the root.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class ActivitySmallConfigurationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySmallConfigurationBinding(@NonNull ConstraintLayout rootView) {

        this.rootView = rootView;
    }

    @NonNull
    public static ActivitySmallConfigurationBinding inflate(@NonNull LayoutInflater inflater) {

        // With no parent, no container layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ActivitySmallConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Attaching is left to addView below so both cases share the same bind path; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_small_configuration, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivitySmallConfigurationBinding bind(@NonNull View rootView) {

        if (rootView == null) {

            throw new NullPointerException(StringDecryptor.decrypt("o8FWLXJG/L1vX1GFbSREVw=="));
        }

        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        return new ActivitySmallConfigurationBinding((ConstraintLayout) rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {

        return this.rootView;
    }
}
