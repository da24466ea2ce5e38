/*
 * Holds typed references to the views of the fragment_movie_edit_preview layout so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required child by id and fails fast on the first absent one.
 * Otherwise it passes the root and every found child to the private constructor. Callers read the
 * public final fields and use getRoot as the view to display.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * Instances exist only through bind, because the constructor is private and inflate calls bind, so
 * every field below is non-null once an object is returned.
 */
public final class FragmentMovieEditPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMoviePlayAndInfo;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final ImageView ivPlayButton;

  @NonNull
  public final ImageView ivRedoButton;

  @NonNull
  public final ImageView ivUndoButton;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The binding only stores this PlayerView, so attaching a player to it is up to the caller.
   */
  @NonNull
  public final PlayerView pvMoviePlayer;

  @NonNull
  public final TextView tvPlayerPositionTime;

  @NonNull
  public final TextView tvTotalMovieDuration;

  private FragmentMovieEditPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMoviePlayAndInfo, @NonNull ImageView ivErrorIcon,
      @NonNull ImageView ivPlayButton, @NonNull ImageView ivRedoButton,
      @NonNull ImageView ivUndoButton, @NonNull ConstraintLayout main,
      @NonNull PlayerView pvMoviePlayer, @NonNull TextView tvPlayerPositionTime,
      @NonNull TextView tvTotalMovieDuration) {
    this.rootView = rootView;
    this.clMoviePlayAndInfo = clMoviePlayAndInfo;
    this.ivErrorIcon = ivErrorIcon;
    this.ivPlayButton = ivPlayButton;
    this.ivRedoButton = ivRedoButton;
    this.ivUndoButton = ivUndoButton;
    this.main = main;
    this.pvMoviePlayer = pvMoviePlayer;
    this.tvPlayerPositionTime = tvPlayerPositionTime;
    this.tvTotalMovieDuration = tvTotalMovieDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieEditPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root element's layout params from the XML are not
    // applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout params suited to
    // parent while attachment happens explicitly below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_movie_edit_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieEditPreviewBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being attempted, so after a break it still names the
    // view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on a null result, and later ids are then never
    // checked. For example, if ivPlayButton is absent, clMoviePlayAndInfo and ivErrorIcon are
    // found first. The break then happens with id set to R.id.ivPlayButton, and the exception
    // below names that id.
    missingId: {
      id = R.id.clMoviePlayAndInfo;
      ConstraintLayout clMoviePlayAndInfo = ViewBindings.findChildViewById(rootView, id);
      if (clMoviePlayAndInfo == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.ivPlayButton;
      ImageView ivPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = R.id.ivRedoButton;
      ImageView ivRedoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivRedoButton == null) {
        break missingId;
      }

      id = R.id.ivUndoButton;
      ImageView ivUndoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivUndoButton == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.pvMoviePlayer;
      PlayerView pvMoviePlayer = ViewBindings.findChildViewById(rootView, id);
      if (pvMoviePlayer == null) {
        break missingId;
      }

      id = R.id.tvPlayerPositionTime;
      TextView tvPlayerPositionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPositionTime == null) {
        break missingId;
      }

      id = R.id.tvTotalMovieDuration;
      TextView tvTotalMovieDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMovieDuration == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when every child
      // was found.
      return new FragmentMovieEditPreviewBinding((FrameLayout) rootView, clMoviePlayAndInfo,
          ivErrorIcon, ivPlayButton, ivRedoButton, ivUndoButton, main, pvMoviePlayer,
          tvPlayerPositionTime, tvTotalMovieDuration);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
