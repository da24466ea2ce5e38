package com.elsadex.instaxbo19.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.elsadex.instaxbo19.evocinema.ui.backupandrestore.fragment.ECBackupProgressFragment;
import com.elsadex.instaxbo19.evocinema.ui.directprint.video.ECVideoPreviewActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment.TrimTouchListener;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment.VideoTrimTouchHandler;
import com.elsadex.instaxbo19.util.extensions.ViewExtensions;
import com.google.android.material.search.SearchView;

/**
 * Touch listener for fifteen handlers on several screens, picked by kind. It stores no target, so
 * each handler works only from the view and event passed in.
 */
public final class TouchDispatcher implements View.OnTouchListener {
  public final int kind;

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    switch (this.kind) {
      case  0:
          return DialogHelper.isActionMove(view, motionEvent);
      case  1:
          return ECBackupProgressFragment.consumeTouchEvent(view, motionEvent);
      case  2:
          return ECVideoPreviewActivity.onVideoViewTouch(view, motionEvent);
      case  3:
          return ECVideoPreviewActivity.onPreviewOverlayTouch(view, motionEvent);
      case  4:
          return ECThumbnailSelectionActivity.onThumbnailStripTouch(view, motionEvent);
      case  5:
          return ECThumbnailSelectionActivity.passVideoFrameTouch(view, motionEvent);
      case  6:
          return TrimTouchListener.ignoreTouch(view, motionEvent);
      case  7:
          return TrimTouchListener.consumeTouch(view, motionEvent);
      case  8:
          return TrimTouchListener.passThroughTouch(view, motionEvent);
      case  9:
          return VideoTrimTouchHandler.acceptTouch(view, motionEvent);
      case  10:
          return VideoTrimTouchHandler.rejectTouch(view, motionEvent);
      case  11:
          return VideoTrimTouchHandler.rejectTouchPassThrough(view, motionEvent);
      case  12:
          return VideoTrimTouchHandler.rejectTouchNested(view, motionEvent);
      case  13:
          return ViewExtensions.onPressedAlphaTouch(view, motionEvent);
      // Any kind outside 0 to 13 reaches this last handler.
      default:
          return SearchView.i(view, motionEvent);
    }
  }

  public TouchDispatcher(int i) {
    this.kind = i;
  }
}
