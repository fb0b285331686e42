/*
 * Adapts a Retrofit Call into a LiveData that first holds LoadingState and then one final
 * NetworkResource for the request. adapt creates the MutableLiveData, posts LoadingState and
 * enqueues the call with a LiveDataCallBack bound to that same instance, so the callback is its
 * only later writer. A 2xx response becomes SuccessState, a non-2xx one becomes ErrorState with a
 * BackendError parsed from the error body, and a failure without a response becomes
 * ClientErrorState.
 */
package nav.gov.hu.icon2fa.auth.data.network.utils.adapter

import android.util.Log
import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import nav.gov.hu.icon2fa.auth.data.network.utils.BackendError
import nav.gov.hu.icon2fa.auth.data.network.utils.BackendErrorWrapper
import nav.gov.hu.icon2fa.auth.data.network.utils.ClientErrorState
import nav.gov.hu.icon2fa.auth.data.network.utils.ErrorState
import nav.gov.hu.icon2fa.auth.data.network.utils.FaultType
import nav.gov.hu.icon2fa.auth.data.network.utils.LoadingState
import nav.gov.hu.icon2fa.auth.data.network.utils.NetworkResource
import nav.gov.hu.icon2fa.auth.data.network.utils.SuccessState
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Callback
import androidx.lifecycle.MutableLiveData

class LiveDataCallAdapter<R>(
    private val responseType: Type
) : CallAdapter<R, LiveData<NetworkResource<R>>> {

    /**
     * Type Retrofit converts the body into, supplied by the factory as the inner argument, for
     * example User for LiveData<NetworkResource<User>>.
     */
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<NetworkResource<R>> {
        // Each call to adapt starts its request at once, whether or not anything observes; because
        // postValue keeps only the newest pending value, an observer may miss LoadingState if the
        // outcome is posted before it is dispatched.
        return MutableLiveData<NetworkResource<R>>().apply {
            postValue(LoadingState)
            call.enqueue(LiveDataCallBack(this))
        }
    }

    inner class LiveDataCallBack(
        private val liveData: MutableLiveData<NetworkResource<R>>) : Callback<R> {
            /**
             * Reached when no HTTP response was obtained or Retrofit could not convert the body;
             * the throwable is logged and passed on unchanged.
             */
            override fun onFailure(call: Call<R>, throwable: Throwable) {
                Log.w(LOG_TAG, throwable.toString())
                liveData.postValue(ClientErrorState(throwable))
            }

            override fun onResponse(call: Call<R>, response: Response<R>) {
                // isSuccessful is true only for status codes 200 to 299.
                if (response.isSuccessful()) {
                    liveData.postValue(SuccessState(response.body() as R, response.headers(), response.code()))
                } else {
                    val backendError: BackendError = try {
                        // The error body string can be read only once, so it is kept and fed to
                        // both parse attempts.
                        val backendErrorRaw = response.errorBody()?.string()
                        // First try the error body as a plain BackendError
                        val legacyEdgeErrorBody = Gson().fromJson(
                            backendErrorRaw,
                            BackendError::class.java
                        )
                        // The error field is not part of this check, so a body such as
                        // {"result":{"funcCode":"X"}} parses here to all-null fields and falls
                        // through to the wrapper form, as does a body holding only error.
                        if (legacyEdgeErrorBody.context != null || legacyEdgeErrorBody.faultType != null || legacyEdgeErrorBody.funcCode != null || legacyEdgeErrorBody.message != null) {
                            legacyEdgeErrorBody
                        } else {
                            // Otherwise read it as a BackendError wrapped in "result"
                            val wrapper = Gson().fromJson(
                                backendErrorRaw,
                                BackendErrorWrapper::class.java
                            )
                            wrapper.result ?: throw IllegalStateException("Missing error result")
                        }

                    } catch (ex: Exception) {
                        // Reached when parsing throws, when a missing or empty body makes Gson
                        // yield null so the field access above throws, or when the wrapper has no
                        // result; the caller still gets an ErrorState with INTERNAL_SERVER_ERROR.
                        BackendError(message = "Hiba történt!",
                            faultType = FaultType.INTERNAL_SERVER_ERROR)
                    }
                    liveData.postValue(ErrorState(
                        resource = response.body() as R,
                        headers = response.headers(),
                        code = response.code(),
                        backendError = backendError
                    ))
                }
            }
        }

    companion object {
        /**
         * Tag for the Log.w call in onFailure.
         */
        val LOG_TAG = LiveDataCallAdapter::class.java.simpleName + " LOG_TAG"
    }
}
