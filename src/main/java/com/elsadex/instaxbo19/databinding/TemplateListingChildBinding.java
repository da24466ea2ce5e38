/*
 * Plain view binding for template_listing_child. bind looks up the three required child views by
 * id under the given root and wraps them, together with the root cast to LinearLayout, in a new
 * instance; inflate creates the layout and then calls bind. If any lookup returns null, the
 * labeled block is left early and a NullPointerException names the resource of the id that failed.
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

public final class TemplateListingChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView childBorder;

  @NonNull
  public final ImageView childImageView;

  @NonNull
  public final TextView childTitleTextView;

  private TemplateListingChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView childBorder, @NonNull ImageView childImageView,
      @NonNull TextView childTitleTextView) {
    this.rootView = rootView;
    this.childBorder = childBorder;
    this.childImageView = childImageView;
    this.childTitleTextView = childTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateListingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateListingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the inflated root itself.
    // Attaching is then done by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.template_listing_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListingChildBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found.
    // For example, it holds child_image_view when the border exists but the image does not.
    missingId: {
      id = R.id.child_border;
      ImageView childBorder = ViewBindings.findChildViewById(rootView, id);
      if (childBorder == null) {
        break missingId;
      }

      id = R.id.child_image_view;
      ImageView childImageView = ViewBindings.findChildViewById(rootView, id);
      if (childImageView == null) {
        break missingId;
      }

      id = R.id.child_title_text_view;
      TextView childTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (childTitleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TemplateListingChildBinding((LinearLayout) rootView, childBorder, childImageView,
          childTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
