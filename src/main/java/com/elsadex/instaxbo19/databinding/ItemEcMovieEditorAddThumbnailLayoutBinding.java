/*
 * Holds typed references to the root LinearLayout and the thirteen views with ids of the movie
 * editor thumbnail item layout, so callers look each view up only once. Control enters through
 * either inflate overload, which inflates the layout and passes its root to bind, or through bind
 * directly with a view that is already inflated. bind looks up every id in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. All fields are final, so a binding never changes after bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * View binding for item_ec_movie_editor_add_thumbnail_layout.xml: the root and each view with an id.
 */
public final class ItemEcMovieEditorAddThumbnailLayoutBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the passed view to LinearLayout, so a root
   * of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View clMainLayout;

  @NonNull
  public final ImageView ivAddOPIcon;

  @NonNull
  public final ImageView ivAddOPEffectButton;

  /**
   * The gradient overlays are plain View too; the icon and button ids must be ImageView and the
   * text ids TextView, since the generic lookup's result is cast to the declared type on
   * assignment.
   */
  @NonNull
  public final View ivAddOPGradientOverlay;

  @NonNull
  public final TextView tvAddOPText;

  @NonNull
  public final ImageView ivAddEndClipIcon;

  @NonNull
  public final ImageView ivAddEndEffectButton;

  @NonNull
  public final View ivAddEndGradientOverlay;

  @NonNull
  public final TextView tvAddEndText;

  @NonNull
  public final ImageView ivEditThumbnailButton;

  @NonNull
  public final ImageView ivEditThumbnailIcon;

  @NonNull
  public final View ivEditThumbnailGradientOverlay;

  @NonNull
  public final TextView tvEditThumbnailText;

  /**
   * Private: instances come only from bind, which has checked that every argument is non-null.
   */
  private ItemEcMovieEditorAddThumbnailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View clMainLayout, @NonNull ImageView ivAddOPIcon,
      @NonNull ImageView ivAddOPEffectButton, @NonNull View ivAddOPGradientOverlay,
      @NonNull TextView tvAddOPText, @NonNull ImageView ivAddEndClipIcon,
      @NonNull ImageView ivAddEndEffectButton, @NonNull View ivAddEndGradientOverlay,
      @NonNull TextView tvAddEndText, @NonNull ImageView ivEditThumbnailButton,
      @NonNull ImageView ivEditThumbnailIcon, @NonNull View ivEditThumbnailGradientOverlay,
      @NonNull TextView tvEditThumbnailText) {
    this.rootView = rootView;
    this.clMainLayout = clMainLayout;
    this.ivAddOPIcon = ivAddOPIcon;
    this.ivAddOPEffectButton = ivAddOPEffectButton;
    this.ivAddOPGradientOverlay = ivAddOPGradientOverlay;
    this.tvAddOPText = tvAddOPText;
    this.ivAddEndClipIcon = ivAddEndClipIcon;
    this.ivAddEndEffectButton = ivAddEndEffectButton;
    this.ivAddEndGradientOverlay = ivAddEndGradientOverlay;
    this.tvAddEndText = tvAddEndText;
    this.ivEditThumbnailButton = ivEditThumbnailButton;
    this.ivEditThumbnailIcon = ivEditThumbnailIcon;
    this.ivEditThumbnailGradientOverlay = ivEditThumbnailGradientOverlay;
    this.tvEditThumbnailText = tvEditThumbnailText;
  }

  /**
   * Returns the LinearLayout itself, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params from the root's layout_* attributes,
   * so they take no effect until the caller adds the view to a parent.
   */
  @NonNull
  public static ItemEcMovieEditorAddThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcMovieEditorAddThumbnailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root, which bind
    // needs; a given parent still supplies layout params, and attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.item_ec_movie_editor_add_thumbnail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcMovieEditorAddThumbnailLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the missing view, which the error
    // message reports.
    int id;
    // The labeled block gives one exit for every missing view: any break skips the return and
    // falls through to the throw.
    missingId: {
      // Lookups run in field order, so when several views are missing the first in this order is
      // reported; a root lacking both ivAddOPIcon and tvEditThumbnailText fails naming
      // ivAddOPIcon.
      id = R.id.clMainLayout;
      View clMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (clMainLayout == null) {
        break missingId;
      }

      id = R.id.ivAddOPIcon;
      ImageView ivAddOPIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOPIcon == null) {
        break missingId;
      }

      id = R.id.ivAddOPEffectButton;
      ImageView ivAddOPEffectButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOPEffectButton == null) {
        break missingId;
      }

      id = R.id.ivAddOPGradientOverlay;
      View ivAddOPGradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOPGradientOverlay == null) {
        break missingId;
      }

      id = R.id.tvAddOPText;
      TextView tvAddOPText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOPText == null) {
        break missingId;
      }

      id = R.id.ivAddEndClipIcon;
      ImageView ivAddEndClipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEndClipIcon == null) {
        break missingId;
      }

      id = R.id.ivAddEndEffectButton;
      ImageView ivAddEndEffectButton = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEndEffectButton == null) {
        break missingId;
      }

      id = R.id.ivAddEndGradientOverlay;
      View ivAddEndGradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEndGradientOverlay == null) {
        break missingId;
      }

      id = R.id.tvAddEndText;
      TextView tvAddEndText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEndText == null) {
        break missingId;
      }

      id = R.id.ivEditThumbnailButton;
      ImageView ivEditThumbnailButton = ViewBindings.findChildViewById(rootView, id);
      if (ivEditThumbnailButton == null) {
        break missingId;
      }

      id = R.id.ivEditThumbnailIcon;
      ImageView ivEditThumbnailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditThumbnailIcon == null) {
        break missingId;
      }

      id = R.id.ivEditThumbnailGradientOverlay;
      View ivEditThumbnailGradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivEditThumbnailGradientOverlay == null) {
        break missingId;
      }

      id = R.id.tvEditThumbnailText;
      TextView tvEditThumbnailText = ViewBindings.findChildViewById(rootView, id);
      if (tvEditThumbnailText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout.
      return new ItemEcMovieEditorAddThumbnailLayoutBinding((LinearLayout) rootView, clMainLayout,
          ivAddOPIcon, ivAddOPEffectButton, ivAddOPGradientOverlay, tvAddOPText, ivAddEndClipIcon,
          ivAddEndEffectButton, ivAddEndGradientOverlay, tvAddEndText, ivEditThumbnailButton,
          ivEditThumbnailIcon, ivEditThumbnailGradientOverlay, tvEditThumbnailText);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/ivAddOPIcon".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding is what lets every field be declared
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
