/*
 * Gives typed access to a LinearLayout root and six AppCompatTextView children: a date range,
 * minute and second values, their text labels, and a recording-time label. inflate builds the tree
 * from a layout resource and calls bind. bind checks each child in a fixed order and returns a
 * binding only when all six are present; otherwise it throws, naming the first missing one.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class LayoutRecordingTimeGreenEdgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dateRange;

  /**
   * Same LinearLayout as rootView; bind takes it from the root and does not search for it.
   */
  @NonNull
  public final LinearLayout ltContainer;

  @NonNull
  public final AppCompatTextView tvMinuteText;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvRecordingTime;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public final AppCompatTextView tvSecondsText;

  @NonNull
  public static LayoutRecordingTimeGreenEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordingTimeGreenEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here rather than inside LayoutInflater, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(2131624166, parent, false);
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

  private LayoutRecordingTimeGreenEdgeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dateRange, @NonNull LinearLayout ltContainer,
      @NonNull AppCompatTextView tvMinuteText, @NonNull AppCompatTextView tvMinutes,
      @NonNull AppCompatTextView tvRecordingTime, @NonNull AppCompatTextView tvSeconds,
      @NonNull AppCompatTextView tvSecondsText) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.ltContainer = ltContainer;
    this.tvMinuteText = tvMinuteText;
    this.tvMinutes = tvMinutes;
    this.tvRecordingTime = tvRecordingTime;
    this.tvSeconds = tvSeconds;
    this.tvSecondsText = tvSecondsText;
  }

  @NonNull
  public static LayoutRecordingTimeGreenEdgeBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.dateRange;
      AppCompatTextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      // The root cast comes after the dateRange lookup. A layout missing dateRange is therefore
      // reported as a missing view before a wrong root type could raise ClassCastException.
      LinearLayout ltContainer = (LinearLayout) rootView;
      id = R.id.tvMinuteText;
      AppCompatTextView tvMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteText == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      AppCompatTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvRecordingTime;
      AppCompatTextView tvRecordingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTime == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      AppCompatTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // This is the last check. Reaching the return means every field is non-null, which matches
      // the @NonNull annotations on the fields.
      id = R.id.tvSecondsText;
      AppCompatTextView tvSecondsText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsText == null) {
        break missingId;
      }

      return new LayoutRecordingTimeGreenEdgeBinding((LinearLayout) rootView, dateRange,
          ltContainer, tvMinuteText, tvMinutes, tvRecordingTime, tvSeconds, tvSecondsText);
    }
    // id holds the ID of the lookup that failed, because each lookup sets id just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
