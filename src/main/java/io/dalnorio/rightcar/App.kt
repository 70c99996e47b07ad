/*
 * Builds the Dagger component once at process start and keeps it where activities read it to
 * inject themselves.
 */
package io.dalnorio.rightcar

import android.app.Application
import io.dalnorio.rightcar.di.AppComponent
import io.dalnorio.rightcar.di.DaggerAppComponent

class App : Application() {

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.factory().create(this)
    }
}
