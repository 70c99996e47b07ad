/*
 * Builds BookingCreateViewModel through Dagger assisted injection. The object, date and interval
 * id are supplied by the caller at creation time, while the repository is injected. The named
 * @Assisted identifiers keep the two String parameters, date and interval id, apart even though
 * their order differs between the constructor and the factory.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.create

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

class BookingCreateViewModelFactory @AssistedInject constructor(
    @Assisted(OBJECT_INFO) val objectInfo: BookingObjectInnerData,
    @Assisted(INTERVAL_ID) val intervalId: String?,
    @Assisted(DATE) val selectedDate: String,
    private val bookingRepository: BookingRepository
) : BaseViewModelFactory<BookingCreateViewModel>() {

    /**
     * A getter, not a stored value, so each read constructs a new view model.
     */
    override val viewModel: BookingCreateViewModel
        get() = BookingCreateViewModel(objectInfo, selectedDate, intervalId, bookingRepository)

    @AssistedFactory
    interface Factory {
        // The interval id is declared non-null here, though the constructor accepts null.
        fun create(
            @Assisted(OBJECT_INFO) objectInfo: BookingObjectInnerData,
            @Assisted(DATE) selectedDate: String,
            @Assisted(INTERVAL_ID) selectedIntervalId: String
        ): BookingCreateViewModelFactory
    }

    companion object {
        private const val OBJECT_INFO = "object_info"
        private const val INTERVAL_ID = "interval_id"
        private const val DATE = "date"
    }
}
