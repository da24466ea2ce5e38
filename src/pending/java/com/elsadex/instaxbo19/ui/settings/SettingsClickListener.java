/*
 * Routes the clickable entries of the settings screen through one listener class. The index set at
 * construction selects which of eleven static SettingsFragment handlers runs, and the fragment and
 * clicked view are passed to it. Because the index is final, each entry needs its own instance.
 */
package com.elsadex.instaxbo19.ui.settings;

import android.view.View;

public final class SettingsClickListener
  implements View.OnClickListener
{
  public final int index;
  public final SettingsFragment fragment;
  
  public SettingsClickListener(SettingsFragment fragment, int index)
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
      SettingsFragment.showPrivacyPolicy(fragment, view);
      return;
    case 1: 
      SettingsFragment.checkFirmwareClick(fragment, view);
      return;
    case 2: 
      SettingsFragment.show3dLutSettings(fragment, view);
      return;
    case 3: 
      SettingsFragment.showRegionSettings(fragment, view);
      return;
    case 4: 
      SettingsFragment.showLicenceDialog(fragment, view);
      return;
    case 5: 
      SettingsFragment.openFaq(fragment, view);
      return;
    case 6: 
      SettingsFragment.openUserManual(fragment, view);
      return;
    case 7: 
      SettingsFragment.showAnalyticsSettings(fragment, view);
      return;
    case 8: 
      SettingsFragment.exportDeviceLog(fragment, view);
      return;
    case 9: 
      SettingsFragment.showCameraLogSettings(fragment, view);
      return;
    // Index 10, and any value not matched above, opens the camera log, while index 9 shows the
    // camera log settings.
    default: 
      SettingsFragment.openCameraLog(fragment, view);
      return;
    }
  }
}
