package app.core

/** Marks a request field that is sent as JSON null when it has no value (others are left out). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class SerializeNull
