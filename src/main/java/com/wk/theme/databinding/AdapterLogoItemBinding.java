/*
 * View binding for adapter_logo_item: a FrameLayout root with two ImageViews, iv_image and iv_sel,
 * and two TextViews, tv_added and tv_name. inflate creates the item detached and adds it to parent
 * on request. bind then resolves the four children in that order, throwing on the first one
 * absent.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class AdapterLogoItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivSel;

    @NonNull
    public final TextView tvAdded;

    @NonNull
    public final TextView tvName;

    private AdapterLogoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage, @NonNull ImageView ivSel,
            @NonNull TextView tvAdded, @NonNull TextView tvName) {

        this.rootView = rootView;

        this.ivImage = ivImage;

        this.ivSel = ivSel;

        this.tvAdded = tvAdded;

        this.tvName = tvName;
    }

    @NonNull
    public static AdapterLogoItemBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull

    public static AdapterLogoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflated against parent but not attached, so parent's layout params apply; addView below
        // attaches when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_logo_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Lookups are nested so each runs only if the previous one found its view, and id is updated
     * just before each search. Example: with iv_image and iv_sel present and tv_added absent, id
     * ends as R.id.tv_added, tv_name is never searched, and the exception names tv_added.
     */
    @NonNull
    public static AdapterLogoItemBinding bind(@NonNull View rootView) {

        int id;

        missingId: {

            id = R.id.iv_image;

            ImageView ivImage = rootView.findViewById(id);

            if (ivImage != null) {

                id = R.id.iv_sel;

                ImageView ivSel = rootView.findViewById(id);

                if (ivSel != null) {

                    id = R.id.tv_added;

                    TextView tvAdded = rootView.findViewById(id);

                    if (tvAdded != null) {

                        id = R.id.tv_name;

                        TextView tvName = rootView.findViewById(id);

                        if (tvName != null) {

                            return new AdapterLogoItemBinding((FrameLayout) rootView, ivImage, ivSel, tvAdded, tvName);
                        }
                    }
                }
            }

        }

        // Reached only after a failed lookup; the resource name, not the raw integer, goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {

        return this.rootView;
    }
}
