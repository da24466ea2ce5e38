/*
 * Gives typed access to activity_log_collection_description: its root LinearLayout and the view
 * with id btnNext. inflate builds the layout and passes its root to bind. bind throws with the
 * resource name when btnNext cannot be found.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

/**
 * View binding for activity_log_collection_description.xml: the root and each view with an id.
 */
public final class ActivityLogCollectionDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so bind accepts whatever view type carries this id.
   */
  @NonNull
  public final View btnNext;

  private ActivityLogCollectionDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull View btnNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogCollectionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogCollectionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout's own root, not the parent, is returned for
    // bind. When attachToParent is true the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_log_collection_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogCollectionDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      View btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityLogCollectionDescriptionBinding((LinearLayout) rootView, btnNext);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
