/*
 * Binds the fragment_local_wallpaper layout, rooted at a BLConstraintLayout, to thirteen child
 * views: two RecyclerViews, two nested BLConstraintLayouts, three RoundImageViews, a LinearLayout,
 * four TextViews and a BLTextView. Callers inflate through either inflate overload or call bind on
 * an existing tree. bind finds every child by id in a fixed order and builds the binding only if
 * all are present; otherwise it throws, naming the first missing id. The RecyclerViews are handed
 * over exactly as found, with no adapter or layout manager set here, so whoever uses the binding
 * must configure them.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.xiang.yun.component.views.RoundImageView;

public final class FragmentLocalWallpaperBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * A plain typed reference: bind sets neither adapter nor layout manager on it, so the caller
   * must supply an adapter before the list shows any items.
   */
  @NonNull
  public final RecyclerView banner1;

  @NonNull
  public final RecyclerView banner2;

  /**
   * Found by id like any other child, so it is a nested container and not the root that getRoot
   * returns.
   */
  @NonNull
  public final BLConstraintLayout clDynamic;

  @NonNull
  public final BLConstraintLayout clStatic;

  @NonNull
  public final RoundImageView ivItemImg1;

  @NonNull
  public final RoundImageView ivItemImg2;

  @NonNull
  public final RoundImageView ivItemImg3;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final BLTextView tvSetting;

  private FragmentLocalWallpaperBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RecyclerView banner1, @NonNull RecyclerView banner2,
      @NonNull BLConstraintLayout clDynamic, @NonNull BLConstraintLayout clStatic,
      @NonNull RoundImageView ivItemImg1, @NonNull RoundImageView ivItemImg2,
      @NonNull RoundImageView ivItemImg3, @NonNull LinearLayout llContent,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull BLTextView tvSetting) {
    this.rootView = rootView;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.clDynamic = clDynamic;
    this.clStatic = clStatic;
    this.ivItemImg1 = ivItemImg1;
    this.ivItemImg2 = ivItemImg2;
    this.ivItemImg3 = ivItemImg3;
    this.llContent = llContent;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached, and with no parent its XML
   * layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent; attaching
    // happens in the addView below, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_local_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalWallpaperBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each failed check breaks out of missingId with this
    // value intact.
    int id;
    missingId: {
      id = R.id.banner1;
      RecyclerView banner1 = rootView.findViewById(id);
      if (banner1 == null) {
        break missingId;
      }

      id = R.id.banner2;
      RecyclerView banner2 = rootView.findViewById(id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.cl_dynamic;
      BLConstraintLayout clDynamic = rootView.findViewById(id);
      if (clDynamic == null) {
        break missingId;
      }

      id = R.id.cl_static;
      BLConstraintLayout clStatic = rootView.findViewById(id);
      if (clStatic == null) {
        break missingId;
      }

      id = R.id.iv_item_img1;
      RoundImageView ivItemImg1 = rootView.findViewById(id);
      if (ivItemImg1 == null) {
        break missingId;
      }

      id = R.id.iv_item_img2;
      RoundImageView ivItemImg2 = rootView.findViewById(id);
      if (ivItemImg2 == null) {
        break missingId;
      }

      id = R.id.iv_item_img3;
      RoundImageView ivItemImg3 = rootView.findViewById(id);
      if (ivItemImg3 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The four TextViews are looked up one at a time like the rest, so a layout missing both
      // textView3 and textView4 fails on textView3 and reports only that id.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      BLTextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a BLConstraintLayout.
      return new FragmentLocalWallpaperBinding((BLConstraintLayout) rootView, banner1, banner2,
          clDynamic, clStatic, ivItemImg1, ivItemImg2, ivItemImg3, llContent, textView, textView2,
          textView3, textView4, tvSetting);
    }
    // The message reads "Missing required view with ID:" followed by the package-qualified name,
    // for example one ending in :id/tv_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
