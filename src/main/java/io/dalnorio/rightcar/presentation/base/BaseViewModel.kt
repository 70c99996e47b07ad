package io.dalnorio.rightcar.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Progress state and request errors shared by the screens' view models. A failed request is kept
 * under its key until networkErrorResultsManager retries it.
 */
abstract class BaseViewModel : ViewModel() {

    private val _progressState = MutableStateFlow(false)
    val progressState: StateFlow<Boolean>
        get() = _progressState

    val networkErrorResultsManager = NetworkErrorResultsManager()

    fun showProgressDialog() {
        _progressState.value = true
    }

    fun clearProgressDialog() {
        _progressState.value = false
    }

    fun isLoadingNow(): Boolean = _progressState.value

    fun launchAtViewModelScope(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(block = block)

    fun addNewRequestError(failure: Throwable?, key: String) {
        networkErrorResultsManager.addRequestError(key, failure)
    }
}
