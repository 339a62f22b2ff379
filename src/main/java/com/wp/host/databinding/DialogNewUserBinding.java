/*
 * Collects the child views of the dialog_new_user layout into one object, so dialog code can set
 * its text, images and RecyclerView list without its own lookups. inflate creates the view tree
 * and hands the root to bind. bind finds eight required children in a fixed order, then casts the
 * root to ConstraintLayout and builds the instance. A missing child stops binding with a
 * NullPointerException that names that child's resource.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.wk.ai.R;

import unnamed.StringDecryptor;

public final class DialogNewUserBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final BLTextView cancelButton;

    @NonNull
    public final BLConstraintLayout contentLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final ImageView titleImage;

    /**
     * Called only from bind, after all eight lookups have returned non-null views.
     */
    private DialogNewUserBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull BLTextView cancelButton, @NonNull BLConstraintLayout contentLayout, @NonNull Guideline guideline, @NonNull ImageView closeImage, @NonNull ImageView headerImage, @NonNull RecyclerView listView, @NonNull TextView numberText, @NonNull ImageView titleImage) {
        this.rootLayout = root;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.closeImage = closeImage;
        this.headerImage = headerImage;
        this.listView = listView;
        this.numberText = numberText;
        this.titleImage = titleImage;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach the root; the root is added with parent.addView
     * afterward. attachToParent true therefore requires a non-null parent, or a
     * NullPointerException is thrown.
     */
    @NonNull
    public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.wp.host.R.layout.dialog_new_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to ConstraintLayout only at the final constructor call. A missing child is
     * therefore reported before the root's type is checked, and a root of another type throws
     * ClassCastException only after every lookup has passed.
     */
    @NonNull
    public static DialogNewUserBinding bind(@NonNull View rootView) {
        // Leaves the block as soon as a required child view is missing; id then names it.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            BLTextView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }
            id = com.wp.host.R.id.cl_content;
            BLConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = com.wp.host.R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }
            id = com.wp.host.R.id.iv_close;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }
            id = com.wp.host.R.id.iv_header;
            ImageView headerImage = rootView.findViewById(id);
            if (headerImage == null) {
                break missingId;
            }
            id = com.carve.demise.R.id.rv_list;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            id = com.carve.demise.R.id.tv_num_text;
            TextView numberText = rootView.findViewById(id);
            if (numberText == null) {
                break missingId;
            }
            // The tv_title id is bound as an ImageView, so the view under that id in the inflated
            // tree must be an ImageView, or the assignment throws ClassCastException.
            id = com.wp.host.R.id.tv_title;
            ImageView titleImage = rootView.findViewById(id);
            if (titleImage == null) {
                break missingId;
            }

            return new DialogNewUserBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cancelButton, contentLayout,
                    guideline, closeImage, headerImage, listView, numberText,
                    titleImage);
        }
        // id holds the lookup that failed. For example, if rv_list is absent, the block is left
        // there and the message names rv_list; tv_num_text and tv_title are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }

}
