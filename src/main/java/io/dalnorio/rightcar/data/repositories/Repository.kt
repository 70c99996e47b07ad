package io.dalnorio.rightcar.data.repositories

import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import javax.inject.Inject

class Repository @Inject constructor(
    private val userPreferences: UserPreferences
) {
    /**
     * Removes the stored profile; the token is left to PreferencesHelper.clearToken.
     */
    fun deleteProfile() {
        userPreferences.profile = null
    }
}
