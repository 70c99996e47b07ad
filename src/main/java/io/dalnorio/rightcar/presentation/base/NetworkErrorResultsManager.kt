package io.dalnorio.rightcar.presentation.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the last failure of each request key; retryRequest drops it and reruns the request
 * registered under that key.
 */
class NetworkErrorResultsManager {
    private val requestCallbacks = mutableMapOf<String, () -> Unit>()

    private val _requestErrors = MutableStateFlow<Map<String, Throwable?>>(emptyMap())
    val requestErrors: StateFlow<Map<String, Throwable?>>
        get() = _requestErrors

    fun updateRequestCallbacks(callbacks: Map<String, () -> Unit>) {
        requestCallbacks.putAll(callbacks)
    }

    fun addRequestError(key: String, failure: Throwable?) {
        _requestErrors.update { it + (key to failure) }
    }

    fun retryRequest(key: String) {
        _requestErrors.update { it - key }
        requestCallbacks[key]?.invoke()
    }
}
