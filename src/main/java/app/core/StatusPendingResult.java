/*
 * A pending result tied to a GoogleApiClient. When the base class needs a failure result,
 * createFailedResult hands back the given Status unchanged, so callers receive that Status itself.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * A {@link com.google.android.gms.common.api.PendingResult} that is resolved with a {@link Status}.
 */
public class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public Status createFailedResult(Status status) {
        return status;
    }
}
