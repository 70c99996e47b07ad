package io.dalnorio.rightcar.data.repositories.remote.rest

/**
 * The outcome of one request: the parsed data, or the failure that stopped it. A result without a
 * failure is a success, even when its data is null.
 */
data class NetworkResultNew<T>(
    val data: T?,
    val failure: Throwable?
) {

    constructor(data: T?) : this(data, null)

    val isSuccess: Boolean
        get() = failure == null
}

/**
 * The failure of a request the server answered with a non-2xx code. The message holds the code and
 * the server's error text.
 */
class HttpRequestException(
    val code: Int,
    val serverMessage: String
) : Exception("HTTP $code: $serverMessage")
