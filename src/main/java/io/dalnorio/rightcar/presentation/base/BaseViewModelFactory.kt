package io.dalnorio.rightcar.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Hands ViewModelProvider the view model the subclass builds from its injected arguments.
 */
abstract class BaseViewModelFactory<VM : ViewModel> : ViewModelProvider.Factory {

    abstract val viewModel: VM

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
}
