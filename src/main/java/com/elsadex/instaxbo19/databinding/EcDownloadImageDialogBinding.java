/*
 * View binding for ec_download_image_dialog, holding a ConstraintLayout root plus eight view
 * fields: the root again as clRoot, two LinearLayout containers, two ImageViews, two TextViews and
 * a spacer. inflate creates the tree and defers to bind. bind resolves the children by id in
 * declaration order. It either returns a fully populated binding or throws NullPointerException
 * naming the first id not found. Every lookup is required, so no field is null once construction
 * succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class EcDownloadImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind takes it straight from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout clSaveWithBackground;

  @NonNull
  public final LinearLayout clSaveWithFrame;

  @NonNull
  public final ImageView ivSaveWithBackground;

  @NonNull
  public final ImageView ivSaveWithFrame;

  /**
   * Typed as plain View, so any widget carrying the spacer id satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView tvSaveWithBackground;

  @NonNull
  public final TextView tvSaveWithFrameSize;

  private EcDownloadImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout clSaveWithBackground,
      @NonNull LinearLayout clSaveWithFrame, @NonNull ImageView ivSaveWithBackground,
      @NonNull ImageView ivSaveWithFrame, @NonNull View spacer,
      @NonNull TextView tvSaveWithBackground, @NonNull TextView tvSaveWithFrameSize) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clSaveWithBackground = clSaveWithBackground;
    this.clSaveWithFrame = clSaveWithFrame;
    this.ivSaveWithBackground = ivSaveWithBackground;
    this.ivSaveWithFrame = ivSaveWithFrame;
    this.spacer = spacer;
    this.tvSaveWithBackground = tvSaveWithBackground;
    this.tvSaveWithFrameSize = tvSaveWithFrameSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcDownloadImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcDownloadImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ec_download_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcDownloadImageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast rather than a lookup: a root that is not a ConstraintLayout fails here with
      // ClassCastException before any id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, so when several ids are absent the exception names the
      // earliest one in this sequence, for example cl_save_with_frame before spacer.
      id = R.id.cl_save_with_background;
      LinearLayout clSaveWithBackground = ViewBindings.findChildViewById(rootView, id);
      if (clSaveWithBackground == null) {
        break missingId;
      }

      id = R.id.cl_save_with_frame;
      LinearLayout clSaveWithFrame = ViewBindings.findChildViewById(rootView, id);
      if (clSaveWithFrame == null) {
        break missingId;
      }

      id = R.id.iv_save_with_background;
      ImageView ivSaveWithBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveWithBackground == null) {
        break missingId;
      }

      id = R.id.iv_save_with_frame;
      ImageView ivSaveWithFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveWithFrame == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_save_with_background;
      TextView tvSaveWithBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWithBackground == null) {
        break missingId;
      }

      id = R.id.tv_save_with_frame_size;
      TextView tvSaveWithFrameSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveWithFrameSize == null) {
        break missingId;
      }

      // rootView and clRoot are passed as the same object.
      return new EcDownloadImageDialogBinding((ConstraintLayout) rootView, clRoot,
          clSaveWithBackground, clSaveWithFrame, ivSaveWithBackground, ivSaveWithFrame, spacer,
          tvSaveWithBackground, tvSaveWithFrameSize);
    }
    // Only a break reaches this line, and id still holds the failing lookup; if iv_save_with_frame
    // is absent, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
