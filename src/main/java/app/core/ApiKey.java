/*
 * Pairs an Api with its options so the pair can act as a hash key. equals compares both parts with
 * the null-aware Objects.equal, and hashCode returns a value hashed from the same two parts, so
 * equal keys always share a hash. getName delegates to the api.
 */
package app.core;

import com.google.android.gms.common.api.Api;

public final class ApiKey<O extends Api.ApiOptions> {

    public final Api<O> api;
    public final O options;
    public final int hash;

    public ApiKey(Api<O> api, O options) {
        this.api = api;
        this.options = options;
        // The hash is computed once here, and hashCode never re-reads api or options.
        this.hash = com.google.android.gms.common.internal.Objects.hashCode(api, options);
    }

    public static <O extends Api.ApiOptions> ApiKey<O> of(Api<O> api, O options) {
        return new ApiKey<>(api, options);
    }

    public final String getName() {
        return api.zad();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey other = (ApiKey) obj;
        return com.google.android.gms.common.internal.Objects.equal(api, other.api)
                && com.google.android.gms.common.internal.Objects.equal(options, other.options);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
