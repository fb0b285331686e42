package nav.gov.hu.icon2fa.auth.data.network.utils.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import app.core.lc
import app.core.ye2

class LiveDataCallAdapterFactory : lc.a() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: ye2
    ): lc<*, *>? {
        // the wrapped resource type must itself be parameterized
        val parameterType = getParameterUpperBound(0, returnType as ParameterizedType)
        // A raw NetworkResource fails here with IllegalArgumentException.
        val resource = (parameterType as? ParameterizedType)
            ?: throw IllegalArgumentException("resource must be parameterized")
        // For LiveData<NetworkResource<User>>, resource is NetworkResource<User> and the adapter
        // gets User.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, resource))
    }
}
