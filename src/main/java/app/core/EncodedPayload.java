/*
 * AutoValue value type that bundles a key, a value, an encoder, a policy and a name. Instances are
 * created through builder(), which is backed by q8.b.
 */
package app.core;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EncodedPayload {
    public static Builder builder() {
        return new q8.b();
    }

    public abstract h80 getKey();

    public abstract u80<?> getValue();

    public abstract bx2<?, byte[]> getEncoder();

    public abstract ix2 getPolicy();

    public abstract String getName();

    /**
     * Runs the value's b() result through the encoder's a method, so the bytes are computed again
     * on every call.
     */
    public byte[] encodedBytes() {
        return (byte[])((bx2)this.getEncoder()).a(this.getValue().b());
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract EncodedPayload build();

        public abstract Builder setKey(h80 key);

        public abstract Builder setValue(u80<?> value);

        public abstract Builder setEncoder(bx2<?, byte[]> encoder);

        public abstract Builder setPolicy(ix2 policy);

        public abstract Builder setName(String name);
    }
}
