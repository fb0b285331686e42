/*
 * Retrofit call adapter that turns a call into a LiveData stream of Resource values. adapt creates
 * the holder, publishes a loading state and enqueues the call with an inner callback. The callback
 * then posts exactly one final value: success, a parsed backend error, or a network error. The
 * callback and the returned LiveData share one MutableLiveData.
 */
package app.core;

import android.util.Log;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.DefaultConstructorMarker;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;

import nav.gov.hu.icon.network.model.common.BackendError;

/**
 * Adapts calls to a {@link LiveData} holding a {@link Resource}.
 */
public final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<Resource<R>>> {

    /**
     * Static companion whose getTag forwards to the static getTag below.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Log tag taken from the class's simple name.
     */
    public static final String TAG = LiveDataCallAdapter.class.getSimpleName();
    /**
     * Body type handed back to Retrofit through responseType() so it can choose a converter.
     */
    public final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * LiveData.setValue requires the main thread, so adapt must run there; the later values are
     * posted from the callback instead.
     */
    @Override
    public LiveData<Resource<R>> adapt(@NotNull() final Call<R> call) {
        // Mutable value holding the result of the call
        final var liveData = new MutableLiveData<Resource<R>>();

        // Start in the loading state
        liveData.setValue(Resource.Companion.loading());

        // Send the request
        call.enqueue(new LiveDataCallback(liveData));

        return liveData;
    }

    @Override
    @NotNull()
    public Type responseType() {
        return responseType;
    }

    /**
     * Non-static inner class, so it shares the adapter's type parameter R.
     */
    public final class LiveDataCallback implements Callback<R> {

        public final MutableLiveData<Resource<R>> liveData;

        public LiveDataCallback(MutableLiveData<Resource<R>> liveData) {
            this.liveData = liveData;
        }

        @java.lang.Override()
        public void onFailure(@NotNull()
                              Call<R> call, @NotNull()
                                      Throwable throwable) {
            // A transport failure with no HTTP response is logged as a warning and becomes a
            // networkError resource.
            Log.w(LiveDataCallAdapter.Companion.getTag(), throwable.toString());

            liveData.postValue(Resource.Companion.networkError(throwable));
        }

        @java.lang.Override()
        public void onResponse(@NotNull()
                               Call<R> call, @NotNull()
                                       Response<R> response) {
            // Runs for every HTTP response, successful or not, before the result is classified.
            ErrorParser.INSTANCE.updateServerDate(response);
            Resource<R> resource;
            // Check if the request was successful
            if (response.isSuccessful()) {
                // isSuccessful covers status codes 200 to 299; body, headers and code go into the
                // resource.
                resource = Resource.Companion.success(response.body(), response.headers(), response.code());
            } else {
                // Parse the error from the response
                BackendError error = ErrorParser.INSTANCE.parseError(response);
                // Retrofit gives a null body for unsuccessful responses, so the parsed
                // BackendError carries the error details while headers and code are still passed
                // along.
                resource = Resource.Companion.error(error, response.body(), response.headers(), response.code());
            }
            // OkHttp calls back on its own thread; the value reaches observers on the main thread.
            liveData.postValue(resource);
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final String getTag() {
            return LiveDataCallAdapter.getTag();
        }

        /**
         * Marker overload used by the static Companion field above; it just runs the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
