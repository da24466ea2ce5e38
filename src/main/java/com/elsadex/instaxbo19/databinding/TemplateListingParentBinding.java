/*
 * Plain view binding for template_listing_parent, whose root is a CardView. bind casts the root to
 * CardView, looks up the expandable layout, main image and title by id, and builds an instance
 * only when all three are found. inflate creates the layout without attaching, attaches it by
 * addView only when asked, and then binds. A failed lookup breaks out of the labeled block, and a
 * NullPointerException carries the resource name of the missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class TemplateListingParentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout expandableLayout;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final TextView titleTextView;

  private TemplateListingParentBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout expandableLayout, @NonNull ImageView mainImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.expandableLayout = expandableLayout;
    this.mainImageView = mainImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateListingParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateListingParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_listing_parent, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListingParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card field is the root view itself rather than a looked-up child, so cardView and
      // rootView hold the same object. A root of any other type fails here with ClassCastException
      // before any lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.expandable_layout;
      LinearLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.main_image_view;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new TemplateListingParentBinding((CardView) rootView, cardView, expandableLayout,
          mainImageView, titleTextView);
    }
    // Reached only through a break; id names the first lookup that returned null, checked in the
    // order expandable_layout, main_image_view, title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
