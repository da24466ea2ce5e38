/*
 * Implements the zzb interface with no methods of its own; the public constructor takes a zzc but
 * stores nothing.
 */
package push.messaging;

import com.google.android.gms.internal.cloudmessaging.zzb;
import com.google.android.gms.internal.cloudmessaging.zzc;

public final class CloudMessageListener implements zzb {

  public CloudMessageListener(final zzc listener) {
  }

  private CloudMessageListener() {
  }
}
