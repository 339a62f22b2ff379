/*
 * Binds the layout_wallpaper_mode layout, whose root ConstraintLayout is exposed both as the root
 * and as the container field, together with four children looked up by id. Both inflate methods
 * end in bind, which checks each child in order and throws with the resource name of the first one
 * missing.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecryptor;

public final class LayoutWallpaperModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both, so there is
   * no separate container view to look up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout llVoiceClose;

  @NonNull
  public final LinearLayout llVoiceOpen;

  @NonNull
  public final TextView textView;

  private LayoutWallpaperModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull LinearLayout llVoiceClose, @NonNull LinearLayout llVoiceOpen,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.llVoiceClose = llVoiceClose;
    this.llVoiceOpen = llVoiceOpen;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallpaperModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the layout root is returned; attaching happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallpaper_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallpaperModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before any missing id is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in the order guideline, ll_voice_close, ll_voice_open, textView, and the first
      // one missing decides which id the error names.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_voice_close;
      LinearLayout llVoiceClose = rootView.findViewById(id);
      if (llVoiceClose == null) {
        break missingId;
      }

      id = R.id.ll_voice_open;
      LinearLayout llVoiceOpen = rootView.findViewById(id);
      if (llVoiceOpen == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and container arguments.
      return new LayoutWallpaperModeBinding((ConstraintLayout) rootView, container, guideline,
          llVoiceClose, llVoiceOpen, textView);
    }
    // After a break, id still holds the failed lookup's id, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
