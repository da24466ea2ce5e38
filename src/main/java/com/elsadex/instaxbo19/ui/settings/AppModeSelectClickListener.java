/*
 * Sends a click on the app-mode selection screen to one of two static handlers on
 * AppModeSelectActivity. The index fixed at construction picks the handler, and the held activity
 * and the clicked view are passed to it.
 */
package com.elsadex.instaxbo19.ui.settings;

import android.view.View;

/**
 * Index 0 selects Mini Evo; every other index, not only 1, selects Evo Cinema.
 */
public final class AppModeSelectClickListener
  implements View.OnClickListener
{
  public final int index;
  public final AppModeSelectActivity activity;
  
  public AppModeSelectClickListener(AppModeSelectActivity activity, int index)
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
      AppModeSelectActivity.onMiniEvoSelectionClick(activity, view);
      return;
    default: 
      AppModeSelectActivity.onEvoCinemaSelectionClick(activity, view);
      return;
    }
  }
}
