/*
 * Binds the cf_wallpaper_common_widget_bitmap_container layout, whose FrameLayout root also serves
 * as container and holds the iv_widget image. inflate builds the view tree and passes it to bind.
 * bind requires iv_widget to be found; if it is not, bind throws a NullPointerException whose
 * message ends with that id's resource name.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class CfWallpaperCommonWidgetBitmapContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final ImageView ivWidget;

    /**
     * This is the same FrameLayout as getRoot(), because bind casts the root instead of looking up
     * a child.
     */
    @NonNull
    public final FrameLayout container;

    private CfWallpaperCommonWidgetBitmapContainerBinding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView ivWidget, @NonNull FrameLayout container) {
        this.rootLayout = rootLayout;
        this.ivWidget = ivWidget;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CfWallpaperCommonWidgetBitmapContainerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CfWallpaperCommonWidgetBitmapContainerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params, then attaches only if asked; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cf_wallpaper_common_widget_bitmap_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CfWallpaperCommonWidgetBitmapContainerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            // This is the only lookup, so every failure in this bind reports iv_widget.
            id = R.id.iv_widget;
            ImageView ivWidget = rootView.findViewById(id);
            if (ivWidget == null) {
                break missingId;
            }

            // The cast runs after the lookup, so a missing iv_widget is reported before a root of
            // the wrong type would be.
            FrameLayout container = (FrameLayout) rootView;

            return new CfWallpaperCommonWidgetBitmapContainerBinding((FrameLayout) rootView,
                    ivWidget, container);
        }
        // id can only be R.id.iv_widget here, and its resource name is appended to the decrypted
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }
}
