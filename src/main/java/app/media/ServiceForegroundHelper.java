/*
 * Promotes a service to the foreground with an explicit service type; if the platform rejects
 * this, it logs which type the service declaration must include and rethrows.
 */
package app.media;

import android.app.Notification;
import android.app.Service;

import androidx.annotation.DoNotInline;
import androidx.media3.common.util.Log;

public final class ServiceForegroundHelper {

  private ServiceForegroundHelper() {}

  @DoNotInline
  public static void startForeground(
      Service service, int id, Notification notification, int foregroundServiceType, String tag) {
    try {
      service.startForeground(id, notification, foregroundServiceType);
    } catch (RuntimeException e) {
      Log.e("Util", "The service must be declared with a foregroundServiceType that includes " + tag);
      // Rethrowing the same exception keeps the caller's failure unchanged; the log line only adds
      // the hint.
      throw e;
    }
  }
}
