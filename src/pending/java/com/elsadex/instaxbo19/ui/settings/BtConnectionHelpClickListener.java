package com.elsadex.instaxbo19.ui.settings;

import android.view.View;

/**
 * Index 0 closes; any other index opens settings, so an unexpected index never closes the screen.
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
      BtConnectionHelpActivity.onCloseClick(activity, view);
      return;
    default: 
      BtConnectionHelpActivity.onOpenSettingsClick(activity, view);
      return;
    }
  }
}
