/*
 * Wraps the gallery_bottom_bar layout in a view binding: a ConstraintLayout root with five image
 * views and a title text view. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the six children one by one and throws a NullPointerException naming the
 * first one it cannot find. The constructor is private and reached only after all six lookups
 * succeed, so a returned binding never has a null field.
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

public final class GalleryBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottomBarEnd1;

  @NonNull
  public final ImageView ivBottomBarEnd2;

  @NonNull
  public final ImageView ivBottomBarEnd3;

  @NonNull
  public final ImageView ivBottomBarStart;

  @NonNull
  public final ImageView ivBottomBarStart1;

  @NonNull
  public final TextView tvTitle;

  private GalleryBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottomBarEnd1, @NonNull ImageView ivBottomBarEnd2,
      @NonNull ImageView ivBottomBarEnd3, @NonNull ImageView ivBottomBarStart,
      @NonNull ImageView ivBottomBarStart1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBottomBarEnd1 = ivBottomBarEnd1;
    this.ivBottomBarEnd2 = ivBottomBarEnd2;
    this.ivBottomBarEnd3 = ivBottomBarEnd3;
    this.ivBottomBarStart = ivBottomBarStart;
    this.ivBottomBarStart1 = ivBottomBarStart1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no container layout parameters.
   */
  @NonNull
  public static GalleryBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflated root, not parent, is returned. The manual
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.gallery_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the children of rootView for an id and returns null when nothing matches,
   * and any null ends the block.
   */
  @NonNull
  public static GalleryBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if the fourth lookup returns null, id still holds the value set just before it.
      // The block is left, the message names that view, and the fifth and sixth lookups never run.
      id = 2131428227;
      ImageView ivBottomBarEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBarEnd1 == null) {
        break missingId;
      }

      id = 2131428228;
      ImageView ivBottomBarEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBarEnd2 == null) {
        break missingId;
      }

      id = 2131428229;
      ImageView ivBottomBarEnd3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBarEnd3 == null) {
        break missingId;
      }

      id = 2131428230;
      ImageView ivBottomBarStart = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBarStart == null) {
        break missingId;
      }

      id = 2131428231;
      ImageView ivBottomBarStart1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBarStart1 == null) {
        break missingId;
      }

      id = 2131428978;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GalleryBottomBarBinding((ConstraintLayout) rootView, ivBottomBarEnd1,
          ivBottomBarEnd2, ivBottomBarEnd3, ivBottomBarStart, ivBottomBarStart1, tvTitle);
    }
    // Turns the id left by the failed step into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
