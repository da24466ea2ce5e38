/*
 * Binds the era screen's center container, a LinearLayout holding a year bar chart list, a seek
 * bar, a bottom label, a camera timer container and four included sub-layouts. bind resolves each
 * included view and immediately hands it to that sub-layout's own bind, so the resulting binding
 * nests typed bindings for them. Views are checked in a fixed order, and the first missing one
 * stops binding with a NullPointerException naming it; a sub-layout's bind can also throw for its
 * own missing child. The root must be a LinearLayout, since bind casts it twice.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;

public final class LayoutEraCenterContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCameraShotDetailsBinding includeCameraRecordTimerContainer;

  @NonNull
  public final ItemCameraRecordingTimeSelectedBinding includeSelectedCameraTitle;

  @NonNull
  public final LayoutRecordingTimeGreenEdgeBinding includeSelectedVideoTitle;

  @NonNull
  public final LayoutRecordingTimeBinding includeVideoRecordTimerContainer;

  @NonNull
  public final LinearLayout ltCameraTimerContainer;

  /**
   * The same object as the root; bind assigns it from rootView without any id lookup.
   */
  @NonNull
  public final LinearLayout ltContainerCenterContent;

  @NonNull
  public final RecyclerView rvYearBarChart;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView tvBottomLabel;

  private LayoutEraCenterContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCameraShotDetailsBinding includeCameraRecordTimerContainer,
      @NonNull ItemCameraRecordingTimeSelectedBinding includeSelectedCameraTitle,
      @NonNull LayoutRecordingTimeGreenEdgeBinding includeSelectedVideoTitle,
      @NonNull LayoutRecordingTimeBinding includeVideoRecordTimerContainer,
      @NonNull LinearLayout ltCameraTimerContainer, @NonNull LinearLayout ltContainerCenterContent,
      @NonNull RecyclerView rvYearBarChart, @NonNull SeekBar seekBar,
      @NonNull AppCompatTextView tvBottomLabel) {
    this.rootView = rootView;
    this.includeCameraRecordTimerContainer = includeCameraRecordTimerContainer;
    this.includeSelectedCameraTitle = includeSelectedCameraTitle;
    this.includeSelectedVideoTitle = includeSelectedVideoTitle;
    this.includeVideoRecordTimerContainer = includeVideoRecordTimerContainer;
    this.ltCameraTimerContainer = ltCameraTimerContainer;
    this.ltContainerCenterContent = ltContainerCenterContent;
    this.rvYearBarChart = rvYearBarChart;
    this.seekBar = seekBar;
    this.tvBottomLabel = tvBottomLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEraCenterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEraCenterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; addView does the attaching, and it fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_era_center_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEraCenterContainerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    missingId: {
      id = R.id.include_camera_record_timer_container;
      View includeCameraRecordTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeCameraRecordTimerContainer == null) {
        break missingId;
      }
      // The include is bound at once, before later ids are checked.
      // LayoutCameraShotDetailsBinding.bind casts this view to LinearLayout and requires
      // totalSheet inside it, so a mismatch throws from there with that inner view's name, not
      // with an id from this layout.
      LayoutCameraShotDetailsBinding binding_includeCameraRecordTimerContainer = LayoutCameraShotDetailsBinding.bind(includeCameraRecordTimerContainer);

      id = R.id.include_selected_camera_title;
      View includeSelectedCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeSelectedCameraTitle == null) {
        break missingId;
      }
      // Same pattern for the selected camera title: its own binding class resolves the included
      // view's children.
      ItemCameraRecordingTimeSelectedBinding binding_includeSelectedCameraTitle = ItemCameraRecordingTimeSelectedBinding.bind(includeSelectedCameraTitle);

      id = R.id.include_selected_video_title;
      View includeSelectedVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeSelectedVideoTitle == null) {
        break missingId;
      }
      LayoutRecordingTimeGreenEdgeBinding binding_includeSelectedVideoTitle = LayoutRecordingTimeGreenEdgeBinding.bind(includeSelectedVideoTitle);

      id = R.id.include_video_record_timer_container;
      View includeVideoRecordTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeVideoRecordTimerContainer == null) {
        break missingId;
      }
      LayoutRecordingTimeBinding binding_includeVideoRecordTimerContainer = LayoutRecordingTimeBinding.bind(includeVideoRecordTimerContainer);

      id = R.id.ltCameraTimerContainer;
      LinearLayout ltCameraTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ltCameraTimerContainer == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a findChildViewById lookup, so this field always
      // equals getRoot().
      LinearLayout ltContainerCenterContent = (LinearLayout) rootView;

      id = R.id.rvYearBarChart;
      RecyclerView rvYearBarChart = ViewBindings.findChildViewById(rootView, id);
      if (rvYearBarChart == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvBottomLabel;
      AppCompatTextView tvBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLabel == null) {
        break missingId;
      }

      // Passes the nested bindings, not the include views, into the constructor; the raw include
      // views are not kept on the binding.
      return new LayoutEraCenterContainerBinding((LinearLayout) rootView,
          binding_includeCameraRecordTimerContainer, binding_includeSelectedCameraTitle,
          binding_includeSelectedVideoTitle, binding_includeVideoRecordTimerContainer,
          ltCameraTimerContainer, ltContainerCenterContent, rvYearBarChart, seekBar, tvBottomLabel);
    }
    // Reports only ids checked in this method; failures inside the nested bind calls throw before
    // reaching here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
