/*
 * Holds the outcome of a backend call: a fixed state plus whichever of data, headers, HTTP code,
 * backend error or throwable that state uses. The Companion factories create the object with its
 * state and then fill fields through the static setters. Callers check the state first and then
 * read the matching getters; fields a factory does not set stay null.
 */
package app.core;

import okhttp3.Headers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import nav.gov.hu.icon.network.model.common.BackendError;

public final class Resource<T> {
    public T data;
    public BackendError error;
    public Headers headers;
    public Integer httpCode;
    /**
     * The only field fixed at construction; every other field can be changed later through the
     * static setters.
     */
    public final ResourceStatus state;
    public Throwable throwable;

    public static final Companion Companion = new Companion(null);

    public Resource(ResourceStatus state, DefaultConstructorMarker marker) {
        this(state);
    }

    public Resource(ResourceStatus state) {
        this.state = state;
    }

    /**
     * The static setters take a raw Resource, so setData accepts any Object without a type check
     * against T.
     */
    public static final void setError(Resource resource, BackendError backendError) {
        resource.error = backendError;
    }

    public static final void setHttpCode(Resource resource, Integer httpCode) {
        resource.httpCode = httpCode;
    }

    public static final void setThrowable(Resource resource, Throwable throwable) {
        resource.throwable = throwable;
    }

    public static final void setHeaders(Resource resource, Headers headers) {
        resource.headers = headers;
    }

    public static final void setData(Resource resource, Object data) {
        resource.data = data;
    }

    public final BackendError getError() {
        return this.error;
    }

    /**
     * Returns the HTTP status code; it is null for loading and networkError results.
     */
    public final Integer getCode() {
        return this.httpCode;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final T getData() {
        return this.data;
    }

    public final ResourceStatus getState() {
        return this.state;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> Resource<T> loading() {
            Resource<T> resource = new Resource<>(ResourceStatus.LOADING, null);
            Resource.setData(resource, null);
            return resource;
        }

        /**
         * For example, success(body, headers, 200) yields state SUCCESS, getData() body, getCode()
         * 200 and getError() null.
         */
        public final <T> Resource<T> success(T data, Headers headers, int httpCode) {
            Intrinsics.checkNotNullParameter(headers, "headers");
            Resource<T> resource = new Resource<>(ResourceStatus.SUCCESS, null);
            Resource.setData(resource, data);
            Resource.setHeaders(resource, headers);
            Resource.setHttpCode(resource, Integer.valueOf(httpCode));
            return resource;
        }

        /**
         * Keeps data and headers as well as the backendError, so an error response can still carry
         * a body; backendError and headers must both be non-null.
         */
        public final <T> Resource<T> error(BackendError backendError, T data, Headers headers, int httpCode) {
            Intrinsics.checkNotNullParameter(backendError, "backendError");
            Intrinsics.checkNotNullParameter(headers, "headers");
            Resource<T> resource = new Resource<>(ResourceStatus.ERROR, null);
            Resource.setData(resource, data);
            Resource.setHeaders(resource, headers);
            Resource.setHttpCode(resource, Integer.valueOf(httpCode));
            Resource.setError(resource, backendError);
            return resource;
        }

        /**
         * Only the throwable is set; data, headers, code and error stay null.
         */
        public final <T> Resource<T> networkError(Throwable throwable) {
            Resource<T> resource = new Resource<>(ResourceStatus.NETWORK, null);
            Resource.setThrowable(resource, throwable);
            return resource;
        }
    }
}
