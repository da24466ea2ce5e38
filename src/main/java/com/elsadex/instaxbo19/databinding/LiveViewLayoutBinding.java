/*
 * Binds the live view screen layout. It inflates live_view_layout and resolves the capture loading
 * image, six guidelines that bound the preview image and timer area, a plain image, the MjpegView
 * and the card background image. The root RelativeLayout is returned by getRoot and is also the
 * public relativeLayout field. bind checks the children one at a time and throws a
 * NullPointerException naming the first id it cannot find. Both inflate overloads funnel into
 * bind, so a layout missing any of these views fails as soon as it is inflated.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.components.viewfinder.MjpegView;

public final class LiveViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView captureLoadingView;

  @NonNull
  public final Guideline guidelinePreviewImageBottom;

  @NonNull
  public final Guideline guidelinePreviewImageLeft;

  @NonNull
  public final Guideline guidelinePreviewImageRight;

  @NonNull
  public final Guideline guidelinePreviewImageTop;

  @NonNull
  public final Guideline guidelineTimerBottom;

  @NonNull
  public final Guideline guidelineTimerTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MjpegView mjpegLiveView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView remoteViewCardBackground;

  private LiveViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView captureLoadingView, @NonNull Guideline guidelinePreviewImageBottom,
      @NonNull Guideline guidelinePreviewImageLeft, @NonNull Guideline guidelinePreviewImageRight,
      @NonNull Guideline guidelinePreviewImageTop, @NonNull Guideline guidelineTimerBottom,
      @NonNull Guideline guidelineTimerTop, @NonNull ImageView imageView,
      @NonNull MjpegView mjpegLiveView, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView remoteViewCardBackground) {
    this.rootView = rootView;
    this.captureLoadingView = captureLoadingView;
    this.guidelinePreviewImageBottom = guidelinePreviewImageBottom;
    this.guidelinePreviewImageLeft = guidelinePreviewImageLeft;
    this.guidelinePreviewImageRight = guidelinePreviewImageRight;
    this.guidelinePreviewImageTop = guidelinePreviewImageTop;
    this.guidelineTimerBottom = guidelineTimerBottom;
    this.guidelineTimerTop = guidelineTimerTop;
    this.imageView = imageView;
    this.mjpegLiveView = mjpegLiveView;
    this.relativeLayout = relativeLayout;
    this.remoteViewCardBackground = remoteViewCardBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true, the view is attached afterwards
    // through addView.
    View root = inflater.inflate(R.layout.live_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break reports the first gap. For example, if
    // guideline_timer_top is absent, the six earlier lookups pass and the message names that
    // guideline.
    missingId: {
      id = R.id.captureLoadingView;
      ImageView captureLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (captureLoadingView == null) {
        break missingId;
      }

      id = R.id.guideline_previewImage_bottom;
      Guideline guidelinePreviewImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePreviewImageBottom == null) {
        break missingId;
      }

      id = R.id.guideline_previewImage_left;
      Guideline guidelinePreviewImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePreviewImageLeft == null) {
        break missingId;
      }

      id = R.id.guideline_previewImage_right;
      Guideline guidelinePreviewImageRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePreviewImageRight == null) {
        break missingId;
      }

      id = R.id.guideline_previewImage_top;
      Guideline guidelinePreviewImageTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePreviewImageTop == null) {
        break missingId;
      }

      id = R.id.guideline_timer_bottom;
      Guideline guidelineTimerBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTimerBottom == null) {
        break missingId;
      }

      id = R.id.guideline_timer_top;
      Guideline guidelineTimerTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTimerTop == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mjpegLiveView;
      // The generic lookup result is assigned to MjpegView, so a view of another class with this
      // id throws ClassCastException instead of failing the null check.
      MjpegView mjpegLiveView = ViewBindings.findChildViewById(rootView, id);
      if (mjpegLiveView == null) {
        break missingId;
      }

      // The root doubles as the relativeLayout field; the cast requires the layout's top element
      // to be a RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.remoteViewCardBackground;
      ImageView remoteViewCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (remoteViewCardBackground == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root for getRoot and once as the public
      // relativeLayout.
      return new LiveViewLayoutBinding((RelativeLayout) rootView, captureLoadingView,
          guidelinePreviewImageBottom, guidelinePreviewImageLeft, guidelinePreviewImageRight,
          guidelinePreviewImageTop, guidelineTimerBottom, guidelineTimerTop, imageView,
          mjpegLiveView, relativeLayout, remoteViewCardBackground);
    }
    // Reached only by a break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
