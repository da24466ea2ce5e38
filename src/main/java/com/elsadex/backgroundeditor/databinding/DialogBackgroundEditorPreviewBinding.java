/*
 * Binds the dialog_background_editor_preview layout's views into typed final fields. inflate
 * produces the root and delegates to bind, which looks up five required children in order, from
 * imageMainContainer through previewPhoto. The object is built only when all five are present; on
 * the first missing child bind throws with that child's resource name, so any returned instance
 * has every field set. The root is cast to ConstraintLayout when constructing, after the lookups.
 */
package com.elsadex.backgroundeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.backgroundeditor.R;
import com.elsadex.backgroundeditor.ui.customview.InstaxLinkPortraitCardView;

public final class DialogBackgroundEditorPreviewBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot: the view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageMainContainer;

  @NonNull
  public final ConstraintLayout imagePreviewLayout;

  @NonNull
  public final CardView imgCloseButton;

  @NonNull
  public final InstaxLinkPortraitCardView instaxCardView;

  @NonNull
  public final ImageView previewPhoto;

  /**
   * Private, so only bind creates instances, after it has checked each argument for null.
   */
  private DialogBackgroundEditorPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageMainContainer,
      @NonNull ConstraintLayout imagePreviewLayout, @NonNull CardView imgCloseButton,
      @NonNull InstaxLinkPortraitCardView instaxCardView, @NonNull ImageView previewPhoto) {
    this.rootView = rootView;
    this.imageMainContainer = imageMainContainer;
    this.imagePreviewLayout = imagePreviewLayout;
    this.imgCloseButton = imgCloseButton;
    this.instaxCardView = instaxCardView;
    this.previewPhoto = previewPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundEditorPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundEditorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added below with
    // addView, so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_background_editor_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundEditorPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.imageMainContainer;
      ConstraintLayout imageMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageMainContainer == null) {
        break missingId;
      }

      id = R.id.imagePreviewLayout;
      ConstraintLayout imagePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewLayout == null) {
        break missingId;
      }

      id = R.id.imgCloseButton;
      CardView imgCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseButton == null) {
        break missingId;
      }

      // Looked up as its custom view type, so a view with this id but a different class fails the
      // assignment with ClassCastException rather than taking the missing-view path.
      id = R.id.instaxCardView;
      InstaxLinkPortraitCardView instaxCardView = ViewBindings.findChildViewById(rootView, id);
      if (instaxCardView == null) {
        break missingId;
      }

      id = R.id.previewPhoto;
      ImageView previewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto == null) {
        break missingId;
      }

      return new DialogBackgroundEditorPreviewBinding((ConstraintLayout) rootView,
          imageMainContainer, imagePreviewLayout, imgCloseButton, instaxCardView, previewPhoto);
    }
    // Only reached by a break. For example, with imgCloseButton absent, id is R.id.imgCloseButton
    // and its entry name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
