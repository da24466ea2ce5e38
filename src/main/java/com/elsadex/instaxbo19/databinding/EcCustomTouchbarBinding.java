/*
 * Binds the ec_custom_touchbar layout: two ConstraintLayout containers, three ImageViews and the
 * root ConstraintLayout, which is exposed both through getRoot and as customTouchbar. bind
 * resolves the children by id in a fixed order and throws NullPointerException naming the first
 * missing id. inflate only creates the tree and delegates to bind.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class EcCustomTouchbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clThumbEnd;

  @NonNull
  public final ConstraintLayout clThumbStart;

  /**
   * Same object as rootView. The root is cast in bind rather than looked up, so it needs no id
   * check.
   */
  @NonNull
  public final ConstraintLayout customTouchbar;

  @NonNull
  public final ImageView thumbEndClickable;

  @NonNull
  public final ImageView thumbNormal;

  @NonNull
  public final ImageView thumbStartClickable;

  /**
   * Private so that a binding is made only by bind, after every child is confirmed non-null.
   */
  private EcCustomTouchbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clThumbEnd, @NonNull ConstraintLayout clThumbStart,
      @NonNull ConstraintLayout customTouchbar, @NonNull ImageView thumbEndClickable,
      @NonNull ImageView thumbNormal, @NonNull ImageView thumbStartClickable) {
    this.rootView = rootView;
    this.clThumbEnd = clThumbEnd;
    this.clThumbStart = clThumbStart;
    this.customTouchbar = customTouchbar;
    this.thumbEndClickable = thumbEndClickable;
    this.thumbNormal = thumbNormal;
    this.thumbStartClickable = thumbStartClickable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcCustomTouchbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcCustomTouchbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching waits for the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ec_custom_touchbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcCustomTouchbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clThumbEnd;
      ConstraintLayout clThumbEnd = ViewBindings.findChildViewById(rootView, id);
      if (clThumbEnd == null) {
        break missingId;
      }

      id = R.id.clThumbStart;
      ConstraintLayout clThumbStart = ViewBindings.findChildViewById(rootView, id);
      if (clThumbStart == null) {
        break missingId;
      }

      // This cast runs between lookups. A root of another type throws ClassCastException only
      // after clThumbEnd and clThumbStart were found; if either of those is missing, the
      // NullPointerException comes first.
      ConstraintLayout customTouchbar = (ConstraintLayout) rootView;

      id = R.id.thumb_endClickable;
      ImageView thumbEndClickable = ViewBindings.findChildViewById(rootView, id);
      if (thumbEndClickable == null) {
        break missingId;
      }

      id = R.id.thumb_normal;
      ImageView thumbNormal = ViewBindings.findChildViewById(rootView, id);
      if (thumbNormal == null) {
        break missingId;
      }

      id = R.id.thumb_startClickable;
      ImageView thumbStartClickable = ViewBindings.findChildViewById(rootView, id);
      if (thumbStartClickable == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView field and customTouchbar end up pointing to
      // the same view.
      return new EcCustomTouchbarBinding((ConstraintLayout) rootView, clThumbEnd, clThumbStart,
          customTouchbar, thumbEndClickable, thumbNormal, thumbStartClickable);
    }
    // For example, a layout lacking thumb_normal gets past both containers and thumb_endClickable,
    // then leaves the block with id set to R.id.thumb_normal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
