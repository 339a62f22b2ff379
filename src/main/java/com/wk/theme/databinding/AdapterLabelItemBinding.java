/*
 * View binding for adapter_label_item, whose root BLLinearLayout is also exposed as container,
 * with one TextView child. inflate creates the tree detached and optionally attaches it to parent.
 * bind casts the root, then looks up tv_text.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class AdapterLabelItemBinding implements ViewBinding {
    @NonNull
    private final BLLinearLayout rootView;

    /**
     * Same instance as rootView; bind casts the root once and stores it in both fields.
     */
    @NonNull
    public final BLLinearLayout container;

    @NonNull
    public final TextView tvText;

    private AdapterLabelItemBinding(@NonNull BLLinearLayout rootView, @NonNull BLLinearLayout container,
            @NonNull TextView tvText) {

        this.rootView = rootView;

        this.container = container;

        this.tvText = tvText;
    }

    @NonNull
    public static AdapterLabelItemBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull

    public static AdapterLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflated against parent for layout params but not attached; attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.adapter_label_item, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AdapterLabelItemBinding bind(@NonNull View rootView) {

        int id;

        missingId: {

            // The root is cast before any lookup, so a root of the wrong type fails with
            // ClassCastException rather than the missing-view error.
            BLLinearLayout container = (BLLinearLayout) rootView;

            // tv_text is the only child looked up, so it is the only name that can appear in the
            // error.
            id = R.id.tv_text;

            TextView tvText = rootView.findViewById(id);

            if (tvText != null) {

                return new AdapterLabelItemBinding((BLLinearLayout) rootView, container, tvText);
            }

        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {

        return this.rootView;
    }
}
