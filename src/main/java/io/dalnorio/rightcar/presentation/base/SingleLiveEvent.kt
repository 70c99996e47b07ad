package io.dalnorio.rightcar.presentation.base

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

/**
 * An event held as a LiveData value until the screen has handled it and calls call(), which
 * clears it to null; observers skip the null.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    @MainThread
    fun call() {
        value = null
    }
}
