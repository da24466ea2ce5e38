/*
 * Wraps one of five DeviceSettingsActivity actions in a Runnable: scan start, scan stop, status
 * refresh, help and icon refresh. The index chosen at construction decides which one run calls,
 * and the activity is its sole argument.
 */
package com.elsadex.instaxbo19.ui.settings;

public final class DeviceSettingsRunnable
  implements Runnable
{
  public final int index;
  public final DeviceSettingsActivity activity;
  
  public DeviceSettingsRunnable(DeviceSettingsActivity activity, int index)
  {
    this.index = index;
    this.activity = activity;
  }
  
  @Override
  public final void run()
  {
    switch (index)
    {
    case 0: 
      DeviceSettingsActivity.handleScanningStarted(activity);
      return;
    case 1: 
      DeviceSettingsActivity.handleScanningStopped(activity);
      return;
    case 2: 
      DeviceSettingsActivity.refreshConnectionStatus(activity);
      return;
    case 3: 
      DeviceSettingsActivity.openBtHelp(activity);
      return;
    // Indices from 4 upward, and negative ones, refresh the camera icon.
    default: 
      DeviceSettingsActivity.refreshCameraIcon(activity);
      return;
    }
  }
}
