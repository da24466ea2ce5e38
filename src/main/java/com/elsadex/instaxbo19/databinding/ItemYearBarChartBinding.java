/*
 * Holds direct references to the views of the year bar chart item, so code filling a chart row
 * reaches each view without repeated id searches. Both inflate overloads turn the item layout into
 * a view tree and hand its root to bind. bind looks up eleven required child ids in a fixed order
 * and builds the binding only if all of them are found. A missing view stops binding with a
 * NullPointerException naming that view's resource, and bind expects the root to be a
 * ConstraintLayout because it casts it.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.ui.era.customUI.DottedVerticalLineView;

public final class ItemYearBarChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View barContainer;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final DottedVerticalLineView dottedVerticalLine;

  @NonNull
  public final View greenBar;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imgvImage;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final View viewBar;

  @NonNull
  public final View viewCenterLine;

  @NonNull
  public final View viewStartLine;

  /**
   * Private, so an instance exists only after bind has confirmed that every view is non-null,
   * which is what makes the NonNull fields hold.
   */
  private ItemYearBarChartBinding(@NonNull ConstraintLayout rootView, @NonNull View barContainer,
      @NonNull RelativeLayout barLayout, @NonNull DottedVerticalLineView dottedVerticalLine,
      @NonNull View greenBar, @NonNull Guideline guidelineTop, @NonNull ImageView imgvImage,
      @NonNull TextView tvYear, @NonNull View verticalLine, @NonNull View viewBar,
      @NonNull View viewCenterLine, @NonNull View viewStartLine) {
    this.rootView = rootView;
    this.barContainer = barContainer;
    this.barLayout = barLayout;
    this.dottedVerticalLine = dottedVerticalLine;
    this.greenBar = greenBar;
    this.guidelineTop = guidelineTop;
    this.imgvImage = imgvImage;
    this.tvYear = tvYear;
    this.verticalLine = verticalLine;
    this.viewBar = viewBar;
    this.viewCenterLine = viewCenterLine;
    this.viewStartLine = viewStartLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not resolved against any container, and
    // the caller must add the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent, when given, only supplies layout parameters, and attaching
    // is done by addView. Passing attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_year_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearBarChartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both barContainer and tv_year are absent,
      // the exception names barContainer, because the block exits at the first failed check.
      id = R.id.barContainer;
      View barContainer = ViewBindings.findChildViewById(rootView, id);
      if (barContainer == null) {
        break missingId;
      }

      id = R.id.barLayout;
      RelativeLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.dottedVerticalLine;
      DottedVerticalLineView dottedVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedVerticalLine == null) {
        break missingId;
      }

      id = R.id.greenBar;
      View greenBar = ViewBindings.findChildViewById(rootView, id);
      if (greenBar == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imgv_image;
      ImageView imgvImage = ViewBindings.findChildViewById(rootView, id);
      if (imgvImage == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewCenterLine;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View viewStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // even when all children were found.
      return new ItemYearBarChartBinding((ConstraintLayout) rootView, barContainer, barLayout,
          dottedVerticalLine, greenBar, guidelineTop, imgvImage, tvYear, verticalLine, viewBar,
          viewCenterLine, viewStartLine);
    }
    // getResourceName turns the numeric id into its full resource name, in a package:id/name form,
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
