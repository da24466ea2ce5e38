/*
 * Forwards a click on the Bluetooth connection help screen to a static handler on
 * BtConnectionHelpActivity. The handler is picked by the index set at construction, and the
 * activity and the clicked view are passed along.
 */
package com.elsadex.instaxbo19.ui.settings;

import android.view.View;

/**
 * Index 0 is the help button; any other index, not only 1, closes the screen.
 */
public final class BtConnectionHelpClickListener
  implements View.OnClickListener
{
  public final int index;
  public final BtConnectionHelpActivity activity;
  
  public BtConnectionHelpClickListener(BtConnectionHelpActivity activity, int index)
  {
    this.index = index;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    switch (index)
    {
    case 0: 
      BtConnectionHelpActivity.onHelpClick(activity, view);
      return;
    default: 
      BtConnectionHelpActivity.onCloseClick(activity, view);
      return;
    }
  }
}
