/*
 * Binds the selective video list layout, holding its root ConstraintLayout, a top guideline, a
 * RecyclerView and a TextView as final fields. The inflate methods inflate the layout and pass the
 * root to bind. bind finds each child by id and builds the binding, or throws naming the first id
 * it could not find.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class EcFragmentSelectiveVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline horizontalGuideLineTop;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView thumbnailGridView;

  @NonNull
  public final TextView txtNoImage;

  private EcFragmentSelectiveVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalGuideLineTop, @NonNull ConstraintLayout parent,
      @NonNull RecyclerView thumbnailGridView, @NonNull TextView txtNoImage) {
    this.rootView = rootView;
    this.horizontalGuideLineTop = horizontalGuideLineTop;
    this.parent = parent;
    this.thumbnailGridView = thumbnailGridView;
    this.txtNoImage = txtNoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcFragmentSelectiveVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly here; with attachToParent true the parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static EcFragmentSelectiveVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ec_fragment_selective_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcFragmentSelectiveVideoListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run horizontalGuideLineTop, then thumbnailGridView, then txtNoImage. The first one
    // that comes back null leaves the block with id still set to it, and the later ones are never
    // searched.
    missingId: {
      id = R.id.horizontalGuideLineTop;
      Guideline horizontalGuideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideLineTop == null) {
        break missingId;
      }

      // parent is the root itself, so it needs no lookup, and the constructor receives this same
      // object twice, once as the root.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.thumbnailGridView;
      RecyclerView thumbnailGridView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailGridView == null) {
        break missingId;
      }

      id = R.id.txtNoImage;
      TextView txtNoImage = ViewBindings.findChildViewById(rootView, id);
      if (txtNoImage == null) {
        break missingId;
      }

      return new EcFragmentSelectiveVideoListBinding((ConstraintLayout) rootView,
          horizontalGuideLineTop, parent, thumbnailGridView, txtNoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
