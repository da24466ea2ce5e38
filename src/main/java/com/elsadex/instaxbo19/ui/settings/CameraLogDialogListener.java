/*
 * Acts as the button listener for two camera-log dialogs. It forwards the dialog and button id,
 * together with the held activity and file, to one of two static dialog handlers.
 */
package com.elsadex.instaxbo19.ui.settings;

import android.content.DialogInterface;

import java.io.File;

public final class CameraLogDialogListener
  implements DialogInterface.OnClickListener
{
  public final int index;
  public final CameraLogActivity activity;
  public final File file;
  
  // The argument order of the constructor selects the handler.
  public CameraLogDialogListener(CameraLogActivity activity, File file)
  {
    // Activity-first order sets index 1, which leads to FileDetailsDialog.confirmDeleteAction.
    index = 1;
    this.activity = activity;
    this.file = file;
  }
  
  public CameraLogDialogListener(File file, CameraLogActivity activity)
  {
    // File-first order sets index 0, which leads to ConfirmDeleteFileDialog.deleteFileAndReload.
    index = 0;
    this.file = file;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    switch (index)
    {
    case 0: 
      ConfirmDeleteFileDialog.deleteFileAndReload(activity, file, dialog, which);
      return;
    default: 
      FileDetailsDialog.confirmDeleteAction(activity, file, dialog, which);
      return;
    }
  }
}
