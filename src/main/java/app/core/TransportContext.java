/*
 * Immutable value of endpoint, mode and payload whose implementation AutoValue generates, built
 * through its Builder. builder presets the mode to Priority.DEFAULT. withDeliveryMode copies
 * endpoint and payload into a new instance with another mode, and toString prints the payload as
 * single-line Base64.
 */
package app.core;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TransportContext {
    @Nullable
    public abstract String getEndpoint();

    @Nullable
    public abstract Priority getMode();

    @Nullable
    public abstract byte[] getPayload();

    /**
     * Creates a new {@link Builder} of {@link TransportContext}.
     */
    public static TransportContext.Builder builder() {
        // Presetting the mode means that a builder used without setMode still builds with DEFAULT,
        // and a later setMode replaces it.
        return new AutoValue_TransportContext.Builder().setMode(Priority.DEFAULT);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract TransportContext build();

        public abstract Builder setEndpoint(String endpoint);

        public abstract Builder setPayload(byte[] payload);

        public abstract Builder setMode(Priority mode);
    }

    /**
     * Builds a fresh instance, leaving this one unchanged; the endpoint and payload come from this
     * instance's getters.
     */
    public TransportContext withDeliveryMode(Priority Priority) {
        return builder()
                .setEndpoint(getEndpoint())
                .setMode(Priority)
                .setPayload(getPayload())
                .build();
    }

    @Override
    public final String toString() {
        return String.format(
                "TransportContext(%s, %s, %s)",
                getEndpoint(),
                getMode(),
                getPayload() == null ? "" : Base64.encodeToString(getPayload(), Base64.NO_WRAP));
    }
}
