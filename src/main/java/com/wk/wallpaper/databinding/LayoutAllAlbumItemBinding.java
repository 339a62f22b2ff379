/*
 * Binds the layout_all_album_item layout, a linear layout with an album image and an album name,
 * to typed fields. The inflate overloads build the view and pass it to bind, which finds both
 * children by id in order and throws a NullPointerException naming the first missing one, so a
 * returned binding always has both fields set.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecryptor;

public final class LayoutAllAlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView album;

  /**
   * Found under id tv_album, not an id named after the field.
   */
  @NonNull
  public final TextView albumName;

  private LayoutAllAlbumItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView album,
      @NonNull TextView albumName) {
    this.rootView = rootView;
    this.album = album;
    this.albumName = albumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_all_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the break reports it: if iv_album is missing, tv_album is
    // never searched and the message names iv_album.
    missingId: {
      id = R.id.iv_album;
      ImageView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the view passed to bind has a root other
      // than a LinearLayout.
      return new LayoutAllAlbumItemBinding((LinearLayout) rootView, album, albumName);
    }
    // The message is the decrypted prefix followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
