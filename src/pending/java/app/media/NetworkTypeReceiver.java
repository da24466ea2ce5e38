package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.media3.common.C;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;

/**
 * Broadcast receiver that updates the observer with the network type from the connectivity
 * manager and, on API 31 and above, tells 4G apart from 5G NSA.
 */
public final class NetworkTypeReceiver extends BroadcastReceiver {

  public final NetworkTypeObserver observer;

  public NetworkTypeReceiver(NetworkTypeObserver observer) {
    super();
    this.observer = observer;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    int networkType = NetworkTypeObserver.getNetworkTypeFromConnectivityManager(context);

    // registerTelephonyCallback needs API 31, and only 4G needs splitting from 5G NSA. Every other
    // case is reported as read.
    if (Util.SDK_INT < 31 || networkType != C.NETWORK_TYPE_4G) {
      observer.updateNetworkType(networkType);
    } else {
      NetworkTypeHelper.disambiguate4gAnd5gNsa(context, observer);
    }
  }
}
