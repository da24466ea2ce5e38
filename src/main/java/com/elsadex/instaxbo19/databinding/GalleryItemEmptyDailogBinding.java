/*
 * Wraps the gallery_item_empty_dailog layout in a view binding: a ConstraintLayout root with a
 * heading, a message, a positive button and an image. Both inflate overloads finish in bind, which
 * finds the four children by id in a fixed order and throws on the first one missing. The private
 * constructor runs only after every lookup succeeds.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class GalleryItemEmptyDailogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertHeading;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView imgView;

  private GalleryItemEmptyDailogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertHeading, @NonNull TextView alertMessage, @NonNull Button btnPositive,
      @NonNull ImageView imgView) {
    this.rootView = rootView;
    this.alertHeading = alertHeading;
    this.alertMessage = alertMessage;
    this.btnPositive = btnPositive;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no container layout parameters.
   */
  @NonNull
  public static GalleryItemEmptyDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemEmptyDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is what gets bound. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.gallery_item_empty_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id set just before each lookup is what the exception reports if that lookup returns null.
   */
  @NonNull
  public static GalleryItemEmptyDailogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427417;
      TextView alertHeading = ViewBindings.findChildViewById(rootView, id);
      if (alertHeading == null) {
        break missingId;
      }

      id = 2131427418;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = 2131427575;
      // The generic result of findChildViewById is cast at this assignment, so a view of another
      // type fails here with a ClassCastException rather than returning null.
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = 2131428168;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; any other root type
      // throws.
      return new GalleryItemEmptyDailogBinding((ConstraintLayout) rootView, alertHeading,
          alertMessage, btnPositive, imgView);
    }
    // Builds a readable message from the id of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
