/*
 * Lets Retrofit service methods return `LiveData<Resource<T>>` by building a LiveDataCallAdapter
 * for the inner T. Any other return type is declined, so Retrofit goes on to its other adapter
 * factories.
 */
package app.core

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/** Hands each `LiveData<Resource<T>>` service method to a LiveDataCallAdapter for T. */
class NewLiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, for example a raw
        // LiveData or a Call.
        if (getRawType(returnType) != LiveData::class.java || returnType !is ParameterizedType) return null
        val resource = getParameterUpperBound(0, returnType)
        if (getRawType(resource) != Resource::class.java || resource !is ParameterizedType) return null
        // For `LiveData<Resource<User>>`, the two upper-bound lookups yield User, which becomes
        // the adapter's response type.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, resource))
    }
}
