/*
 * Binds the title_area layout's views to typed fields, either inflating the layout or wrapping an
 * existing root, and fails with the missing ID's resource name when a required child is absent.
 * Unlike the other fields, titleArea is the root itself, so it and getRoot() return the same
 * ConstraintLayout.
 */
package com.elsadex.instaxbo19.databinding;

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

import com.elsadex.instaxbo19.R;

public final class TitleAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ConstraintLayout titleArea;

  @NonNull
  public final TextView titleBackTextView;

  @NonNull
  public final ImageView titleHomeButton;

  @NonNull
  public final TextView titleSaveTextView;

  /**
   * Private, so instances come only from bind, after all four child lookups have returned
   * non-null.
   */
  private TitleAreaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionbarTitle,
      @NonNull ConstraintLayout titleArea, @NonNull TextView titleBackTextView,
      @NonNull ImageView titleHomeButton, @NonNull TextView titleSaveTextView) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.titleArea = titleArea;
    this.titleBackTextView = titleBackTextView;
    this.titleHomeButton = titleHomeButton;
    this.titleSaveTextView = titleSaveTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root that bind expects; attaching happens
    // just below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.title_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleAreaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return; if title_back_text_view is absent, id holds
    // R.id.title_back_text_view when the exception is built.
    missingId: {
      // Only the root's descendants are searched, so this ID cannot belong to the root.
      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // The root layout itself is the title area.
      ConstraintLayout titleArea = (ConstraintLayout) rootView;

      id = R.id.title_back_text_view;
      TextView titleBackTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleBackTextView == null) {
        break missingId;
      }

      id = R.id.title_home_button;
      ImageView titleHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (titleHomeButton == null) {
        break missingId;
      }

      id = R.id.title_save_text_view;
      TextView titleSaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSaveTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException at the titleArea cast,
      // once actionbarTitle has been found.
      return new TitleAreaBinding((ConstraintLayout) rootView, actionbarTitle, titleArea,
          titleBackTextView, titleHomeButton, titleSaveTextView);
    }
    // Reached only by a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
