/*
 * Binds the item_ec_color_pick_item layout: a ConstraintLayout root, also published as colorBox,
 * with two required ImageViews found by id. inflate creates the tree and calls bind. bind resolves
 * background_selection_ring and then ivImageThumb, and throws for the first one it cannot find.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class ItemEcColorPickItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundSelectionRing;

  /**
   * Same object as rootView; bind sets it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout colorBox;

  @NonNull
  public final ImageView ivImageThumb;

  private ItemEcColorPickItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundSelectionRing, @NonNull ConstraintLayout colorBox,
      @NonNull ImageView ivImageThumb) {
    this.rootView = rootView;
    this.backgroundSelectionRing = backgroundSelectionRing;
    this.colorBox = colorBox;
    this.ivImageThumb = ivImageThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcColorPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcColorPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ec_color_pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcColorPickItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.background_selection_ring;
      ImageView backgroundSelectionRing = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelectionRing == null) {
        break missingId;
      }

      // No lookup is needed for the root, so this step never breaks out; it only casts.
      ConstraintLayout colorBox = (ConstraintLayout) rootView;

      id = R.id.ivImageThumb;
      ImageView ivImageThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivImageThumb == null) {
        break missingId;
      }

      return new ItemEcColorPickItemBinding((ConstraintLayout) rootView, backgroundSelectionRing,
          colorBox, ivImageThumb);
    }
    // Example: with the ring found but ivImageThumb absent, id stays R.id.ivImageThumb, and the
    // thrown NullPointerException carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
