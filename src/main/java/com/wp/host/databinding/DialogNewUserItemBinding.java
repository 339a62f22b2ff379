/*
 * Binds one row of the dialog_new_user_item layout: a RelativeLayout root holding a
 * RoundImageView, selection and small icon images, a title image and two text views. bind looks up
 * seven children in order and stops at the first absent one with a NullPointerException that names
 * it. The root is exposed twice, through getRoot and through the public itemLayout field.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wp.host.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecryptor;

public final class DialogNewUserItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RoundImageView itemImage;

    @NonNull
    public final ImageView selectImage;

    @NonNull
    public final ImageView smallIcon;

    @NonNull
    public final ImageView smallIcon4d;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView positionNameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView titleImage;

    /**
     * Receives the root in both root and itemLayout, so those two references always point at one
     * view.
     */
    private DialogNewUserItemBinding(@NonNull RelativeLayout root, @NonNull RoundImageView itemImage, @NonNull ImageView selectImage, @NonNull ImageView smallIcon, @NonNull ImageView smallIcon4d, @NonNull RelativeLayout itemLayout, @NonNull TextView positionNameText, @NonNull TextView titleText, @NonNull ImageView titleImage) {
        this.rootLayout = root;
        this.itemImage = itemImage;
        this.selectImage = selectImage;
        this.smallIcon = smallIcon;
        this.smallIcon4d = smallIcon4d;
        this.itemLayout = itemLayout;
        this.positionNameText = positionNameText;
        this.titleText = titleText;
        this.titleImage = titleImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogNewUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false lets the inflater give the root layout params
     * from that parent without adding it. Passing true requires a non-null parent for the addView
     * call.
     */
    @NonNull
    public static DialogNewUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_new_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and the first null result ends binding, so later ids are not
     * checked once one fails.
     */
    @NonNull
    public static DialogNewUserItemBinding bind(@NonNull View rootView) {
        // Leaves the block as soon as a required child view is missing; id then names it.
        int id;
        missingId: {
            id = R.id.iv_item_img;
            RoundImageView itemImage = rootView.findViewById(id);
            if (itemImage == null) {
                break missingId;
            }
            id = R.id.iv_sel;
            ImageView selectImage = rootView.findViewById(id);
            if (selectImage == null) {
                break missingId;
            }
            id = R.id.iv_small_icon;
            ImageView smallIcon = rootView.findViewById(id);
            if (smallIcon == null) {
                break missingId;
            }
            id = R.id.iv_small_icon_4d;
            ImageView smallIcon4d = rootView.findViewById(id);
            if (smallIcon4d == null) {
                break missingId;
            }
            // itemLayout is rootView itself. The cast happens here, after the four image lookups
            // and before the text lookups, so a root that is not a RelativeLayout throws
            // ClassCastException at this point.
            RelativeLayout itemLayout = (RelativeLayout) rootView;
            id = R.id.tv_position_name;
            TextView positionNameText = rootView.findViewById(id);
            if (positionNameText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // tv_title and tv_title_img are separate ids: the first is bound as a TextView and
            // this one as an ImageView.
            id = R.id.tv_title_img;
            ImageView titleImage = rootView.findViewById(id);
            if (titleImage == null) {
                break missingId;
            }

            return new DialogNewUserItemBinding((RelativeLayout) rootView, itemImage, selectImage, smallIcon,
                    smallIcon4d, itemLayout, positionNameText, titleText,
                    titleImage);
        }
        // id names the lookup that failed; for example, a missing iv_sel leaves id at iv_sel, and
        // that name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }

}
