package app.core

import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A call's raw answer (a PDF, or a body nothing reads), read whole when it arrives; [stream] gives
 * its bytes.
 */
class EmptyResult(private val bytes: ByteArray) {
    val stream: InputStream
        get() = ByteArrayInputStream(bytes)

    fun stream(): InputStream = stream

    /** Turns a response body into an EmptyResult for calls that answer one. */
    object ConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            if (type == EmptyResult::class.java) Converter<ResponseBody, EmptyResult> { body -> body.use { EmptyResult(it.bytes()) } } else null
    }
}
