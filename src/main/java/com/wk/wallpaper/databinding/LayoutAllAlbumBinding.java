/*
 * Binds the layout_all_album layout, a linear layout holding a background container, a recycler
 * list and a close text, to typed fields. inflate builds the view and optionally attaches it
 * before calling bind. bind searches for the three children in order and throws a
 * NullPointerException naming the first absent id, so a layout missing any of them never yields a
 * binding.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecryptor;

public final class LayoutAllAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id ll_bg; it is a child distinct from rootView even though both are linear
   * layouts.
   */
  @NonNull
  public final LinearLayout background;

  /**
   * Found under id rv_list; this binding only exposes it, so setting an adapter and layout manager
   * is the caller's job.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView close;

  private LayoutAllAlbumBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull RecyclerView list, @NonNull TextView close) {
    this.rootView = rootView;
    this.background = background;
    this.list = list;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_all_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the break report the right view: if ll_bg and rv_list are
    // found but tv_close is not, the exception names tv_close.
    missingId: {
      id = R.id.ll_bg;
      LinearLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutAllAlbumBinding((LinearLayout) rootView, background, list, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
