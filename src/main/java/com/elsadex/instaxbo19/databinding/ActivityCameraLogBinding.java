/*
 * Binds the views of the camera log layout to typed fields. Either inflate overload creates the
 * layout and hands its root to bind. bind finds the recycler view and then the toolbar by id and
 * stops at the first one that is absent. When both are found, it builds the binding through the
 * private constructor, and getRoot then returns that root for display.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ActivityCameraLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cameraLogRecyclerView;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public static ActivityCameraLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_camera_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityCameraLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cameraLogRecyclerView, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.cameraLogRecyclerView = cameraLogRecyclerView;
    this.toolbar2 = toolbar2;
  }

  @NonNull
  public static ActivityCameraLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cameraLogRecyclerView;
      RecyclerView cameraLogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cameraLogRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // both children were found.
      return new ActivityCameraLogBinding((ConstraintLayout) rootView, cameraLogRecyclerView,
          toolbar2);
    }
    // id still holds the id of the lookup that failed, so the message names the first missing
    // view; for example, toolbar2 is named when only the recycler view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
