/*
 * Binds the cf_wallpaper_gallery_small layout: a RelativeLayout root, also exposed as
 * contentLayout, with imageView, background, frame and textView children. inflate builds the tree
 * and hands it to bind. bind looks up imageView, iv_bg, iv_frame and textView in that order and
 * stops at the first one it cannot find, throwing a NullPointerException named after it. Otherwise
 * it returns a binding whose final fields all point into that one tree.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class CfWallpaperGallerySmallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * This is the same view as getRoot(); bind casts the root and does not look it up.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivFrame;

    @NonNull
    public final TextView textView;

    private CfWallpaperGallerySmallBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout contentLayout, @NonNull ImageView imageView,
            @NonNull ImageView ivBg, @NonNull ImageView ivFrame, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.ivBg = ivBg;
        this.ivFrame = ivFrame;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CfWallpaperGallerySmallBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CfWallpaperGallerySmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the root is attached below if requested, so
        // it is never added twice.
        View root = inflater.inflate(R.layout.cf_wallpaper_gallery_small, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if iv_bg is absent, only imageView is found, id is left at R.id.iv_bg, and the
     * message ends with iv_bg's resource name.
     */
    @NonNull
    public static CfWallpaperGallerySmallBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The cast comes first, so a root of the wrong type throws ClassCastException before
            // any lookup.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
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

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            return new CfWallpaperGallerySmallBinding((RelativeLayout) rootView, contentLayout,
                    imageView, ivBg, ivFrame, textView);
        }
        // id names the lookup that failed, and getResourceName makes that id readable for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }
}
