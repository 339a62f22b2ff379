/*
 * Ad slot container that inflates view_ad_container into itself in every constructor and exposes
 * the resulting view binding, so callers reach the ad layout's child views through getBinding.
 */
package com.wk.wallpaper.realpage.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wk.wallpaper.R;
import com.wk.wallpaper.databinding.ViewAdContainerBinding;

import org.jetbrains.annotations.NotNull;

public class AdContainer extends ConstraintLayout {

    private ViewAdContainerBinding binding;

    public AdContainer(@NonNull @NotNull Context context) {
        super(context);
        inflateBinding(context);
    }

    private void inflateBinding(Context context) {
        // ViewGroup.inflate with this as root attaches the layout and returns this container, so
        // the binding is built from the container itself. Each constructor calls this once, so
        // getBinding is non-null once construction finishes.
        binding = ViewAdContainerBinding.bind(ViewGroup.inflate(context, R.layout.view_ad_container, this));
    }

    public ViewAdContainerBinding getBinding() {
        return binding;
    }

    public AdContainer(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public AdContainer(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding(context);
    }
}
