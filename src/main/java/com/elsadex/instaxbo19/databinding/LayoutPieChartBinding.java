/*
 * Wraps a LinearLayout root and exposes its PieChart child as a typed field, so callers need no
 * repeated view lookups. Callers get an instance in one of two ways: inflate builds the view tree
 * from a layout resource and passes the new root to bind, or callers pass an existing root
 * straight to bind. bind looks up the chart and throws if it is absent.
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
import com.github.mikephil.charting.charts.PieChart;

public final class LayoutPieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because the root itself is the container, so bind casts
   * the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout ltContainerCenterContent;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public static LayoutPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, so the value passed to bind is
    // always the inflated LinearLayout and not the parent. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(2131624163, parent, false);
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

  private LayoutPieChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ltContainerCenterContent, @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.ltContainerCenterContent = ltContainerCenterContent;
    this.pieChart = pieChart;
  }

  @NonNull
  public static LayoutPieChartBinding bind(@NonNull View rootView) {

    LinearLayout ltContainerCenterContent = (LinearLayout) rootView;
    int id;
    // The labelled block lets a failed lookup break out while id still holds the missing view's
    // ID, which the code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      return new LayoutPieChartBinding((LinearLayout) rootView, ltContainerCenterContent, pieChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
