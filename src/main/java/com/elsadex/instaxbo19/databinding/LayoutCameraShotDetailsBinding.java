/*
 * Binds the camera shot details layout, a LinearLayout whose one required child is the totalSheet
 * text view. The inflate overloads build the view tree and pass its root to bind, which throws a
 * NullPointerException naming totalSheet if it is absent.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class LayoutCameraShotDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView totalSheet;

  private LayoutCameraShotDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView totalSheet) {
    this.rootView = rootView;
    this.totalSheet = totalSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraShotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraShotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_camera_shot_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraShotDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    missingId: {
      id = R.id.totalSheet;
      // This bind is also called by LayoutEraCenterContainerBinding for its included view, so a
      // missing totalSheet there surfaces as this exception.
      AppCompatTextView totalSheet = ViewBindings.findChildViewById(rootView, id);
      if (totalSheet == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new LayoutCameraShotDetailsBinding((LinearLayout) rootView, totalSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
