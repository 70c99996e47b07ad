package io.dalnorio.rightcar.data.repositories.local.prefs

interface PreferencesHelper {
    /**
     * Forgets the stored token, so later requests go out without one.
     */
    fun clearToken()
}
