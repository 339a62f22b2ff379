/*
 * View binding for activity_widget_mine: a LinearLayout root with a back ImageView, a RecyclerView
 * and a title TextView. inflate creates the tree detached, optionally adds it to parent, and calls
 * bind. bind looks up each child by id in a fixed order and fails on the first one missing.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class ActivityWidgetMineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    private ActivityWidgetMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {

        this.rootView = rootView;

        this.ivBack = ivBack;

        this.rvList = rvList;

        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityWidgetMineBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull

    public static ActivityWidgetMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {

        // parent supplies layout params only; attaching happens below and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_widget_mine, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Each lookup first stores the id it is about to search for, so a null result leaves id naming
     * exactly that view. Example: if iv_back and rv_list exist but tv_title does not, id ends as
     * R.id.tv_title and that name goes into the exception.
     */
    @NonNull
    public static ActivityWidgetMineBinding bind(@NonNull View rootView) {

        int id;

        // Leaving this block without returning means some child was not found.
        missingId: {

            id = R.id.iv_back;

            ImageView ivBack = rootView.findViewById(id);

            if (ivBack != null) {

                id = R.id.rv_list;

                RecyclerView rvList = rootView.findViewById(id);

                if (rvList != null) {

                    id = R.id.tv_title;

                    TextView tvTitle = rootView.findViewById(id);

                    if (tvTitle != null) {

                        return new ActivityWidgetMineBinding((LinearLayout) rootView, ivBack, rvList, tvTitle);
                    }
                }
            }

        }

        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {

        return this.rootView;
    }
}
