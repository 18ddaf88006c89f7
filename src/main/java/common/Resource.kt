package common

/**
 * State of a request: Loading until it answers, then Success with the data or Error with the cause.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Error(@JvmField val throwable: Throwable) : Resource<Nothing>()

    data class Success<out T>(@JvmField val data: T) : Resource<T>()
}
