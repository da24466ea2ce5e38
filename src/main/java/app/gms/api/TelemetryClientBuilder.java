/*
 * Supplies the client for an API: buildClient creates a zap from the context, looper, settings and
 * connection callbacks it receives, and passes the options argument through as
 * TelemetryLoggingOptions.
 */
package app.gms.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    
    @Override
    public final Api.Client buildClient(final Context context, final Looper looper, final ClientSettings clientSettings, final Object arg, final ConnectionCallbacks connectionCallbacks, final OnConnectionFailedListener onConnectionFailedListener) {
        // The options object must be a TelemetryLoggingOptions or null; any other type throws
        // ClassCastException here.
        return new zap(context, looper, clientSettings, (TelemetryLoggingOptions) arg, connectionCallbacks, onConnectionFailedListener);
    }
}
