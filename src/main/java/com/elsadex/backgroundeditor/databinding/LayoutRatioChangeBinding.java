/*
 * Gives typed access to the views of the ratio-change layout, so callers avoid repeated id
 * lookups. The inflate methods build the tree from R.layout.layout_ratio_change and can add it to
 * a parent. They then pass the root to bind. bind resolves twenty-three required children by id
 * and hands them, with the root, to the private constructor. The root also serves as
 * changeRatioLayout. A missing child stops binding with an exception naming that id, so this class
 * and the layout file must keep the same set of ids.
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

public final class LayoutRatioChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the very object it also stores in changeRatioLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: it is the root view cast to ConstraintLayout, so it always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout changeRatioLayout;

  /**
   * The fields below mirror layout ids. The 1_1, 3_4 and 9_16 groups each have ivFilm, ivRatio,
   * Selected, layoutRatio, ratio and tv views. The no_bg group has no ivRatio view.
   */
  @NonNull
  public final ImageView ivFilm11;

  @NonNull
  public final ImageView ivFilm34;

  @NonNull
  public final ImageView ivFilm916;

  @NonNull
  public final ImageView ivFilmNoBg;

  @NonNull
  public final ImageView ivNoBgSelected;

  @NonNull
  public final ImageView ivRatio11;

  @NonNull
  public final ImageView ivRatio11Selected;

  @NonNull
  public final ImageView ivRatio34;

  @NonNull
  public final ImageView ivRatio34Selected;

  @NonNull
  public final ImageView ivRatio916;

  @NonNull
  public final ImageView ivRatio916Selected;

  @NonNull
  public final ConstraintLayout layoutRatio11;

  @NonNull
  public final ConstraintLayout layoutRatio34;

  @NonNull
  public final ConstraintLayout layoutRatio916;

  @NonNull
  public final ConstraintLayout layoutRatioNoBg;

  @NonNull
  public final ConstraintLayout ratio11;

  @NonNull
  public final ConstraintLayout ratio34;

  @NonNull
  public final ConstraintLayout ratio916;

  @NonNull
  public final ConstraintLayout ratioNoBg;

  @NonNull
  public final TextView tvNoBg;

  @NonNull
  public final TextView tvRatio11;

  @NonNull
  public final TextView tvRatio34;

  @NonNull
  public final TextView tvRatio916;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It stores the references without touching the views.
   */
  private LayoutRatioChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changeRatioLayout, @NonNull ImageView ivFilm11,
      @NonNull ImageView ivFilm34, @NonNull ImageView ivFilm916, @NonNull ImageView ivFilmNoBg,
      @NonNull ImageView ivNoBgSelected, @NonNull ImageView ivRatio11,
      @NonNull ImageView ivRatio11Selected, @NonNull ImageView ivRatio34,
      @NonNull ImageView ivRatio34Selected, @NonNull ImageView ivRatio916,
      @NonNull ImageView ivRatio916Selected, @NonNull ConstraintLayout layoutRatio11,
      @NonNull ConstraintLayout layoutRatio34, @NonNull ConstraintLayout layoutRatio916,
      @NonNull ConstraintLayout layoutRatioNoBg, @NonNull ConstraintLayout ratio11,
      @NonNull ConstraintLayout ratio34, @NonNull ConstraintLayout ratio916,
      @NonNull ConstraintLayout ratioNoBg, @NonNull TextView tvNoBg, @NonNull TextView tvRatio11,
      @NonNull TextView tvRatio34, @NonNull TextView tvRatio916) {
    this.rootView = rootView;
    this.changeRatioLayout = changeRatioLayout;
    this.ivFilm11 = ivFilm11;
    this.ivFilm34 = ivFilm34;
    this.ivFilm916 = ivFilm916;
    this.ivFilmNoBg = ivFilmNoBg;
    this.ivNoBgSelected = ivNoBgSelected;
    this.ivRatio11 = ivRatio11;
    this.ivRatio11Selected = ivRatio11Selected;
    this.ivRatio34 = ivRatio34;
    this.ivRatio34Selected = ivRatio34Selected;
    this.ivRatio916 = ivRatio916;
    this.ivRatio916Selected = ivRatio916Selected;
    this.layoutRatio11 = layoutRatio11;
    this.layoutRatio34 = layoutRatio34;
    this.layoutRatio916 = layoutRatio916;
    this.layoutRatioNoBg = layoutRatioNoBg;
    this.ratio11 = ratio11;
    this.ratio34 = ratio34;
    this.ratio916 = ratio916;
    this.ratioNoBg = ratioNoBg;
    this.tvNoBg = tvNoBg;
    this.tvRatio11 = tvRatio11;
    this.tvRatio34 = tvRatio34;
    this.tvRatio916 = tvRatio916;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Holds no extra state: this is the same ConstraintLayout reachable through changeRatioLayout.
    return rootView;
  }

  @NonNull
  public static LayoutRatioChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is detached. LayoutInflater ignores the
    // root's XML layout params when it has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatioChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned View is the layout's own root and
    // not the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_ratio_change, parent, false);
    // Passing true with a null parent reaches addView on null. Callers that request attachment
    // must therefore supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. A missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutRatioChangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // A break jumps past the return to the error path after the block. Only a complete set of
    // lookups reaches the constructor.
    missingId: {
      // Cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout changeRatioLayout = (ConstraintLayout) rootView;

      id = R.id.iv_film_1_1;
      // findChildViewById searches the root's children and their descendants for the id and
      // returns null if none matches. A view of a different type fails the implicit cast with
      // ClassCastException.
      ImageView ivFilm11 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilm11 == null) {
        break missingId;
      }

      id = R.id.iv_film_3_4;
      ImageView ivFilm34 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilm34 == null) {
        break missingId;
      }

      id = R.id.iv_film_9_16;
      ImageView ivFilm916 = ViewBindings.findChildViewById(rootView, id);
      if (ivFilm916 == null) {
        break missingId;
      }

      id = R.id.iv_film_no_bg;
      ImageView ivFilmNoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFilmNoBg == null) {
        break missingId;
      }

      id = R.id.iv_no_bg_selected;
      ImageView ivNoBgSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBgSelected == null) {
        break missingId;
      }

      id = R.id.iv_ratio_1_1;
      ImageView ivRatio11 = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio11 == null) {
        break missingId;
      }

      id = R.id.iv_ratio_1_1_selected;
      ImageView ivRatio11Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio11Selected == null) {
        break missingId;
      }

      id = R.id.iv_ratio_3_4;
      ImageView ivRatio34 = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio34 == null) {
        break missingId;
      }

      id = R.id.iv_ratio_3_4_selected;
      ImageView ivRatio34Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio34Selected == null) {
        break missingId;
      }

      id = R.id.iv_ratio_9_16;
      ImageView ivRatio916 = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio916 == null) {
        break missingId;
      }

      id = R.id.iv_ratio_9_16_selected;
      ImageView ivRatio916Selected = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio916Selected == null) {
        break missingId;
      }

      id = R.id.layout_ratio_1_1;
      ConstraintLayout layoutRatio11 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatio11 == null) {
        break missingId;
      }

      id = R.id.layout_ratio_3_4;
      ConstraintLayout layoutRatio34 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatio34 == null) {
        break missingId;
      }

      id = R.id.layout_ratio_9_16;
      ConstraintLayout layoutRatio916 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatio916 == null) {
        break missingId;
      }

      id = R.id.layout_ratio_no_bg;
      ConstraintLayout layoutRatioNoBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatioNoBg == null) {
        break missingId;
      }

      id = R.id.ratio_1_1;
      ConstraintLayout ratio11 = ViewBindings.findChildViewById(rootView, id);
      if (ratio11 == null) {
        break missingId;
      }

      id = R.id.ratio_3_4;
      ConstraintLayout ratio34 = ViewBindings.findChildViewById(rootView, id);
      if (ratio34 == null) {
        break missingId;
      }

      id = R.id.ratio_9_16;
      ConstraintLayout ratio916 = ViewBindings.findChildViewById(rootView, id);
      if (ratio916 == null) {
        break missingId;
      }

      id = R.id.ratio_no_bg;
      ConstraintLayout ratioNoBg = ViewBindings.findChildViewById(rootView, id);
      if (ratioNoBg == null) {
        break missingId;
      }

      id = R.id.tv_no_bg;
      TextView tvNoBg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBg == null) {
        break missingId;
      }

      id = R.id.tv_ratio_1_1;
      TextView tvRatio11 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio11 == null) {
        break missingId;
      }

      id = R.id.tv_ratio_3_4;
      TextView tvRatio34 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio34 == null) {
        break missingId;
      }

      // Last lookup. If every earlier id was found but tv_ratio_9_16 is absent, id still holds
      // R.id.tv_ratio_9_16 for the message below.
      id = R.id.tv_ratio_9_16;
      TextView tvRatio916 = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio916 == null) {
        break missingId;
      }

      // The root is cast again instead of reusing changeRatioLayout, so both the rootView and
      // changeRatioLayout fields hold the same instance.
      return new LayoutRatioChangeBinding((ConstraintLayout) rootView, changeRatioLayout, ivFilm11,
          ivFilm34, ivFilm916, ivFilmNoBg, ivNoBgSelected, ivRatio11, ivRatio11Selected, ivRatio34,
          ivRatio34Selected, ivRatio916, ivRatio916Selected, layoutRatio11, layoutRatio34,
          layoutRatio916, layoutRatioNoBg, ratio11, ratio34, ratio916, ratioNoBg, tvNoBg, tvRatio11,
          tvRatio34, tvRatio916);
    }
    // Turns the integer id into its resource name. A missing tv_ratio_9_16 yields a name ending in
    // id/tv_ratio_9_16.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
