/*
 * Retrofit factory that builds a LiveDataCallAdapter from a method's generic return type.
 */
package nav.gov.hu.icon2fa.auth.data.network.utils.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // the wrapped resource type must itself be parameterized
        val parameterType = getParameterUpperBound(0, returnType as ParameterizedType)
        // For LiveData<NetworkResource<User>>, parameterType is NetworkResource<User>; a raw
        // NetworkResource fails here, and a raw outer return type already fails the cast above.
        val resource = (parameterType as? ParameterizedType)
            ?: throw IllegalArgumentException("resource must be parameterized")
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, resource))
    }
}
