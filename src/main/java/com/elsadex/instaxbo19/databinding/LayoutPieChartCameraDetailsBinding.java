/*
 * Holds typed references to a date-range TextView and a total-shots AppCompatTextView under a
 * LinearLayout root. inflate creates the tree from a layout resource and delegates to bind. bind
 * checks both children in order and builds the binding only when every lookup succeeds. getRoot
 * returns the root so it can be placed on screen.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class LayoutPieChartCameraDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final AppCompatTextView totalShots;

  @NonNull
  public static LayoutPieChartCameraDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPieChartCameraDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(2131624164, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutPieChartCameraDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateRange, @NonNull AppCompatTextView totalShots) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.totalShots = totalShots;
  }

  @NonNull
  public static LayoutPieChartCameraDetailsBinding bind(@NonNull View rootView) {

    // id is updated before each lookup, so on failure it names the first missing view. If both
    // views are missing, the error reports dateRange because it is checked first.
    int id;
    missingId: {
      id = R.id.dateRange;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.totalShots;
      AppCompatTextView totalShots = ViewBindings.findChildViewById(rootView, id);
      if (totalShots == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a LinearLayout.
      return new LayoutPieChartCameraDetailsBinding((LinearLayout) rootView, dateRange, totalShots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
