/*
 * Binds the color_selection_layout views. inflate creates the layout and passes its root to bind,
 * which checks for two required children and stores them together with the root. The root itself
 * doubles as colorEditOptionsLayout, so that field and getRoot() refer to the same view. A missing
 * child makes bind throw with that child's resource name instead of returning.
 */
package com.elsadex.backgroundeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.backgroundeditor.R;

public final class ColorSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout colorEditOptionsLayout;

  @NonNull
  public final ConstraintLayout colorListContainer;

  @NonNull
  public final RecyclerView colorsRecyclerView;

  private ColorSelectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout colorEditOptionsLayout,
      @NonNull ConstraintLayout colorListContainer, @NonNull RecyclerView colorsRecyclerView) {
    this.rootView = rootView;
    this.colorEditOptionsLayout = colorEditOptionsLayout;
    this.colorListContainer = colorListContainer;
    this.colorsRecyclerView = colorsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so any parent only shapes layout params; attaching happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.color_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorSelectionLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the one to report.
    int id;
    missingId: {
      // No lookup is needed because the root is this view. The cast runs first, so a root that is
      // not a ConstraintLayout fails with ClassCastException before any child is searched.
      ConstraintLayout colorEditOptionsLayout = (ConstraintLayout) rootView;

      id = R.id.colorListContainer;
      ConstraintLayout colorListContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorListContainer == null) {
        break missingId;
      }

      id = R.id.colorsRecyclerView;
      RecyclerView colorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorsRecyclerView == null) {
        break missingId;
      }

      return new ColorSelectionLayoutBinding((ConstraintLayout) rootView, colorEditOptionsLayout,
          colorListContainer, colorsRecyclerView);
    }
    // id holds whichever of the two lookups failed, for example R.id.colorsRecyclerView when the
    // container exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
