package io.dalnorio.rightcar.data.repositories.local.prefs

import android.content.Context
import android.content.SharedPreferences
import io.dalnorio.rightcar.R
import javax.inject.Inject

/**
 * The user's stored values in SharedPreferences: the token, the profile (a JSON string) and the
 * backend address. Every read goes to SharedPreferences, so all instances see the same values.
 */
class UserPreferences @Inject constructor(context: Context) : PreferencesHelper {

    companion object {
        private const val PREFERENCES_NAME = "user_preferences"
        private const val KEY_TOKEN = "token"
        private const val KEY_PROFILE = "profile"
        private const val KEY_BACKEND_URL = "backend_url"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    // Read here, not on each access, so a stored address never needs the resources again
    private val defaultBackendUrl: String = context.getString(R.string.backend_url)

    /**
     * Sent as the Authorization header of every request; null when none is stored.
     */
    var token: String?
        get() = preferences.getString(KEY_TOKEN, null)
        set(value) = preferences.edit().putString(KEY_TOKEN, value).apply()

    var profile: String?
        get() = preferences.getString(KEY_PROFILE, null)
        set(value) = preferences.edit().putString(KEY_PROFILE, value).apply()

    /**
     * The base address of the backend. Without a stored value it is the backend_url string
     * resource. RestGateway reads it once, when it is built.
     */
    var backendUrl: String
        get() = preferences.getString(KEY_BACKEND_URL, null) ?: defaultBackendUrl
        set(value) = preferences.edit().putString(KEY_BACKEND_URL, value).apply()

    override fun clearToken() {
        preferences.edit().remove(KEY_TOKEN).apply()
    }
}
