/*
 * Forwards a dialog button press, with the dialog and button id, to a button handler on
 * ShowSavedDialogBuilder or OverWriteDialogBuilder. Each handler also receives the Kotlin callback
 * held here.
 */
package com.elsadex.instaxbo19.util;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class ImageSaverDialogListener
  implements DialogInterface.OnClickListener
{
  public final int index;
  public final Function1 callback;
  
  public ImageSaverDialogListener(int index, Function1 callback)
  {
    this.index = index;
    this.callback = callback;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    switch (index)
    {
    case 0: 
      ShowSavedDialogBuilder.onPositiveClick(callback, dialog, which);
      return;
    case 1: 
      OverWriteDialogBuilder.onPositiveClick(callback, dialog, which);
      return;
    // Any index other than 0 or 1, for example 2 or -1, is treated as the overwrite dialog's
    // negative button.
    default: 
      OverWriteDialogBuilder.onNegativeClick(callback, dialog, which);
      return;
    }
  }
}
