/*
 * Binds custom_imageview_cinema_layout: a RelativeLayout root holding a Button, touchBlockingView,
 * and a UCropView from the uCrop library. inflate hands the new tree to bind, which looks up
 * touch_blocking_view and then ucrop and builds the binding only when both exist. The child ids
 * and types match CustomImageviewLayoutBinding; only the layout resource and the root type differ
 * (RelativeLayout here, LinearLayout there). Because of that root cast, one binding cannot bind
 * the other's tree.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.yalantis.ucrop.view.UCropView;

public final class CustomImageviewCinemaLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button touchBlockingView;

  @NonNull
  public final UCropView ucrop;

  private CustomImageviewCinemaLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button touchBlockingView, @NonNull UCropView ucrop) {
    this.rootView = rootView;
    this.touchBlockingView = touchBlockingView;
    this.ucrop = ucrop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageviewCinemaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageviewCinemaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_imageview_cinema_layout, parent, false);
    // A true attachToParent needs a non-null parent; the root is added after inflating, with
    // layout params already taken from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageviewCinemaLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // touch_blocking_view is checked before ucrop, so when both are missing the error names
    // touch_blocking_view.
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

      // The root cast to RelativeLayout happens last and throws ClassCastException if this tree
      // came from a layout with another root type.
      return new CustomImageviewCinemaLayoutBinding((RelativeLayout) rootView, touchBlockingView,
          ucrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
