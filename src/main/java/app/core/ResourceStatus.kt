package app.core

/** The state of a backend call that a Resource carries. */
enum class ResourceStatus {
    LOADING,
    SUCCESS,
    ERROR,
    NETWORK
}
