/*
 * Binds a LinearLayout root to three AppCompatTextView children for minutes, seconds and a
 * recording-time label, and exposes them as final fields. Both inflate overloads create the tree
 * from a layout resource and hand it to bind, and bind can also be called on an existing root.
 * Lookups run in the order tvMinutes, tvRecordingTime, tvSeconds and stop at the first view that
 * is absent.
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

public final class LayoutRecordingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout ltContainer;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvRecordingTime;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public static LayoutRecordingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after inflation, so the parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(2131624165, parent, false);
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

  private LayoutRecordingTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ltContainer, @NonNull AppCompatTextView tvMinutes,
      @NonNull AppCompatTextView tvRecordingTime, @NonNull AppCompatTextView tvSeconds) {
    this.rootView = rootView;
    this.ltContainer = ltContainer;
    this.tvMinutes = tvMinutes;
    this.tvRecordingTime = tvRecordingTime;
    this.tvSeconds = tvSeconds;
  }

  @NonNull
  public static LayoutRecordingTimeBinding bind(@NonNull View rootView) {

    // The root doubles as ltContainer, so this cast runs before any child lookup. A
    // non-LinearLayout root fails with ClassCastException even when all three children exist.
    LinearLayout ltContainer = (LinearLayout) rootView;
    int id;
    missingId: {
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

      return new LayoutRecordingTimeBinding((LinearLayout) rootView, ltContainer, tvMinutes,
          tvRecordingTime, tvSeconds);
    }
    // This is reached only through a break. For example, if tvRecordingTime is missing, id equals
    // R.id.tvRecordingTime, and getResourceName puts its package:type/entry name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
