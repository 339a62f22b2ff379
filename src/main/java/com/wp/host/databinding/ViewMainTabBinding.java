/*
 * Binds the views of the view_main_tab layout. inflate inflates the layout without attaching it,
 * adds it to the parent only on request, and then hands the root to bind. bind looks up the icon
 * and name children and builds a holder of final fields, in which the root also serves as the tab
 * container.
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

import unnamed.StringDecryptor;

/**
 * ViewBinding 类，对应 xml 布局文件：view_main_tab.xml
 */
public final class ViewMainTabBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView: bind casts the root once and passes it for both fields.
     */
    @NonNull
    public final RelativeLayout tabContainer;

    /** id: {@code view_main_tab.xml, tab_icon} */
    @NonNull
    public final ImageView tabIcon;

    /** id: {@code view_main_tab.xml, tab_name} */
    @NonNull
    public final TextView tabName;

    private ViewMainTabBinding(@NonNull RelativeLayout rootView,
                               @NonNull RelativeLayout tabContainer, @NonNull ImageView tabIcon,
                               @NonNull TextView tabName) {
        this.rootView = rootView;
        this.tabContainer = tabContainer;
        this.tabIcon = tabIcon;
        this.tabName = tabName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params from the root element are not resolved against a
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding by hand keeps inflation the same in both cases; with
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainTabBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's resource id; only when both children are found does the method return from inside
        // the block.
        missingId: {
            // Throws ClassCastException if the root view is not a RelativeLayout.
            RelativeLayout tabContainer = (RelativeLayout) rootView;

            id = R.id.tab_icon;
            ImageView tabIcon = rootView.findViewById(id);
            if (tabIcon == null) {
                break missingId;
            }

            id = R.id.tab_name;
            TextView tabName = rootView.findViewById(id);
            if (tabName == null) {
                break missingId;
            }

            return new ViewMainTabBinding((RelativeLayout) rootView, tabContainer, tabIcon,
                    tabName);
        }
        // Reached only after a null lookup, so the message names the missing view; for example, a
        // layout lacking tab_name reports that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecryptor.decrypt("").concat(missingId));
    }
}
