/*
 * Holds direct references to the child views of the activity_main layout so callers can reach them
 * without repeated lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or they call bind on a root they have already inflated.
 * bind looks up each required child by id in a fixed order. It either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find. The
 * loading_view child is wrapped in its own LayoutHomeLoadingBinding, so its inner views are
 * reached through loadingBinding rather than through fields here.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.carve.demise.R;
import com.wk.wallpaper.databinding.LayoutHomeLoadingBinding;
import com.wp.host.module.main.view.MainTabView;
import com.wp.host.module.main.view.NoSlideViewPager;

import unnamed.StringDecryptor;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * The view that was bound. bind also stores this same view in container, so both fields refer
     * to one object.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Not a looked-up child: bind casts rootView itself into this field, so it is identical to the
     * value getRoot returns.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final View errorView;

    @NonNull
    public final FrameLayout floatContainer;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView chosenGuideImage;

    @NonNull
    public final ImageView floatCloseImage;

    @NonNull
    public final ImageView floatViewImage;

    @NonNull
    public final ImageView packetGuideImage;

    @NonNull
    public final ImageView packetGuideCloseImage;

    @NonNull
    public final View lineView;

    @NonNull
    public final RelativeLayout packetGuideLayout;

    /**
     * Nested binding built over the loading_view child once that view has been found. Code that
     * needs the loading layout's own views goes through this object.
     */
    @NonNull
    public final com.wk.wallpaper.databinding.LayoutHomeLoadingBinding loadingBinding;

    @NonNull
    public final MainTabView tabView;

    @NonNull
    public final NoSlideViewPager viewPager;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so no public
     * field of a constructed instance is null.
     */
    private ActivityMainBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull androidx.constraintlayout.widget.ConstraintLayout container, @NonNull View errorView, @NonNull FrameLayout floatContainer, @NonNull Guideline guideline, @NonNull ImageView chosenGuideImage, @NonNull ImageView floatCloseImage, @NonNull ImageView floatViewImage, @NonNull ImageView packetGuideImage, @NonNull ImageView packetGuideCloseImage, @NonNull View lineView, @NonNull RelativeLayout packetGuideLayout, @NonNull com.wk.wallpaper.databinding.LayoutHomeLoadingBinding loadingBinding, @NonNull MainTabView tabView, @NonNull NoSlideViewPager viewPager) {
        this.rootLayout = root;
        this.container = container;
        this.errorView = errorView;
        this.floatContainer = floatContainer;
        this.guideline = guideline;
        this.chosenGuideImage = chosenGuideImage;
        this.floatCloseImage = floatCloseImage;
        this.floatViewImage = floatViewImage;
        this.packetGuideImage = packetGuideImage;
        this.packetGuideCloseImage = packetGuideCloseImage;
        this.lineView = lineView;
        this.packetGuideLayout = packetGuideLayout;
        this.loadingBinding = loadingBinding;
        this.tabView = tabView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root takes no layout params from a parent and is attached
     * nowhere until the caller adds it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the root itself when attachToParent is
     * true. In that case parent must be non-null, or the addView call throws a
     * NullPointerException. When a parent is given, the inflater can still build the root's layout
     * params from it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.wp.host.R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout. It is cast before any lookup, so a root
     * of another type throws ClassCastException before any child is checked. Each findViewById
     * searches rootView and its descendants, and the ids come from several R classes, each used
     * exactly as written.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block as soon as a required child view is missing; id then names it.
        int id;
        missingId: {
            // container is rootView itself, taken by casting, not found by an id lookup.
            androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            id = R.id.error_view;
            View errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.float_container;
            FrameLayout floatContainer = rootView.findViewById(id);
            if (floatContainer == null) {
                break missingId;
            }
            id = com.wp.host.R.id.guideline;
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.iv_chosen_guide;
            ImageView chosenGuideImage = rootView.findViewById(id);
            if (chosenGuideImage == null) {
                break missingId;
            }
            id = R.id.iv_float_close;
            ImageView floatCloseImage = rootView.findViewById(id);
            if (floatCloseImage == null) {
                break missingId;
            }
            id = R.id.iv_float_view;
            ImageView floatViewImage = rootView.findViewById(id);
            if (floatViewImage == null) {
                break missingId;
            }
            id = com.wp.host.R.id.iv_packet_guide;
            ImageView packetGuideImage = rootView.findViewById(id);
            if (packetGuideImage == null) {
                break missingId;
            }
            id = R.id.iv_packet_guide_close;
            ImageView packetGuideCloseImage = rootView.findViewById(id);
            if (packetGuideCloseImage == null) {
                break missingId;
            }
            id = com.wk.ai.R.id.line;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }
            id = R.id.ll_packet_guide;
            RelativeLayout packetGuideLayout = rootView.findViewById(id);
            if (packetGuideLayout == null) {
                break missingId;
            }
            id = com.wk.ai.R.id.loading_view;
            View loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }
            // This is reached only once loadingView is non-null, so the nested bind always
            // receives a real view.
            com.wk.wallpaper.databinding.LayoutHomeLoadingBinding loadingBinding = com.wk.wallpaper.databinding.LayoutHomeLoadingBinding.bind(loadingView);
            id = R.id.tab_view;
            MainTabView tabView = rootView.findViewById(id);
            if (tabView == null) {
                break missingId;
            }
            id = com.wk.ai.R.id.view_pager;
            NoSlideViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Every local is non-null at this point, so the returned binding holds no null view
            // fields.
            return new ActivityMainBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, container, errorView, floatContainer, guideline,
                    chosenGuideImage, floatCloseImage, floatViewImage, packetGuideImage,
                    packetGuideCloseImage, lineView, packetGuideLayout, loadingBinding,
                    tabView, viewPager);
        }
        // id still holds the id whose lookup failed, because each check assigns id just before its
        // lookup. getResourceName therefore gives that resource's full package:type/entry name;
        // for example, a missing tab_view ends the block there and is the name reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the string returned by StringDecryptor.decrypt with the resource name
        // appended. Callers learn that the layout and this binding disagree through this
        // exception, not through a null field.
        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }

}
