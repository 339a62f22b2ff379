/*
 * Binds the cf_wallpaper_gallery_small_type10 layout: a RelativeLayout root, also exposed as
 * contentLayout, holding a left image, a right image, a background and a frame. inflate builds the
 * tree and passes it to bind. bind looks up imageViewLeft, imageViewRight, iv_bg and iv_frame in
 * that order and stops at the first one it cannot find, throwing a NullPointerException whose
 * message ends with that id's resource name. Otherwise it returns a binding whose final fields all
 * point into that one tree.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class CfWallpaperGallerySmallType10Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * This is the same view as getRoot(), because bind casts the root rather than finding a child.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView imageViewLeft;

    @NonNull
    public final ImageView imageViewRight;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivFrame;

    private CfWallpaperGallerySmallType10Binding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout contentLayout, @NonNull ImageView imageViewLeft,
            @NonNull ImageView imageViewRight, @NonNull ImageView ivBg,
            @NonNull ImageView ivFrame) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.ivBg = ivBg;
        this.ivFrame = ivFrame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CfWallpaperGallerySmallType10Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CfWallpaperGallerySmallType10Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below when requested, so the
        // root is added at most once.
        View root = inflater.inflate(R.layout.cf_wallpaper_gallery_small_type10, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if imageViewRight is absent, imageViewLeft is found, id is left at
     * R.id.imageViewRight, and the thrown message ends with imageViewRight's resource name.
     */
    @NonNull
    public static CfWallpaperGallerySmallType10Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The cast runs before the lookups, so a root that is not a RelativeLayout throws
            // ClassCastException, not the missing-view exception.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.imageViewLeft;
            ImageView imageViewLeft = rootView.findViewById(id);
            if (imageViewLeft == null) {
                break missingId;
            }

            id = R.id.imageViewRight;
            ImageView imageViewRight = rootView.findViewById(id);
            if (imageViewRight == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_frame;
            ImageView ivFrame = rootView.findViewById(id);
            if (ivFrame == null) {
                break missingId;
            }

            // Reached only when all four lookups returned a view.
            return new CfWallpaperGallerySmallType10Binding((RelativeLayout) rootView, contentLayout,
                    imageViewLeft, imageViewRight, ivBg, ivFrame);
        }
        // Runs only after a break, so id holds the failed lookup, and its resource name is
        // appended to the decrypted prefix below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }
}
