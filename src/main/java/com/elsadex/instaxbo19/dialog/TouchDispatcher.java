package com.elsadex.instaxbo19.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.elsadex.instaxbo19.evocinema.ui.project.credit.ECThumbnailSelectionActivity;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment.LeftTrimTouchHandler;
import com.elsadex.instaxbo19.evocinema.ui.project.edit.fragment.RightTrimTouchHandler;

/**
 * Touch listener for the thumbnail-strip and trim handlers, picked by kind (4 to 12). It stores no
 * target, so each handler works only from the view and event passed in.
 */
public final class TouchDispatcher implements View.OnTouchListener {
  public final int kind;

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    switch (this.kind) {
      case  4:
          return ECThumbnailSelectionActivity.onThumbnailStripTouch(view, motionEvent);
      case  5:
          return ECThumbnailSelectionActivity.passVideoFrameTouch(view, motionEvent);
      case  6:
          return LeftTrimTouchHandler.ignoreTouch(view, motionEvent);
      case  7:
          return LeftTrimTouchHandler.consumeTouch(view, motionEvent);
      case  8:
          return LeftTrimTouchHandler.passThroughTouch(view, motionEvent);
      case  9:
          return RightTrimTouchHandler.acceptTouch(view, motionEvent);
      case  10:
          return RightTrimTouchHandler.rejectTouch(view, motionEvent);
      case  11:
          return RightTrimTouchHandler.rejectTouchPassThrough(view, motionEvent);
      // Kind 12, and any kind outside 4 to 11, reaches this last handler.
      default:
          return RightTrimTouchHandler.rejectTouchNested(view, motionEvent);
    }
  }

  public TouchDispatcher(int i) {
    this.kind = i;
  }
}
