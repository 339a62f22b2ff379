/*
 * View binding for adapter_small_widget_item: a ConstraintLayout root holding a RoundImageView, a
 * BLTextView and a title TextView. inflate builds the item detached and attaches it to parent only
 * on request. bind finds the three children by id in the order iv_image, tv_btn, tv_title.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.wk.theme.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecryptor;

public final class AdapterSmallWidgetItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView ivImage;

    /**
     * The view with id tv_btn must be a BLTextView or a subclass; the generic findViewById result
     * is cast at assignment and throws ClassCastException otherwise.
     */
    @NonNull
    public final BLTextView tvBtn;

    @NonNull
    public final TextView tvTitle;

    private AdapterSmallWidgetItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivImage,
            @NonNull BLTextView tvBtn, @NonNull TextView tvTitle) {

        this.rootView = rootView;

        this.ivImage = ivImage;

        this.tvBtn = tvBtn;

        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AdapterSmallWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull

    public static AdapterSmallWidgetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {

        // parent gives layout params only; attaching is done by addView and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.adapter_small_widget_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AdapterSmallWidgetItemBinding bind(@NonNull View rootView) {

        // Holds the id being searched and is left at the failing id when the block exits.
        int id;

        missingId: {

            id = R.id.iv_image;

            RoundImageView ivImage = rootView.findViewById(id);

            if (ivImage != null) {

                id = R.id.tv_btn;

                BLTextView tvBtn = rootView.findViewById(id);

                if (tvBtn != null) {

                    id = R.id.tv_title;

                    TextView tvTitle = rootView.findViewById(id);

                    if (tvTitle != null) {

                        // Reached only when all three lookups succeed; the root cast can still
                        // throw if the layout's root is not a ConstraintLayout.
                        return new AdapterSmallWidgetItemBinding((ConstraintLayout) rootView, ivImage, tvBtn, tvTitle);
                    }
                }
            }

        }

        String missingId = rootView.getResources().getResourceName(id);

        // Example: a missing tv_btn leaves id at R.id.tv_btn, so its full resource name is
        // appended to the prefix from StringDecryptor.decrypt.
        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {

        return this.rootView;
    }
}
