/*
 * Binds the fragment_movie_timeline_bottom layout, whose root is a ConstraintLayout, to typed
 * fields for the thirty child views it contains. Creation runs in one direction: an inflate
 * overload builds the tree, bind resolves each child id in the same order as the fields, and the
 * private constructor stores the root plus every found child. Any absent id aborts bind with a
 * NullPointerException naming it, so a returned binding never carries a null field. The fields are
 * final and there is no other state, so each newly inflated tree needs its own binding.
 */
package com.elsadex.instaxbo19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsadex.instaxbo19.R;
import com.elsadex.instaxbo19.evocinema.utility.TouchBarView;

public final class FragmentMovieTimelineBottomBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout. Because bind casts to that
   * type, the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as are dummyView, ivSeekBar, selectionStartFrame, selectionEndFrame,
   * videoEndView and view3, so only View methods are reachable on these seven without a cast.
   */
  @NonNull
  public final View bottomTimelineHideLayer;

  @NonNull
  public final ConstraintLayout clBottomToolBar;

  @NonNull
  public final ConstraintLayout clSelectionRecyclerViewLayout;

  @NonNull
  public final ConstraintLayout clVideoTimelineLayout;

  /**
   * The field name differs from its id: it is looked up as R.id.dummy_view, and framesLayout
   * likewise as R.id.frames_layout.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final LinearLayout framesLayout;

  @NonNull
  public final ImageView ivAddVideoBtn;

  @NonNull
  public final View ivSeekBar;

  @NonNull
  public final ImageView ivVolumeDoneBtn;

  @NonNull
  public final LinearLayout llTimelineFrames;

  @NonNull
  public final LinearLayout llVideoDelete;

  @NonNull
  public final LinearLayout llVolumeControl;

  /**
   * The binding stores this RecyclerView as found, so any adapter must be attached by the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView rvVideoFrames;

  @NonNull
  public final View selectionEndFrame;

  @NonNull
  public final RelativeLayout selectionFrameLayout;

  @NonNull
  public final View selectionStartFrame;

  @NonNull
  public final RelativeLayout seperatorLayout;

  /**
   * A HorizontalScrollView accepts only one direct child, so content inside it in the layout must
   * sit in a single container.
   */
  @NonNull
  public final HorizontalScrollView svTimelineFramesScroll;

  @NonNull
  public final ConstraintLayout thumbnailLayout;

  @NonNull
  public final TouchBarView touchBar;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvdelete;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final LinearLayout videoDeleteBtn;

  @NonNull
  public final View videoEndView;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final LinearLayout videoVolumeBtn;

  @NonNull
  public final View view3;

  /**
   * Only the reference is kept here, so listeners and progress handling are left to the code that
   * uses the binding.
   */
  @NonNull
  public final SeekBar volumeSeek;

  /**
   * Private, so only bind can build an instance. The argument order must match the call in bind
   * exactly: many parameters share a type, so a swap would still compile and silently bind the
   * wrong view.
   */
  private FragmentMovieTimelineBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomTimelineHideLayer, @NonNull ConstraintLayout clBottomToolBar,
      @NonNull ConstraintLayout clSelectionRecyclerViewLayout,
      @NonNull ConstraintLayout clVideoTimelineLayout, @NonNull View dummyView,
      @NonNull ImageView editIcon, @NonNull LinearLayout framesLayout,
      @NonNull ImageView ivAddVideoBtn, @NonNull View ivSeekBar, @NonNull ImageView ivVolumeDoneBtn,
      @NonNull LinearLayout llTimelineFrames, @NonNull LinearLayout llVideoDelete,
      @NonNull LinearLayout llVolumeControl, @NonNull RecyclerView rvVideoFrames,
      @NonNull View selectionEndFrame, @NonNull RelativeLayout selectionFrameLayout,
      @NonNull View selectionStartFrame, @NonNull RelativeLayout seperatorLayout,
      @NonNull HorizontalScrollView svTimelineFramesScroll,
      @NonNull ConstraintLayout thumbnailLayout, @NonNull TouchBarView touchBar,
      @NonNull TextView tvVolume, @NonNull TextView tvdelete, @NonNull TextView txtVolume,
      @NonNull LinearLayout videoDeleteBtn, @NonNull View videoEndView,
      @NonNull ImageView videoThumbnail, @NonNull LinearLayout videoVolumeBtn, @NonNull View view3,
      @NonNull SeekBar volumeSeek) {
    this.rootView = rootView;
    this.bottomTimelineHideLayer = bottomTimelineHideLayer;
    this.clBottomToolBar = clBottomToolBar;
    this.clSelectionRecyclerViewLayout = clSelectionRecyclerViewLayout;
    this.clVideoTimelineLayout = clVideoTimelineLayout;
    this.dummyView = dummyView;
    this.editIcon = editIcon;
    this.framesLayout = framesLayout;
    this.ivAddVideoBtn = ivAddVideoBtn;
    this.ivSeekBar = ivSeekBar;
    this.ivVolumeDoneBtn = ivVolumeDoneBtn;
    this.llTimelineFrames = llTimelineFrames;
    this.llVideoDelete = llVideoDelete;
    this.llVolumeControl = llVolumeControl;
    this.rvVideoFrames = rvVideoFrames;
    this.selectionEndFrame = selectionEndFrame;
    this.selectionFrameLayout = selectionFrameLayout;
    this.selectionStartFrame = selectionStartFrame;
    this.seperatorLayout = seperatorLayout;
    this.svTimelineFramesScroll = svTimelineFramesScroll;
    this.thumbnailLayout = thumbnailLayout;
    this.touchBar = touchBar;
    this.tvVolume = tvVolume;
    this.tvdelete = tvdelete;
    this.txtVolume = txtVolume;
    this.videoDeleteBtn = videoDeleteBtn;
    this.videoEndView = videoEndView;
    this.videoThumbnail = videoThumbnail;
    this.videoVolumeBtn = videoVolumeBtn;
    this.view3 = view3;
    this.volumeSeek = volumeSeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieTimelineBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout params from the XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieTimelineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: the parent only supplies layout
    // params, and the explicit addView below does the attaching. A true attachToParent with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.fragment_movie_timeline_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMovieTimelineBottomBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once a lookup breaks out, it still holds the missing
    // view's id.
    int id;
    // Lookups run in field order and stop at the first null. For example, if every id exists
    // except bottomTimelineHideLayer, the very first check breaks with id equal to
    // R.id.bottomTimelineHideLayer, and no other view is inspected.
    missingId: {
      id = R.id.bottomTimelineHideLayer;
      View bottomTimelineHideLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomTimelineHideLayer == null) {
        break missingId;
      }

      id = R.id.clBottomToolBar;
      ConstraintLayout clBottomToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomToolBar == null) {
        break missingId;
      }

      id = R.id.clSelectionRecyclerViewLayout;
      ConstraintLayout clSelectionRecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSelectionRecyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.clVideoTimelineLayout;
      ConstraintLayout clVideoTimelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (clVideoTimelineLayout == null) {
        break missingId;
      }

      // The resource name here is dummy_view, not dummyView, so the exception message for a miss
      // shows the underscored name.
      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.editIcon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.frames_layout;
      LinearLayout framesLayout = ViewBindings.findChildViewById(rootView, id);
      if (framesLayout == null) {
        break missingId;
      }

      id = R.id.ivAddVideoBtn;
      ImageView ivAddVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideoBtn == null) {
        break missingId;
      }

      id = R.id.ivSeekBar;
      View ivSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ivSeekBar == null) {
        break missingId;
      }

      id = R.id.ivVolumeDoneBtn;
      ImageView ivVolumeDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeDoneBtn == null) {
        break missingId;
      }

      id = R.id.llTimelineFrames;
      LinearLayout llTimelineFrames = ViewBindings.findChildViewById(rootView, id);
      if (llTimelineFrames == null) {
        break missingId;
      }

      id = R.id.llVideoDelete;
      LinearLayout llVideoDelete = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDelete == null) {
        break missingId;
      }

      id = R.id.llVolumeControl;
      LinearLayout llVolumeControl = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeControl == null) {
        break missingId;
      }

      id = R.id.rvVideoFrames;
      RecyclerView rvVideoFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoFrames == null) {
        break missingId;
      }

      id = R.id.selectionEndFrame;
      View selectionEndFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectionEndFrame == null) {
        break missingId;
      }

      id = R.id.selectionFrameLayout;
      RelativeLayout selectionFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionFrameLayout == null) {
        break missingId;
      }

      id = R.id.selectionStartFrame;
      View selectionStartFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectionStartFrame == null) {
        break missingId;
      }

      id = R.id.seperatorLayout;
      RelativeLayout seperatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (seperatorLayout == null) {
        break missingId;
      }

      id = R.id.svTimelineFramesScroll;
      HorizontalScrollView svTimelineFramesScroll = ViewBindings.findChildViewById(rootView, id);
      if (svTimelineFramesScroll == null) {
        break missingId;
      }

      id = R.id.thumbnailLayout;
      ConstraintLayout thumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLayout == null) {
        break missingId;
      }

      id = R.id.touchBar;
      // Assigning the found view to a TouchBarView variable casts it. A view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      TouchBarView touchBar = ViewBindings.findChildViewById(rootView, id);
      if (touchBar == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvdelete;
      TextView tvdelete = ViewBindings.findChildViewById(rootView, id);
      if (tvdelete == null) {
        break missingId;
      }

      id = R.id.txtVolume;
      TextView txtVolume = ViewBindings.findChildViewById(rootView, id);
      if (txtVolume == null) {
        break missingId;
      }

      id = R.id.videoDeleteBtn;
      LinearLayout videoDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoDeleteBtn == null) {
        break missingId;
      }

      id = R.id.videoEndView;
      View videoEndView = ViewBindings.findChildViewById(rootView, id);
      if (videoEndView == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.videoVolumeBtn;
      LinearLayout videoVolumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoVolumeBtn == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.volumeSeek;
      SeekBar volumeSeek = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeek == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. The found children are passed positionally, in
      // the constructor's parameter order.
      return new FragmentMovieTimelineBottomBinding((ConstraintLayout) rootView,
          bottomTimelineHideLayer, clBottomToolBar, clSelectionRecyclerViewLayout,
          clVideoTimelineLayout, dummyView, editIcon, framesLayout, ivAddVideoBtn, ivSeekBar,
          ivVolumeDoneBtn, llTimelineFrames, llVideoDelete, llVolumeControl, rvVideoFrames,
          selectionEndFrame, selectionFrameLayout, selectionStartFrame, seperatorLayout,
          svTimelineFramesScroll, thumbnailLayout, touchBar, tvVolume, tvdelete, txtVolume,
          videoDeleteBtn, videoEndView, videoThumbnail, videoVolumeBtn, view3, volumeSeek);
    }
    // Only a break reaches here. getResourceName expands id into a package:type/entry string, such
    // as one ending in id/volumeSeek, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
