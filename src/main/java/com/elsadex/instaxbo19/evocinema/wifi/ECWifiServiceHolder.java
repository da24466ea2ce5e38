/*
 * Holds one ECWifiServiceClass, created when this holder class is initialized. getINSTANCE always
 * returns that same object.
 */
package com.elsadex.instaxbo19.evocinema.wifi;

import org.jetbrains.annotations.NotNull;

public final class ECWifiServiceHolder
{
  public static final ECWifiServiceHolder HOLDER = new ECWifiServiceHolder();
  public static final ECWifiServiceClass INSTANCE = new ECWifiServiceClass();

  private ECWifiServiceHolder() {}
  
  @NotNull
  public final ECWifiServiceClass getINSTANCE()
  {
    return INSTANCE;
  }
}
