/*
 * Ties each API method call to Common.API and the given GoogleApiClient; subclasses supply result
 * handling and the doExecute body.
 */
package app.gms.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.Common;

public abstract class ApiCallMethod extends BaseImplementation.ApiMethodImpl {
    
    public ApiCallMethod(final GoogleApiClient client) {
        super(Common.API, client);
    }
}
