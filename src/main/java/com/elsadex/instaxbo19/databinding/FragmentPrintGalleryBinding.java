/*
 * Holds typed references to the eight children of the print-gallery layout under a
 * ConstraintLayout root. inflate builds the view tree from the layout resource, attaches it to the
 * parent if asked, and passes it to bind. bind looks up each child by id and constructs the
 * binding only once all of them are found; otherwise it throws, naming the first id it could not
 * find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPrintGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines draw nothing, but bind still treats each one as a required child, like the visible
   * views.
   */
  @NonNull
  public final Guideline guidelineLogoBottom;

  @NonNull
  public final Guideline guidelineLogoTop;

  @NonNull
  public final Guideline guidelinePlaceHolderBottom;

  @NonNull
  public final Guideline guidelinePlaceHolderTop;

  @NonNull
  public final RecyclerView imageLists;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout placeHolder;

  @NonNull
  public final TextView textView;

  private FragmentPrintGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLogoBottom, @NonNull Guideline guidelineLogoTop,
      @NonNull Guideline guidelinePlaceHolderBottom, @NonNull Guideline guidelinePlaceHolderTop,
      @NonNull RecyclerView imageLists, @NonNull ImageView logo,
      @NonNull FrameLayout placeHolder, @NonNull TextView textView) {
    this.rootView = rootView;
    this.guidelineLogoBottom = guidelineLogoBottom;
    this.guidelineLogoTop = guidelineLogoTop;
    this.guidelinePlaceHolderBottom = guidelinePlaceHolderBottom;
    this.guidelinePlaceHolderTop = guidelinePlaceHolderTop;
    this.imageLists = imageLists;
    this.logo = logo;
    this.placeHolder = placeHolder;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot create layout params for the root, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so bind receives the layout's own root
    // rather than the parent; if attachToParent is true and the parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(2131624107, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block while id still holds the failing id. For
    // example, a missing logo leaves id at the logo's id and stops before placeHolder is checked.
    // Only the path where every lookup succeeds returns from inside the block.
    missingId: {
      id = 2131428026;
      Guideline guidelineLogoBottom = ViewBindings.findChildViewById(rootView, 2131428026);
      if (guidelineLogoBottom == null) {
        break missingId;
      }

      id = 2131428027;
      Guideline guidelineLogoTop = ViewBindings.findChildViewById(rootView, 2131428027);
      if (guidelineLogoTop == null) {
        break missingId;
      }

      id = 2131428029;
      Guideline guidelinePlaceHolderBottom = ViewBindings.findChildViewById(rootView, 2131428029);
      if (guidelinePlaceHolderBottom == null) {
        break missingId;
      }

      id = 2131428030;
      Guideline guidelinePlaceHolderTop = ViewBindings.findChildViewById(rootView, 2131428030);
      if (guidelinePlaceHolderTop == null) {
        break missingId;
      }

      id = 2131428121;
      RecyclerView imageLists = ViewBindings.findChildViewById(rootView, 2131428121);
      if (imageLists == null) {
        break missingId;
      }

      id = 2131428359;
      ImageView logo = ViewBindings.findChildViewById(rootView, 2131428359);
      if (logo == null) {
        break missingId;
      }

      id = 2131428546;
      FrameLayout placeHolder = ViewBindings.findChildViewById(rootView, 2131428546);
      if (placeHolder == null) {
        break missingId;
      }

      id = 2131428809;
      TextView textView = ViewBindings.findChildViewById(rootView, 2131428809);
      if (textView == null) {
        break missingId;
      }

      return new FragmentPrintGalleryBinding((ConstraintLayout) rootView, guidelineLogoBottom,
          guidelineLogoTop, guidelinePlaceHolderBottom, guidelinePlaceHolderTop, imageLists, logo,
          placeHolder, textView);
    }
    // Turns the failed id into its resource name for the message; an id unknown to the resources
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
