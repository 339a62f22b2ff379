/*
 * Binds the item_tag layout, whose root is itself the single tag text view, so bind needs no id
 * lookups and only rejects null and casts. Both inflate overloads reach bind after an optional
 * attachment to a parent.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;

import unnamed.StringDecryptor;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  /**
   * Same object as rootView, because the layout has no children to look up.
   */
  @NonNull
  public final BLTextView tag;

  private ItemTagBinding(@NonNull BLTextView rootView, @NonNull BLTextView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecryptor.decrypt("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // Throws ClassCastException if the view is not the expected text view type, such as a view
    // from another layout.
    BLTextView tag = (BLTextView) rootView;

    return new ItemTagBinding((BLTextView) rootView, tag);
  }
}
