/*
 * Binds the fragment_fuli_wrapper layout: a FrameLayout root holding one required FrameLayout
 * child, fuli_fr_container. inflate creates the tree and bind checks for that child, throwing a
 * NullPointerException with its resource name when it is absent.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wp.host.R;

import unnamed.StringDecryptor;

public final class FragmentFuliWrapperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout fragmentContainer;

    private FragmentFuliWrapperBinding(@NonNull FrameLayout root, @NonNull FrameLayout container, @NonNull FrameLayout fragmentContainer) {
        this.rootLayout = root;
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fuli_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFuliWrapperBinding bind(@NonNull View rootView) {
        // Leaves the block as soon as a required child view is missing; id then names it.
        int id;
        missingId: {
            // container is rootView itself, cast before the lookup. A root that is not a
            // FrameLayout therefore fails with ClassCastException before the child is searched
            // for.
            FrameLayout container = (FrameLayout) rootView;
            id = R.id.fuli_fr_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The root is passed twice, so getRoot() and container return the same object.
            return new FragmentFuliWrapperBinding((FrameLayout) rootView, container, fragmentContainer);
        }
        // With only one lookup, id here always names fuli_fr_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }

}
