/*
 * Forwards clicks on the smart-print screen to the edit, select or print handler on
 * SmartPrintFragment, according to the index given at construction.
 */
package com.elsadex.instaxbo19.ui.smartprint;

import android.view.View;

public final class SmartPrintClickListener
  implements View.OnClickListener
{
  public final int index;
  public final SmartPrintFragment fragment;
  
  public SmartPrintClickListener(SmartPrintFragment fragment, int index)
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
      SmartPrintFragment.onEditImageClick(fragment, view);
      return;
    case 1: 
      SmartPrintFragment.onSelectImageClick(fragment, view);
      return;
    // Index 2, and any unmatched value, goes to the print handler.
    default: 
      SmartPrintFragment.onPrintClick(fragment, view);
      return;
    }
  }
}
