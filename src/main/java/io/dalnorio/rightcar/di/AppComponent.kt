/*
 * Dagger singleton graph built from AppModule. Its factory binds the given Context into the graph,
 * and the graph injects MainActivity and hands out the booking rental repository, its use case and
 * the command view-model factory.
 */
package io.dalnorio.rightcar.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import io.dalnorio.rightcar.MainActivity
import io.dalnorio.rightcar.data.repositories.BookingRentalRepository
import io.dalnorio.rightcar.presentation.activities.booking.rental.BookingRentalUseCase
import io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands.CommandViewModelFactory
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {

    fun inject(activity: MainActivity)

    fun bookingRentalRepository(): BookingRentalRepository

    fun bookingRentalUseCase(): BookingRentalUseCase

    fun commandViewModelFactory(): CommandViewModelFactory.Factory

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): AppComponent
    }
}
