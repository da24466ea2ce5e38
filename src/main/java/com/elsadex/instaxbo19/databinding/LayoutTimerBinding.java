/*
 * Exposes a timer view tree: a LinearLayout root, also published as timerLayout, with TextView
 * children for a date range, minutes and seconds. Callers obtain the binding from inflate, which
 * inflates a layout resource and forwards to bind, or they call bind on a root that is already
 * inflated. bind resolves dateRange, tvMinutes and tvSeconds in that order and throws on the first
 * one not found.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class LayoutTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateRange;

  /**
   * An alias of the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public static LayoutTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; the view is attached by
    // addView below when requested.
    View root = inflater.inflate(2131624167, parent, false);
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

  private LayoutTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView dateRange,
      @NonNull LinearLayout timerLayout, @NonNull TextView tvMinutes,
      @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.timerLayout = timerLayout;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @NonNull
  public static LayoutTimerBinding bind(@NonNull View rootView) {

    // Each lookup stores its ID in id first. For example, if dateRange and tvMinutes exist but
    // tvSeconds does not, the break leaves id at R.id.tvSeconds.
    int id;
    missingId: {
      id = R.id.dateRange;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      // The cast runs only after dateRange is found, so the order of checks decides which
      // exception a malformed layout produces.
      LinearLayout timerLayout = (LinearLayout) rootView;
      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      return new LayoutTimerBinding((LinearLayout) rootView, dateRange, timerLayout, tvMinutes,
          tvSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
