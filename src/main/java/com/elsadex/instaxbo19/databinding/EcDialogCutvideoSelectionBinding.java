/*
 * Binds the ec_dialog_cutvideo_selection layout, whose views are two close controls, a preview
 * image, a RecyclerView listing, a title container, a start-new-project text and two vertical
 * guidelines. inflate creates the tree and passes it to bind, which resolves the eight child ids
 * one after another and fails with a NullPointerException naming the first id not found. The
 * resulting object keeps the root private behind getRoot and exposes each child as a final public
 * field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class EcDialogCutvideoSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RecyclerView rvCutvideoListing;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvCloseButton;

  @NonNull
  public final TextView tvStartNewProject;

  /**
   * Guidelines only position other views, yet bind still requires both, so removing either one
   * from the layout makes every bind of this dialog throw.
   */
  @NonNull
  public final Guideline verticalGuideLine1;

  @NonNull
  public final Guideline verticalGuideLine2;

  private EcDialogCutvideoSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseButton, @NonNull ImageView previewImage,
      @NonNull RecyclerView rvCutvideoListing, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvCloseButton, @NonNull TextView tvStartNewProject,
      @NonNull Guideline verticalGuideLine1, @NonNull Guideline verticalGuideLine2) {
    this.rootView = rootView;
    this.ivCloseButton = ivCloseButton;
    this.previewImage = previewImage;
    this.rvCutvideoListing = rvCutvideoListing;
    this.titleLayout = titleLayout;
    this.tvCloseButton = tvCloseButton;
    this.tvStartNewProject = tvStartNewProject;
    this.verticalGuideLine1 = verticalGuideLine1;
    this.verticalGuideLine2 = verticalGuideLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcDialogCutvideoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcDialogCutvideoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller must add getRoot to a container itself; with true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ec_dialog_cutvideo_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcDialogCutvideoSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that whichever lookup fails, the code after the block
    // reports the right view.
    missingId: {
      id = R.id.iv_close_button;
      ImageView ivCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseButton == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.rv_cutvideo_listing;
      // The RecyclerView is returned without an adapter or layout manager; those must be set by
      // the caller before it can show items.
      RecyclerView rvCutvideoListing = ViewBindings.findChildViewById(rootView, id);
      if (rvCutvideoListing == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_close_button;
      TextView tvCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseButton == null) {
        break missingId;
      }

      id = R.id.tv_start_new_project;
      TextView tvStartNewProject = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNewProject == null) {
        break missingId;
      }

      id = R.id.verticalGuideLine_1;
      Guideline verticalGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideLine1 == null) {
        break missingId;
      }

      id = R.id.verticalGuideLine_2;
      Guideline verticalGuideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideLine2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById only searches below it.
      return new EcDialogCutvideoSelectionBinding((ConstraintLayout) rootView, ivCloseButton,
          previewImage, rvCutvideoListing, titleLayout, tvCloseButton, tvStartNewProject,
          verticalGuideLine1, verticalGuideLine2);
    }
    // Example: a layout without verticalGuideLine_2 passes the first seven checks, breaks with id
    // = R.id.verticalGuideLine_2, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
