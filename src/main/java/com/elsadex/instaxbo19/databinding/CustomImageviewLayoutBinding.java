/*
 * Holds typed references for custom_imageview_layout: a LinearLayout root, the Button
 * touchBlockingView and the UCropView ucrop. Control runs from inflate, which inflates the
 * resource, to bind, which resolves both children by id and either returns a new binding or throws
 * on the first missing one. getRoot() returns the same LinearLayout that bind received.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.yalantis.ucrop.view.UCropView;

public final class CustomImageviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button touchBlockingView;

  @NonNull
  public final UCropView ucrop;

  private CustomImageviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button touchBlockingView, @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.touchBlockingView = touchBlockingView;
    this.ucrop = ucrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, when asked, is done by addView so that bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.custom_imageview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id set to the id just searched, which the code after the
    // block turns into a readable resource name.
    missingId: {
      id = R.id.touch_blocking_view;
      Button touchBlockingView = ViewBindings.findChildViewById(rootView, id);
      if (touchBlockingView == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a tree from the cinema layout, whose root is a
      // RelativeLayout, would fail this cast.
      return new CustomImageviewLayoutBinding((LinearLayout) rootView, touchBlockingView, ucrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
