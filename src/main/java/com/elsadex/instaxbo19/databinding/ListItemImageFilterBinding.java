/*
 * Binds the image filter list item: it inflates list_item_image_filter and looks up the filter
 * image, title and selection outline by id, failing at once when one is absent. The root
 * ConstraintLayout is kept twice, as rootView for getRoot and as the public root field. The
 * three-argument inflate always inflates detached, adds the view to parent itself only when
 * attachToParent is set, then delegates to bind.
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

public final class ListItemImageFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView selectedFilterOutlineImage;

  private ListItemImageFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterImage, @NonNull TextView filterTitle,
      @NonNull ConstraintLayout root, @NonNull ImageView selectedFilterOutlineImage) {
    this.rootView = rootView;
    this.filterImage = filterImage;
    this.filterTitle = filterTitle;
    this.root = root;
    this.selectedFilterOutlineImage = selectedFilterOutlineImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemImageFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view
    // yet.
    View root = inflater.inflate(R.layout.list_item_image_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemImageFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the first missing view;
    // checks run image, title, then outline.
    missingId: {
      id = 2131427903;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = 2131427902;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // The root itself serves as the root field, so it needs no lookup and cannot be missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.selectedFilterOutlineImage;
      ImageView selectedFilterOutlineImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterOutlineImage == null) {
        break missingId;
      }

      return new ListItemImageFilterBinding((ConstraintLayout) rootView, filterImage, filterTitle,
          root, selectedFilterOutlineImage);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
