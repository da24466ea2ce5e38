/*
 * Static helper that returns an asynchronous Handler for a given Looper through
 * Handler.createAsync.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class HandlerFactory {

  private HandlerFactory() {}

  @NonNull
  public static Handler createAsync(@NonNull Looper looper) {
    return Handler.createAsync(looper);
  }
}
