/*
 * Dispatches clicks on the remote-mode screen to one of five static handlers on
 * RemoteModeFragment: capture, timer, flash, live-view toggle and live-view text. The index fixed
 * when the listener is built picks the handler, and the fragment and clicked view are passed
 * through.
 */
package com.elsadex.instaxbo19.ui.remotemode;

import android.view.View;

public final class RemoteModeClickListener
  implements View.OnClickListener
{
  public final int index;
  public final RemoteModeFragment fragment;
  
  public RemoteModeClickListener(RemoteModeFragment fragment, int index)
  {
    this.index = index;
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    switch (index)
    {
    case 0: 
      RemoteModeFragment.handleCaptureClick(fragment, view);
      return;
    case 1: 
      RemoteModeFragment.handleTimerClick(fragment, view);
      return;
    case 2: 
      RemoteModeFragment.handleFlashClick(fragment, view);
      return;
    case 3: 
      RemoteModeFragment.handleLiveViewToggleClick(fragment, view);
      return;
    // Index 4, and any value not matched by the cases above, goes to the live-view text handler.
    default: 
      RemoteModeFragment.handleLiveViewTextClick(fragment, view);
      return;
    }
  }
}
