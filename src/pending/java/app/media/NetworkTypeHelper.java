/*
 * Resolves whether a 4G connection is really 5G NSA by registering a display-info callback that
 * reports to the observer, and falls back to reporting 4G when setup fails.
 */
package app.media;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.NetworkTypeObserver;

public final class NetworkTypeHelper {

  private NetworkTypeHelper() {}

  public static void disambiguate4gAnd5gNsa(Context context, NetworkTypeObserver observer) {
    try {
      // A null telephony service makes checkNotNull throw, which the catch below turns into a 4G
      // report.
      TelephonyManager telephonyManager =
          Assertions.checkNotNull(
              (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

      DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(observer);

      // Callbacks are delivered on the context's main executor, so the observer is updated on the
      // main thread.
      telephonyManager.registerTelephonyCallback(context.getMainExecutor(), displayInfoCallback);

      // The callback is only needed once, so it is removed right after registering.
      telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
    } catch (RuntimeException e) {
      // Any runtime failure during lookup or registration still leaves the observer with a value,
      // 4G, instead of none.
      observer.updateNetworkType(C.NETWORK_TYPE_4G);
    }
  }
}
