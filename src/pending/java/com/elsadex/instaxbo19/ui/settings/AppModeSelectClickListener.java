package com.elsadex.instaxbo19.ui.settings;

import android.view.View;

/**
 * Index 0 handles a mode option click; every other index, not only 1, acts as back.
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
      AppModeSelectActivity.onModeOptionClick(activity, view);
      return;
    default: 
      AppModeSelectActivity.onBackClick(activity, view);
      return;
    }
  }
}
