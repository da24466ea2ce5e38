/*
 * Sends clicks on the device settings screen to one of four static handlers on
 * DeviceSettingsActivity. The handler is selected by the index given at construction, and the
 * clicked view is passed through.
 */
package com.elsadex.instaxbo19.ui.settings;

import android.view.View;

public final class DeviceSettingsClickListener
  implements View.OnClickListener
{
  public final int index;
  public final DeviceSettingsActivity activity;
  
  public DeviceSettingsClickListener(DeviceSettingsActivity activity, int index)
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
      DeviceSettingsActivity.onSearchButtonClicked(activity, view);
      return;
    case 1: 
      DeviceSettingsActivity.onEnableBluetoothClicked(activity, view);
      return;
    case 2: 
      DeviceSettingsActivity.onContentClicked(activity, view);
      return;
    // Index 3 and every value outside 0 to 2 reach the cancel handler.
    default: 
      DeviceSettingsActivity.onCancelClicked(activity, view);
      return;
    }
  }
}
