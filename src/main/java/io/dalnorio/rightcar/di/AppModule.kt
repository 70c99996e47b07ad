/*
 * Dagger module mapping each repository or preferences interface to its implementation, so a
 * request for the interface gets the implementation.
 */
package io.dalnorio.rightcar.di

import dagger.Binds
import dagger.Module
import io.dalnorio.rightcar.data.repositories.BookingRentalRepository
import io.dalnorio.rightcar.data.repositories.BookingRentalRepositoryImpl
import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.data.repositories.BookingRepositoryImpl
import io.dalnorio.rightcar.data.repositories.local.prefs.PreferencesHelper
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences

@Module
abstract class AppModule {

    @Binds
    abstract fun bindBookingRepository(repository: BookingRepositoryImpl): BookingRepository

    @Binds
    abstract fun bindBookingRentalRepository(repository: BookingRentalRepositoryImpl): BookingRentalRepository

    @Binds
    abstract fun bindPreferencesHelper(userPreferences: UserPreferences): PreferencesHelper
}
