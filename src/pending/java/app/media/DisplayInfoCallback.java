/*
 * Listens for telephony display-info changes and maps the override network type to one of two
 * media3 network type constants for the shared observer.
 */
package app.media;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import androidx.media3.common.C;
import androidx.media3.common.util.NetworkTypeObserver;

/**
 * Telephony callback that reports 5G NSA when the display info overrides the network type
 * with an NR type, and 4G otherwise.
 */
public final class DisplayInfoCallback extends TelephonyCallback
    implements TelephonyCallback.DisplayInfoListener {

  public final NetworkTypeObserver observer;

  public DisplayInfoCallback(NetworkTypeObserver observer) {
    super();
    this.observer = observer;
  }

  @Override
  public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
    // The override type distinguishes NR shown on an LTE connection, which the base network type
    // reports as LTE.
    int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
    boolean is5gNsa =
        overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
            || overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE
            || overrideNetworkType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
    // Only the three NR override values count as 5G NSA; the absent override and every other
    // value, LTE carrier aggregation included, report 4G.
    observer.updateNetworkType(is5gNsa ? C.NETWORK_TYPE_5G_NSA : C.NETWORK_TYPE_4G);
  }
}
