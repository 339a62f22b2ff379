/*
 * Binds the activity_launch layout, a ConstraintLayout root holding one StartupView. inflate and
 * inflateWithParent inflate the layout and pass its root to bind, which finds the StartupView by
 * id or throws.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wp.host.R;
import com.wp.host.module.launch.widgets.StartupView;

import unnamed.StringDecryptor;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final StartupView startupView;

  private ActivityLaunchBinding(@NonNull ConstraintLayout root, @NonNull StartupView startupView) {
    this.root = root;
    this.startupView = startupView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root's layout_ attributes are not turned into layout
    // params.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Looks up each child view; a missing one ends in the exception below.
    int id;
    // A failed check breaks out here, skipping the return, so id still holds the id that was not
    // found.
    missingId: {
      id = R.id.startupview;
      StartupView startupView = rootView.findViewById(id);
      if (startupView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, startupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
