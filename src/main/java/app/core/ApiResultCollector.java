/*
 * Collects one result and one message per API key, and settles a single callback once the expected
 * number of results has arrived. recordResult counts pendingCount down. When it reaches zero, any
 * failed result turns the whole batch into an AvailabilityException; otherwise the collected
 * message map is delivered.
 */
package app.core;

import com.google.android.gms.common.api.AvailabilityException;

import java.util.Map;
import java.util.Set;

public final class ApiResultCollector {
    public SimpleMap<ApiKey<?>, ClientResult> results;
    public SimpleMap<ApiKey<?>, String> errorMessages;
    public int pendingCount;
    public boolean hasFailure;
    public Emitter<Map<ApiKey<?>, String>> resultCallback;

    public final Set<ApiKey<?>> getClientKeys() {
        return results.keySet();
    }

    /**
     * pendingCount must start at the number of expected calls. A repeated key overwrites its
     * entries but still counts down once more.
     */
    public final void recordResult(ApiKey<?> apiKey, ClientResult failure, String str) {
        this.results.put(apiKey, failure);
        this.errorMessages.put(apiKey, str);
        this.pendingCount--;
        if (!failure.isSuccess()) {
            this.hasFailure = true;
        }
        if (this.pendingCount == 0) {
            AvailabilityException exception;
            if (this.hasFailure) {
                exception = new AvailabilityException(this.results);
                this.resultCallback.setException(exception);
                return;
            }
            this.resultCallback.setResult(this.errorMessages);
        }
    }
}
