/*
 * Binds the item_watch_collection_detail2 layout, a relative layout with a rounded item image, two
 * small icons, a title and a top mask, to typed fields. It uses the same five ids as
 * ItemWatchCollectionDetail1Binding but inflates its own layout resource. Both inflate overloads
 * end in bind, which finds each child in order and either builds the binding or throws a
 * NullPointerException naming the first id that is not there.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecryptor;

public final class ItemWatchCollectionDetail2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id iv_item_img; the ids in bind, not these field names, must match the layout.
   */
  @NonNull
  public final RoundImageView itemImage;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final ImageView smallIcon4d;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView maskTop;

  private ItemWatchCollectionDetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView itemImage, @NonNull ImageView smallIcon,
      @NonNull ImageView smallIcon4d, @NonNull TextView title, @NonNull ImageView maskTop) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.smallIcon = smallIcon;
    this.smallIcon4d = smallIcon4d;
    this.title = title;
    this.maskTop = maskTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchCollectionDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchCollectionDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching; addView below
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_watch_collection_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchCollectionDetail2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves it on the first missing view; for
    // example, with iv_small_icon absent, the message names iv_small_icon and the three later ids
    // are not searched.
    missingId: {
      id = R.id.iv_item_img;
      RoundImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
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

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView maskTop = rootView.findViewById(id);
      if (maskTop == null) {
        break missingId;
      }

      // Built only once every lookup has succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemWatchCollectionDetail2Binding((RelativeLayout) rootView, itemImage,
          smallIcon, smallIcon4d, title, maskTop);
    }
    // Converts the failing id into its resource name and appends it to the decrypted prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
