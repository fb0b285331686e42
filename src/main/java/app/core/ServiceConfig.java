/*
 * AutoValue value type holding a delay, a message and a status. builder() starts with a delay of
 * 0, so callers must set message and status before build.
 */
package app.core;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ServiceConfig {

    public enum Status {
        OK,
        BAD_CONFIG,
        AUTH_ERROR,
    }

    public abstract long getDelay();

    public abstract String getMessage();

    public abstract Status getStatus();

    public static Builder builder() {
        return new AutoValue_ServiceConfig.Builder()
                .setDelay(0);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setDelay(long value);

        public abstract Builder setMessage(String value);

        public abstract Builder setStatus(Status value);

        public abstract ServiceConfig build();
    }
}
