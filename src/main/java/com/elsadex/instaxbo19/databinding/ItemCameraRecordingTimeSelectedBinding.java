/*
 * Binds the item_camera_recording_time_selected layout: three text views found by id, plus the
 * LinearLayout root. The root is published twice, as the private rootView behind getRoot and as
 * the public ltContainer. inflate builds the tree and calls bind. bind looks up dateRange, tvShots
 * and tvTotalShots in that order and throws for the first one not found.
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

public final class ItemCameraRecordingTimeSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView dateRange;

  @NonNull
  public final LinearLayout ltContainer;

  @NonNull
  public final AppCompatTextView tvShots;

  @NonNull
  public final AppCompatTextView tvTotalShots;

  private ItemCameraRecordingTimeSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dateRange, @NonNull LinearLayout ltContainer,
      @NonNull AppCompatTextView tvShots, @NonNull AppCompatTextView tvTotalShots) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.ltContainer = ltContainer;
    this.tvShots = tvShots;
    this.tvTotalShots = tvTotalShots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraRecordingTimeSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraRecordingTimeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching, if asked, happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_camera_recording_time_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraRecordingTimeSelectedBinding bind(@NonNull View rootView) {
    // Kept current before each lookup so the error path can name the id that failed.
    int id;
    missingId: {
      id = R.id.dateRange;
      AppCompatTextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot trigger the error path. It is the same
      // object getRoot returns.
      LinearLayout ltContainer = (LinearLayout) rootView;

      id = R.id.tvShots;
      AppCompatTextView tvShots = ViewBindings.findChildViewById(rootView, id);
      if (tvShots == null) {
        break missingId;
      }

      id = R.id.tvTotalShots;
      AppCompatTextView tvTotalShots = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShots == null) {
        break missingId;
      }

      return new ItemCameraRecordingTimeSelectedBinding((LinearLayout) rootView, dateRange,
          ltContainer, tvShots, tvTotalShots);
    }
    // Example: if dateRange is found but tvShots is not, the break leaves id at R.id.tvShots and
    // the message reports that name; tvTotalShots is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
