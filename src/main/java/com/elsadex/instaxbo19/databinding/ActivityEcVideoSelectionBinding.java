/*
 * Holds typed references to the views of the activity_ec_video_selection layout so callers reach
 * them without their own id lookups. An instance comes from inflate, which builds the layout
 * detached and hands the new tree to bind, or from bind on a tree the caller already has. bind
 * resolves every required child under the root before calling the private constructor, so a
 * finished instance has every field set, and it throws instead of returning a partial binding.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.google.android.material.divider.MaterialDivider;

public final class ActivityEcVideoSelectionBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind fills both this and main with the
   * same object, cast from the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addBtnBg;

  @NonNull
  public final ConstraintLayout addVideoLayout;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final ImageView ivErrorIcon;

  /**
   * Holds a nested binding for the included top bar rather than the bare view, so its children are
   * reached through that object.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout projectAddBg;

  @NonNull
  public final RecyclerView rvListingGallery;

  @NonNull
  public final RecyclerView rvSelectionListing;

  @NonNull
  public final TextView tvAddButton;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView txtDurationCount;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded; it stores the
   * arguments without checking them.
   */
  private ActivityEcVideoSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addBtnBg, @NonNull ConstraintLayout addVideoLayout,
      @NonNull TextView centerTitle, @NonNull ImageView closeBtn,
      @NonNull MaterialDivider divider2, @NonNull ImageView ivErrorIcon,
      @NonNull LayoutTopBarBinding layoutTopBar, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout projectAddBg, @NonNull RecyclerView rvListingGallery,
      @NonNull RecyclerView rvSelectionListing, @NonNull TextView tvAddButton,
      @NonNull TextView tvTotalLabel, @NonNull TextView txtDurationCount) {
    this.rootView = rootView;
    this.addBtnBg = addBtnBg;
    this.addVideoLayout = addVideoLayout;
    this.centerTitle = centerTitle;
    this.closeBtn = closeBtn;
    this.divider2 = divider2;
    this.ivErrorIcon = ivErrorIcon;
    this.layoutTopBar = layoutTopBar;
    this.main = main;
    this.projectAddBg = projectAddBg;
    this.rvListingGallery = rvListingGallery;
    this.rvSelectionListing = rvSelectionListing;
    this.tvAddButton = tvAddButton;
    this.tvTotalLabel = tvTotalLabel;
    this.txtDurationCount = txtDurationCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcVideoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself afterwards, so parent only
   * supplies layout parameters during inflation. When attachToParent is true, parent must be
   * non-null, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityEcVideoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ec_video_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first one not found; for example, if addBtnBg
   * exists but addVideoLayout does not, id still holds R.id.addVideoLayout when the block is left,
   * and that view is the one named in the exception.
   */
  @NonNull
  public static ActivityEcVideoSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break from this block skips the return and falls through to the error path below, with
    // id naming the view that failed.
    missingId: {
      id = R.id.addBtnBg;
      LinearLayout addBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (addBtnBg == null) {
        break missingId;
      }

      id = R.id.addVideoLayout;
      ConstraintLayout addVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addVideoLayout == null) {
        break missingId;
      }

      id = R.id.center_title;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.layoutTopBar;
      // Looked up as a plain View because it is passed to LayoutTopBarBinding.bind instead of
      // being stored directly.
      View layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      // The root itself is the main view, so it needs no lookup and cannot break out of the block;
      // the cast throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.project_add_bg;
      ConstraintLayout projectAddBg = ViewBindings.findChildViewById(rootView, id);
      if (projectAddBg == null) {
        break missingId;
      }

      id = R.id.rvListingGallery;
      RecyclerView rvListingGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvListingGallery == null) {
        break missingId;
      }

      id = R.id.rvSelectionListing;
      RecyclerView rvSelectionListing = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectionListing == null) {
        break missingId;
      }

      id = R.id.tvAddButton;
      TextView tvAddButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAddButton == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.txtDurationCount;
      TextView txtDurationCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationCount == null) {
        break missingId;
      }

      return new ActivityEcVideoSelectionBinding((ConstraintLayout) rootView, addBtnBg,
          addVideoLayout, centerTitle, closeBtn, divider2, ivErrorIcon, binding_layoutTopBar, main,
          projectAddBg, rvListingGallery, rvSelectionListing, tvAddButton, tvTotalLabel,
          txtDurationCount);
    }
    // Turns the numeric id of the first missing view into its full resource name so the exception
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
