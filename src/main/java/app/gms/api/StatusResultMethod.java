/*
 * A failed call yields its own Status as the result, because Status itself implements Result. The
 * method is final, so subclasses all share this rule.
 */
package app.gms.api;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class StatusResultMethod extends ApiCallMethod {
    
    public StatusResultMethod(final GoogleApiClient client) {
        super(client);
    }
    
    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }
    
}
