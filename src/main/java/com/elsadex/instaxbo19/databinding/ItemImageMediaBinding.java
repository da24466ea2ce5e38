/*
 * Gives typed access to twelve views of the item_image_media layout beneath a ConstraintLayout
 * root: eight guidelines, three image views and a nested ConstraintLayout. Control runs from
 * inflate to bind to the private constructor. bind checks each id in turn and constructs the
 * object only once all twelve have resolved, so every public field of an instance is non-null. A
 * single missing view aborts with a NullPointerException that names its resource. Fields never
 * change after construction.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind reaches the private constructor, and both inflate overloads end in bind, so this
 * object can never be built from a partial set of views.
 */
@SuppressWarnings("ALL")
public final class ItemImageMediaBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot to satisfy ViewBinding, while the child
   * views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glineHorBottom;

  @NonNull
  public final Guideline glineHorTop;

  @NonNull
  public final Guideline glineImgHorBottom;

  @NonNull
  public final Guideline glineImgHorTop;

  @NonNull
  public final Guideline glineImgVerEnd;

  @NonNull
  public final Guideline glineImgVerStart;

  @NonNull
  public final Guideline glineVerEnd;

  @NonNull
  public final Guideline glineVerStart;

  @NonNull
  public final ImageView imgHighlightedPic;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgvSelectionBg;

  /**
   * selectedView is a second ConstraintLayout, looked up by id beneath the root and separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout selectedView;

  /**
   * The parameter order mirrors the lookup order in bind, with the root first. Passing views out
   * of order would silently swap fields of the same type, such as two Guidelines.
   */
  private ItemImageMediaBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glineHorBottom,
      @NonNull Guideline glineHorTop, @NonNull Guideline glineImgHorBottom,
      @NonNull Guideline glineImgHorTop, @NonNull Guideline glineImgVerEnd,
      @NonNull Guideline glineImgVerStart, @NonNull Guideline glineVerEnd,
      @NonNull Guideline glineVerStart, @NonNull ImageView imgHighlightedPic,
      @NonNull ImageView imgPic, @NonNull ImageView imgvSelectionBg,
      @NonNull ConstraintLayout selectedView) {
    this.rootView = rootView;
    this.glineHorBottom = glineHorBottom;
    this.glineHorTop = glineHorTop;
    this.glineImgHorBottom = glineImgHorBottom;
    this.glineImgHorTop = glineImgHorTop;
    this.glineImgVerEnd = glineImgVerEnd;
    this.glineImgVerStart = glineImgVerStart;
    this.glineVerEnd = glineVerEnd;
    this.glineVerStart = glineVerStart;
    this.imgHighlightedPic = imgHighlightedPic;
    this.imgPic = imgPic;
    this.imgvSelectionBg = imgvSelectionBg;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false. When attachToParent is true, parent must be
    // non-null, because addView below is called on it.
    View root = inflater.inflate(com.elsadex.instaxbo19.R.layout.item_image_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageMediaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the listed order, and each sets id before its null test, so on failure id
    // names the first absent view in that order. Example: if both imgPic and selectedView are
    // missing, the message names imgPic, because the break after imgPic skips the later checks.
    missingId: {
      id = com.elsadex.instaxbo19.R.id.glineHorBottom;
      Guideline glineHorBottom = ViewBindings.findChildViewById(rootView, id);
      if (glineHorBottom == null) {
        break missingId;
      }

      id = com.elsadex.instaxbo19.R.id.glineHorTop;
      Guideline glineHorTop = ViewBindings.findChildViewById(rootView, id);
      if (glineHorTop == null) {
        break missingId;
      }

      id = com.elsadex.instaxbo19.R.id.glineImgHorBottom;
      Guideline glineImgHorBottom = ViewBindings.findChildViewById(rootView, id);
      if (glineImgHorBottom == null) {
        break missingId;
      }

      id = com.elsadex.instaxbo19.R.id.glineImgHorTop;
      Guideline glineImgHorTop = ViewBindings.findChildViewById(rootView, id);
      if (glineImgHorTop == null) {
        break missingId;
      }

      id = com.elsadex.instaxbo19.R.id.glineImgVerEnd;
      Guideline glineImgVerEnd = ViewBindings.findChildViewById(rootView, id);
      if (glineImgVerEnd == null) {
        break missingId;
      }

      id = com.elsadex.instaxbo19.R.id.glineImgVerStart;
      Guideline glineImgVerStart = ViewBindings.findChildViewById(rootView, id);
      if (glineImgVerStart == null) {
        break missingId;
      }

      id = com.elsadex.instaxbo19.R.id.glineVerEnd;
      Guideline glineVerEnd = ViewBindings.findChildViewById(rootView, id);
      if (glineVerEnd == null) {
        break missingId;
      }

      id = com.elsadex.instaxbo19.R.id.glineVerStart;
      Guideline glineVerStart = ViewBindings.findChildViewById(rootView, id);
      if (glineVerStart == null) {
        break missingId;
      }

      id = com.elsadex.instaxbo19.R.id.imgHighlightedPic;
      ImageView imgHighlightedPic = ViewBindings.findChildViewById(rootView, id);
      if (imgHighlightedPic == null) {
        break missingId;
      }

      id = com.elsadex.instaxbo19.R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = com.elsadex.instaxbo19.R.id.imgv_selection_bg;
      ImageView imgvSelectionBg = ViewBindings.findChildViewById(rootView, id);
      if (imgvSelectionBg == null) {
        break missingId;
      }

      id = com.elsadex.instaxbo19.R.id.selectedView;
      ConstraintLayout selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemImageMediaBinding((ConstraintLayout) rootView, glineHorBottom, glineHorTop,
          glineImgHorBottom, glineImgHorTop, glineImgVerEnd, glineImgVerStart, glineVerEnd,
          glineVerStart, imgHighlightedPic, imgPic, imgvSelectionBg, selectedView);
    }
    // Runs only after a break; getResourceName converts the stored int id into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
