/*
 * Maps the ec_activity_opening_and_end_credit layout onto a binding with twenty-two public fields:
 * image views, text views, guidelines, constraint containers, the root aliased as main, and two
 * nested bindings for included layouts. inflate creates the tree and passes its root to bind. bind
 * resolves every id in a fixed order and wraps the two included roots in LayoutTopBar2Binding and
 * IncludeMediaPreviewBinding. The first id that resolves to null stops the lookup and is reported
 * in a NullPointerException, so a returned binding has every field non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class EcActivityOpeningAndEndCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flmovieInfoContainer;

  /**
   * Wraps the included top-bar layout; reach that layout's children through this binding rather
   * than through lookups on rootView.
   */
  @NonNull
  public final LayoutTopBar2Binding galleryTopBar;

  /**
   * Guidelines are ordinary children here, so bind fails if either one is removed from the layout.
   */
  @NonNull
  public final Guideline glOpeningClipsConstraintBottom;

  @NonNull
  public final Guideline glOpeningClipsConstraintTop;

  /**
   * Binding for the included media-preview layout, built in bind from the view found under
   * include_mediaPreview.
   */
  @NonNull
  public final IncludeMediaPreviewBinding includeMediaPreview;

  @NonNull
  public final ImageView ivBonusClipClear;

  @NonNull
  public final ImageView ivBonusClipOne;

  @NonNull
  public final ImageView ivBonusClipTwo;

  @NonNull
  public final ImageView ivClearSelected;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final ImageView ivPlayButton;

  @NonNull
  public final ImageView ivRedoButton;

  @NonNull
  public final ImageView ivSelectedClipOne;

  @NonNull
  public final ImageView ivSelectedClipTwo;

  @NonNull
  public final ImageView ivUndoButton;

  /**
   * Refers to the same ConstraintLayout as rootView, so getRoot() and main return one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvBonusClipOne;

  @NonNull
  public final TextView tvBonusClipTwo;

  @NonNull
  public final TextView tvOpeningClear;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTotalMovieDuration;

  @NonNull
  public final ConstraintLayout viewPlayPause;

  /**
   * Takes views already resolved by bind and does no checking of its own, which is why it stays
   * private.
   */
  private EcActivityOpeningAndEndCreditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flmovieInfoContainer, @NonNull LayoutTopBar2Binding galleryTopBar,
      @NonNull Guideline glOpeningClipsConstraintBottom,
      @NonNull Guideline glOpeningClipsConstraintTop,
      @NonNull IncludeMediaPreviewBinding includeMediaPreview, @NonNull ImageView ivBonusClipClear,
      @NonNull ImageView ivBonusClipOne, @NonNull ImageView ivBonusClipTwo,
      @NonNull ImageView ivClearSelected, @NonNull ImageView ivErrorIcon,
      @NonNull ImageView ivPlayButton, @NonNull ImageView ivRedoButton,
      @NonNull ImageView ivSelectedClipOne, @NonNull ImageView ivSelectedClipTwo,
      @NonNull ImageView ivUndoButton, @NonNull ConstraintLayout main,
      @NonNull TextView tvBonusClipOne, @NonNull TextView tvBonusClipTwo,
      @NonNull TextView tvOpeningClear, @NonNull TextView tvPlayTime,
      @NonNull TextView tvTotalMovieDuration, @NonNull ConstraintLayout viewPlayPause) {
    this.rootView = rootView;
    this.flmovieInfoContainer = flmovieInfoContainer;
    this.galleryTopBar = galleryTopBar;
    this.glOpeningClipsConstraintBottom = glOpeningClipsConstraintBottom;
    this.glOpeningClipsConstraintTop = glOpeningClipsConstraintTop;
    this.includeMediaPreview = includeMediaPreview;
    this.ivBonusClipClear = ivBonusClipClear;
    this.ivBonusClipOne = ivBonusClipOne;
    this.ivBonusClipTwo = ivBonusClipTwo;
    this.ivClearSelected = ivClearSelected;
    this.ivErrorIcon = ivErrorIcon;
    this.ivPlayButton = ivPlayButton;
    this.ivRedoButton = ivRedoButton;
    this.ivSelectedClipOne = ivSelectedClipOne;
    this.ivSelectedClipTwo = ivSelectedClipTwo;
    this.ivUndoButton = ivUndoButton;
    this.main = main;
    this.tvBonusClipOne = tvBonusClipOne;
    this.tvBonusClipTwo = tvBonusClipTwo;
    this.tvOpeningClear = tvOpeningClear;
    this.tvPlayTime = tvPlayTime;
    this.tvTotalMovieDuration = tvTotalMovieDuration;
    this.viewPlayPause = viewPlayPause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The root is neither attached nor given layout
   * params from a parent.
   */
  @NonNull
  public static EcActivityOpeningAndEndCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcActivityOpeningAndEndCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. When attachToParent
    // is true, the view is added right after, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.ec_activity_opening_and_end_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcActivityOpeningAndEndCreditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so a layout missing several views
      // reports only the earliest of them.
      id = R.id.flmovie_info_container;
      ConstraintLayout flmovieInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flmovieInfoContainer == null) {
        break missingId;
      }

      id = R.id.galleryTopBar;
      // Typed as plain View because only the included layout's root is needed here; its children
      // are handled by the nested binding's bind.
      View galleryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (galleryTopBar == null) {
        break missingId;
      }
      // The nested binding is created immediately, before the remaining lookups. It is therefore
      // built even when a later id turns out to be missing and the whole bind throws.
      LayoutTopBar2Binding binding_galleryTopBar = LayoutTopBar2Binding.bind(galleryTopBar);

      id = R.id.gl_openingClips_constraintBottom;
      Guideline glOpeningClipsConstraintBottom = ViewBindings.findChildViewById(rootView, id);
      if (glOpeningClipsConstraintBottom == null) {
        break missingId;
      }

      id = R.id.gl_openingClips_constraintTop;
      Guideline glOpeningClipsConstraintTop = ViewBindings.findChildViewById(rootView, id);
      if (glOpeningClipsConstraintTop == null) {
        break missingId;
      }

      id = R.id.include_mediaPreview;
      View includeMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (includeMediaPreview == null) {
        break missingId;
      }
      // Follows the top-bar pattern: the found view goes straight to the included layout's binding
      // before the next id is tried.
      IncludeMediaPreviewBinding binding_includeMediaPreview = IncludeMediaPreviewBinding.bind(includeMediaPreview);

      id = R.id.iv_bonusClip_clear;
      ImageView ivBonusClipClear = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusClipClear == null) {
        break missingId;
      }

      id = R.id.iv_bonusClipOne;
      ImageView ivBonusClipOne = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusClipOne == null) {
        break missingId;
      }

      id = R.id.iv_bonusClipTwo;
      ImageView ivBonusClipTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivBonusClipTwo == null) {
        break missingId;
      }

      id = R.id.iv_clear_selected;
      ImageView ivClearSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSelected == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.iv_playButton;
      ImageView ivPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = R.id.iv_redo_button;
      ImageView ivRedoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivRedoButton == null) {
        break missingId;
      }

      id = R.id.iv_selectedClipOne;
      ImageView ivSelectedClipOne = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedClipOne == null) {
        break missingId;
      }

      id = R.id.iv_selectedClipTwo;
      ImageView ivSelectedClipTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedClipTwo == null) {
        break missingId;
      }

      id = R.id.iv_undo_button;
      ImageView ivUndoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivUndoButton == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up. A root of another type fails here
      // with ClassCastException, before the text views below are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvBonusClipOne;
      TextView tvBonusClipOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusClipOne == null) {
        break missingId;
      }

      id = R.id.tvBonusClipTwo;
      TextView tvBonusClipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusClipTwo == null) {
        break missingId;
      }

      id = R.id.tv_openingClear;
      TextView tvOpeningClear = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningClear == null) {
        break missingId;
      }

      id = R.id.tv_playTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvTotalMovieDuration;
      TextView tvTotalMovieDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMovieDuration == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, the only path left is the constructor call
      // below.
      id = R.id.view_play_pause;
      ConstraintLayout viewPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayPause == null) {
        break missingId;
      }

      return new EcActivityOpeningAndEndCreditBinding((ConstraintLayout) rootView,
          flmovieInfoContainer, binding_galleryTopBar, glOpeningClipsConstraintBottom,
          glOpeningClipsConstraintTop, binding_includeMediaPreview, ivBonusClipClear, ivBonusClipOne,
          ivBonusClipTwo, ivClearSelected, ivErrorIcon, ivPlayButton, ivRedoButton,
          ivSelectedClipOne, ivSelectedClipTwo, ivUndoButton, main, tvBonusClipOne, tvBonusClipTwo,
          tvOpeningClear, tvPlayTime, tvTotalMovieDuration, viewPlayPause);
    }
    // Example: if every id up to iv_redo_button resolves but iv_selectedClipOne does not, id holds
    // R.id.iv_selectedClipOne and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
