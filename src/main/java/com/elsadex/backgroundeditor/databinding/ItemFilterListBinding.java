/*
 * Binds the item_filter_list layout, a ConstraintLayout holding four filter entries (auto, mono,
 * normal, sepia). Each entry is made of two ConstraintLayouts, a plain image, an image whose name
 * ends in Selected, and a label. inflate produces the view tree and hands it to bind, which
 * resolves twenty child ids in a fixed order and stops at the first one absent, throwing with that
 * id's resource name. Only a fully resolved tree reaches the private constructor, so every public
 * field on an instance is non-null. filterListLayout is not looked up; it is the root itself.
 */
package com.elsadex.backgroundeditor.databinding;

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

import com.elsadex.backgroundeditor.R;

public final class ItemFilterListBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind assigns the same object to filterListLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other per-filter containers are found by id anywhere under the root, not only
   * among its direct children.
   */
  @NonNull
  public final ConstraintLayout autoFilter;

  @NonNull
  public final ConstraintLayout autoFilterLayout;

  /**
   * Refers to the root view rather than a child, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout filterListLayout;

  /**
   * Each filter has two images, a plain one and one whose name ends in Selected. Both are
   * required, so a layout lacking either one fails bind.
   */
  @NonNull
  public final ImageView ivAutoFilter;

  @NonNull
  public final ImageView ivAutoFilterSelected;

  @NonNull
  public final ImageView ivMonoFilter;

  @NonNull
  public final ImageView ivMonoFilterSelected;

  @NonNull
  public final ImageView ivNormalFilter;

  @NonNull
  public final ImageView ivNormalFilterSelected;

  @NonNull
  public final ImageView ivSepiaFilter;

  @NonNull
  public final ImageView ivSepiaFilterSelected;

  @NonNull
  public final ConstraintLayout monoFilter;

  @NonNull
  public final ConstraintLayout monoFilterLayout;

  @NonNull
  public final ConstraintLayout normalFilter;

  @NonNull
  public final ConstraintLayout normalFilterLayout;

  @NonNull
  public final ConstraintLayout sepiaFilter;

  @NonNull
  public final ConstraintLayout sepiaFilterLayout;

  /**
   * Label TextViews for the four filters, resolved last in bind.
   */
  @NonNull
  public final TextView tvAutoFilter;

  @NonNull
  public final TextView tvMonoFilter;

  @NonNull
  public final TextView tvNormalFilter;

  @NonNull
  public final TextView tvSepiaFilter;

  /**
   * With no parent, the root's own layout_ attributes have no parent to resolve against, and the
   * view is left detached for the caller to add.
   */
  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the manual addView below does the attaching,
    // so parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.item_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only way to build an instance. Its twenty-two parameters are
   * positional and must stay in the same order as the call in bind.
   */
  private ItemFilterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout autoFilter, @NonNull ConstraintLayout autoFilterLayout,
      @NonNull ConstraintLayout filterListLayout, @NonNull ImageView ivAutoFilter,
      @NonNull ImageView ivAutoFilterSelected, @NonNull ImageView ivMonoFilter,
      @NonNull ImageView ivMonoFilterSelected, @NonNull ImageView ivNormalFilter,
      @NonNull ImageView ivNormalFilterSelected, @NonNull ImageView ivSepiaFilter,
      @NonNull ImageView ivSepiaFilterSelected, @NonNull ConstraintLayout monoFilter,
      @NonNull ConstraintLayout monoFilterLayout, @NonNull ConstraintLayout normalFilter,
      @NonNull ConstraintLayout normalFilterLayout, @NonNull ConstraintLayout sepiaFilter,
      @NonNull ConstraintLayout sepiaFilterLayout, @NonNull TextView tvAutoFilter,
      @NonNull TextView tvMonoFilter, @NonNull TextView tvNormalFilter,
      @NonNull TextView tvSepiaFilter) {
    this.rootView = rootView;
    this.autoFilter = autoFilter;
    this.autoFilterLayout = autoFilterLayout;
    this.filterListLayout = filterListLayout;
    this.ivAutoFilter = ivAutoFilter;
    this.ivAutoFilterSelected = ivAutoFilterSelected;
    this.ivMonoFilter = ivMonoFilter;
    this.ivMonoFilterSelected = ivMonoFilterSelected;
    this.ivNormalFilter = ivNormalFilter;
    this.ivNormalFilterSelected = ivNormalFilterSelected;
    this.ivSepiaFilter = ivSepiaFilter;
    this.ivSepiaFilterSelected = ivSepiaFilterSelected;
    this.monoFilter = monoFilter;
    this.monoFilterLayout = monoFilterLayout;
    this.normalFilter = normalFilter;
    this.normalFilterLayout = normalFilterLayout;
    this.sepiaFilter = sepiaFilter;
    this.sepiaFilterLayout = sepiaFilterLayout;
    this.tvAutoFilter = tvAutoFilter;
    this.tvMonoFilter = tvMonoFilter;
    this.tvNormalFilter = tvNormalFilter;
    this.tvSepiaFilter = tvSepiaFilter;
  }

  @NonNull
  public static ItemFilterListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup that returns null stores its id and breaks to the throw below.
    // With ivMonoFilter and tvSepiaFilter both absent, the ivMonoFilter check runs first, so the
    // message names only ivMonoFilter.
    missingId: {
      ConstraintLayout autoFilter = ViewBindings.findChildViewById(rootView, R.id.autoFilter);
      if (autoFilter == null) {
        id = R.id.autoFilter;
        break missingId;
      }
      ConstraintLayout autoFilterLayout = ViewBindings.findChildViewById(rootView, R.id.autoFilterLayout);
      if (autoFilterLayout == null) {
        id = R.id.autoFilterLayout;
        break missingId;
      }
      // The root cast sits after the first two lookups, so a missing autoFilter or
      // autoFilterLayout is reported before a root of the wrong type raises ClassCastException.
      ConstraintLayout filterListLayout = (ConstraintLayout) rootView;
      ImageView ivAutoFilter = ViewBindings.findChildViewById(rootView, R.id.ivAutoFilter);
      if (ivAutoFilter == null) {
        id = R.id.ivAutoFilter;
        break missingId;
      }
      ImageView ivAutoFilterSelected = ViewBindings.findChildViewById(rootView, R.id.ivAutoFilterSelected);
      if (ivAutoFilterSelected == null) {
        id = R.id.ivAutoFilterSelected;
        break missingId;
      }
      ImageView ivMonoFilter = ViewBindings.findChildViewById(rootView, R.id.ivMonoFilter);
      if (ivMonoFilter == null) {
        id = R.id.ivMonoFilter;
        break missingId;
      }
      ImageView ivMonoFilterSelected = ViewBindings.findChildViewById(rootView, R.id.ivMonoFilterSelected);
      if (ivMonoFilterSelected == null) {
        id = R.id.ivMonoFilterSelected;
        break missingId;
      }
      ImageView ivNormalFilter = ViewBindings.findChildViewById(rootView, R.id.ivNormalFilter);
      if (ivNormalFilter == null) {
        id = R.id.ivNormalFilter;
        break missingId;
      }
      ImageView ivNormalFilterSelected = ViewBindings.findChildViewById(rootView, R.id.ivNormalFilterSelected);
      if (ivNormalFilterSelected == null) {
        id = R.id.ivNormalFilterSelected;
        break missingId;
      }
      ImageView ivSepiaFilter = ViewBindings.findChildViewById(rootView, R.id.ivSepiaFilter);
      if (ivSepiaFilter == null) {
        id = R.id.ivSepiaFilter;
        break missingId;
      }
      ImageView ivSepiaFilterSelected = ViewBindings.findChildViewById(rootView, R.id.ivSepiaFilterSelected);
      if (ivSepiaFilterSelected == null) {
        id = R.id.ivSepiaFilterSelected;
        break missingId;
      }
      // Lookup order follows field declaration order, not the grouping by filter: all eight images
      // are checked before any mono, normal or sepia container.
      ConstraintLayout monoFilter = ViewBindings.findChildViewById(rootView, R.id.monoFilter);
      if (monoFilter == null) {
        id = R.id.monoFilter;
        break missingId;
      }
      ConstraintLayout monoFilterLayout = ViewBindings.findChildViewById(rootView, R.id.monoFilterLayout);
      if (monoFilterLayout == null) {
        id = R.id.monoFilterLayout;
        break missingId;
      }
      ConstraintLayout normalFilter = ViewBindings.findChildViewById(rootView, R.id.normalFilter);
      if (normalFilter == null) {
        id = R.id.normalFilter;
        break missingId;
      }
      ConstraintLayout normalFilterLayout = ViewBindings.findChildViewById(rootView, R.id.normalFilterLayout);
      if (normalFilterLayout == null) {
        id = R.id.normalFilterLayout;
        break missingId;
      }
      ConstraintLayout sepiaFilter = ViewBindings.findChildViewById(rootView, R.id.sepiaFilter);
      if (sepiaFilter == null) {
        id = R.id.sepiaFilter;
        break missingId;
      }
      ConstraintLayout sepiaFilterLayout = ViewBindings.findChildViewById(rootView, R.id.sepiaFilterLayout);
      if (sepiaFilterLayout == null) {
        id = R.id.sepiaFilterLayout;
        break missingId;
      }
      // The four labels are checked last, so a missing label is reported only when every image and
      // container was found.
      TextView tvAutoFilter = ViewBindings.findChildViewById(rootView, R.id.tvAutoFilter);
      if (tvAutoFilter == null) {
        id = R.id.tvAutoFilter;
        break missingId;
      }
      TextView tvMonoFilter = ViewBindings.findChildViewById(rootView, R.id.tvMonoFilter);
      if (tvMonoFilter == null) {
        id = R.id.tvMonoFilter;
        break missingId;
      }
      TextView tvNormalFilter = ViewBindings.findChildViewById(rootView, R.id.tvNormalFilter);
      if (tvNormalFilter == null) {
        id = R.id.tvNormalFilter;
        break missingId;
      }
      TextView tvSepiaFilter = ViewBindings.findChildViewById(rootView, R.id.tvSepiaFilter);
      if (tvSepiaFilter == null) {
        id = R.id.tvSepiaFilter;
        break missingId;
      }
      // Casts the root a second time for the rootView field, so it and filterListLayout end up as
      // the same reference.
      return new ItemFilterListBinding((ConstraintLayout) rootView, autoFilter, autoFilterLayout,
          filterListLayout, ivAutoFilter, ivAutoFilterSelected, ivMonoFilter, ivMonoFilterSelected,
          ivNormalFilter, ivNormalFilterSelected, ivSepiaFilter, ivSepiaFilterSelected, monoFilter,
          monoFilterLayout, normalFilter, normalFilterLayout, sepiaFilter, sepiaFilterLayout,
          tvAutoFilter, tvMonoFilter, tvNormalFilter, tvSepiaFilter);
    }
    // getResourceName gives the full "package:id/name" form. For example, a missing autoFilter
    // yields "Missing required view with ID: com.elsadex.backgroundeditor:id/autoFilter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
