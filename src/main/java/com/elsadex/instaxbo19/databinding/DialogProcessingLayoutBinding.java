/*
 * Binds the dialog_processing_layout layout, exposing one ImageView and one TextView under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which checks both ids and
 * throws NullPointerException naming the first missing one.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class DialogProcessingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loaderImage;

  @NonNull
  public final TextView loaderStatusText;

  /**
   * Reached only through bind, after both views were found.
   */
  private DialogProcessingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loaderImage, @NonNull TextView loaderStatusText) {
    this.rootView = rootView;
    this.loaderImage = loaderImage;
    this.loaderStatusText = loaderStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below only on request. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_processing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // loaderImage is checked before loaderStatusText, so if both are absent the error names
    // loaderImage.
    missingId: {
      id = R.id.loaderImage;
      ImageView loaderImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderImage == null) {
        break missingId;
      }

      id = R.id.loaderStatusText;
      TextView loaderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (loaderStatusText == null) {
        break missingId;
      }

      return new DialogProcessingLayoutBinding((ConstraintLayout) rootView, loaderImage,
          loaderStatusText);
    }
    // Converts the id recorded before the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
