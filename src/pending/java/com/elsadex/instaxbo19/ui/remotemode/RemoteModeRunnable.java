/*
 * Wraps one of seven remote-mode actions as a Runnable, with the held fragment as the only
 * argument. Indices 0 and 1 call dialog cancel and OK handlers on RemoteModeFragment. Index 2
 * through 5 and the default call static methods on RemoteModeFragment$startLiveView$1.
 */
package com.elsadex.instaxbo19.ui.remotemode;

public final class RemoteModeRunnable
  implements Runnable
{
  public final int index;
  public final RemoteModeFragment fragment;
  
  public RemoteModeRunnable(RemoteModeFragment fragment, int index)
  {
    this.index = index;
    this.fragment = fragment;
  }
  
  @Override
  public final void run()
  {
    switch (index)
    {
    case 0: 
      RemoteModeFragment.handleDialogCancel(fragment);
      return;
    case 1: 
      RemoteModeFragment.handleDialogOk(fragment);
      return;
    case 2: 
      RemoteModeFragment$startLiveView$1.prepareCapturedImageReceiving(fragment);
      return;
    case 3: 
      RemoteModeFragment$startLiveView$1.resetLiveViewActionDisabled(fragment);
      return;
    case 4: 
      RemoteModeFragment$startLiveView$1.showPrintCompleteDialog(fragment);
      return;
    case 5: 
      RemoteModeFragment$startLiveView$1.refreshCameraSettingIcons(fragment);
      return;
    // Index 6, and any other value outside 0 to 5, including negatives, ends here.
    default: 
      RemoteModeFragment$startLiveView$1.handlePrintCompleted(fragment);
      return;
    }
  }
}
