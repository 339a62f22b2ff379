/*
 * View binding for adapter_app_list: a LinearLayout root with a RoundImageView and a name
 * TextView. inflate builds the row detached and adds it to parent only when attachToParent is
 * true. bind then resolves the two children by id and stops at the first missing one.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecryptor;

public final class AdapterAppListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivImage;

    @NonNull
    public final TextView tvName;

    private AdapterAppListBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivImage,
            @NonNull TextView tvName) {

        this.rootView = rootView;

        this.ivImage = ivImage;

        this.tvName = tvName;
    }

    @NonNull
    public static AdapterAppListBinding inflate(@NonNull LayoutInflater inflater) {

        // With no parent, the row gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static AdapterAppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {

        View root = inflater.inflate(R.layout.adapter_app_list, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static AdapterAppListBinding bind(@NonNull View rootView) {

        int id;

        // When control leaves this block, id holds the id of the failed lookup. If iv_image is
        // missing, tv_name is never searched and the message names iv_image.
        missingId: {

            id = R.id.iv_image;

            RoundImageView ivImage = rootView.findViewById(id);

            if (ivImage != null) {

                id = R.id.tv_name;

                TextView tvName = rootView.findViewById(id);

                if (tvName != null) {

                    return new AdapterAppListBinding((LinearLayout) rootView, ivImage, tvName);
                }
            }

        }

        // The error detail is the resource name of that id, appended to the message prefix.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {

        return this.rootView;
    }
}
