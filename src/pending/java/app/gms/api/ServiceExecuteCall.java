/*
 * Runs a call against the connected client's service: doExecute casts the client to zah and its
 * service to zal, then calls zae with a ServiceResultCallback built around this call.
 */
package app.gms.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.service.zae;
import com.google.android.gms.common.internal.service.zah;
import com.google.android.gms.common.internal.service.zal;

public final class ServiceExecuteCall extends StatusResultMethod {
    
    public ServiceExecuteCall(zae builder,  
                              GoogleApiClient client) {
        super(client);
    }

    @Override
    public final void doExecute(final Api.AnyClient client) {
        ((zal) ((zah) client).getService()).zae(new ServiceResultCallback(this));
    }

}
