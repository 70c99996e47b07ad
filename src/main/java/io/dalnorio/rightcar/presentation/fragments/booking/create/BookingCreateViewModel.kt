/*
 * Drives the booking-creation screen. It holds the chosen date, interval id and slot id and
 * publishes everything the screen draws through one state flow, with one-shot events for the
 * calendar, the external map and the booking result. Data flows in a chain: a date loads
 * intervals, the chosen interval loads its slots, a tapped slot enables the reserve button, and
 * the main action sends the booking. Each request shows the progress dialog and, on failure,
 * reports the error under a string key. The same keys are registered in init with the method that
 * re-issues that request.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.create

import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.domain.models.booking.DatePickerInnerData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalWithAmountInner
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingSlotInner
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.inner.gallery.GalleryFullData
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.fragments.objectInfo.select.ButtonReserve
import io.dalnorio.rightcar.presentation.ui_states.BookingCreateUiState
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BookingCreateViewModel(
    private val objectInfo: BookingObjectInnerData,
    selectedDate: String,
    intervalId: String?,
    private val bookingRepository: BookingRepository
) : BaseViewModel() {

    /**
     * Starts from the constructor argument and becomes null when the date changes. The intervals'
     * isSelected flags are always rebuilt from this value.
     */
    private var localSelectedIntervalId: String? = intervalId
    /**
     * Null until the user taps a slot. It is cleared on every interval or date change, which keeps
     * the reserve button disabled until a new slot is picked.
     */
    private var localSelectedSlotId: String? = null
    private var localSelectedDate = selectedDate

    /**
     * All writes go through update with a copy, so unrelated fields are preserved.
     */
    private val _bookingCreateUiState = MutableStateFlow(BookingCreateUiState())

    val bookingCreateScreenUiState: MutableStateFlow<BookingCreateUiState>
        get() {
            return _bookingCreateUiState
        }

    private val _openCalendarChangeDateEvent: SingleLiveEvent<DatePickerInnerData> =
        SingleLiveEvent()

    val openCalendarChangeDateEvent: SingleLiveEvent<DatePickerInnerData>
        get() {
            return _openCalendarChangeDateEvent
        }

    /**
     * The object's position, for the screen to open in another map app.
     */
    val openAnotherMapAppEvent: SingleLiveEvent<LatLngNew>
        get() = _openAnotherMapAppEvent
    private val _openAnotherMapAppEvent = SingleLiveEvent<LatLngNew>()

    private val _showBookingCreateResultDialog =
        SingleLiveEvent<BookingCreateBookingData>()

    val showBookingCreateResultDialog: SingleLiveEvent<BookingCreateBookingData>
        get() {
            return _showBookingCreateResultDialog
        }

    /**
     * The order matters here: state is seeded first, then the button is computed (disabled, since
     * no slot is chosen yet). The retry callbacks are registered before the first request is made.
     */
    init {
        _bookingCreateUiState.update {
            with(it) {
                copy(
                    selectedDate = localSelectedDate,
                    galleryFullData = GalleryFullData(
                        "",
                        null,
                        objectInfo.galleryLabels,
                        objectInfo.galleryImages ?: emptyList(),
                        false
                    ),
                    objectAddress = objectInfo.address,
                    objectPosition = objectInfo.getNullablePosition()
                )
            }
        }
        checkAndUpdateButtonReserveState()
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf(
                "booking_search_slots_without_interval_id" to { loadSlotsAndIntervals() },
                "booking_search_slots_with_interval_id" to { loadSlots() },
                "booking_create" to { createBooking() }
            )
        )
        loadSlotsAndIntervals()
    }

    fun handleOnIntervalClick(intervalWithAmountInner: BookingIntervalWithAmountInner) {
        // Tapping the already selected interval is ignored and causes no reload.
        if (intervalWithAmountInner.id != localSelectedIntervalId) {
            localSelectedSlotId = null
            localSelectedIntervalId = intervalWithAmountInner.id

            // For example, with intervals A and B and a tap on B, only B gets isSelected = true.
            // The old slots stay in the state until loadSlots replaces them.
            val newIntervals = _bookingCreateUiState.value.intervals.map {
                it.copy(isSelected = it.id == localSelectedIntervalId)
            }
            _bookingCreateUiState.update { it.copy(intervals = newIntervals) }

            loadSlots()
        }
    }

    fun handleOnSlotClick(slotInner: BookingSlotInner) {
        // Unlike intervals, the same slot is re-applied without an equality check. This is
        // harmless because it only re-marks the same slot.
        localSelectedSlotId = slotInner.id
        val newSlots = _bookingCreateUiState.value.slots?.map {
            it.copy(isSelected = it.id == localSelectedSlotId)
        }
        _bookingCreateUiState.update { it.copy(slots = newSlots) }
        checkAndUpdateButtonReserveState()
    }

    fun startOpenAnotherMapAppIntent() {
        _bookingCreateUiState.value.objectPosition?.let { _openAnotherMapAppEvent.postValue(it) }
    }

    fun startChangeDateIntent() {
        // The maximum date is null when no local booking config exists, and is passed on as is.
        val maxDateMilliSeconds = bookingRepository.getLocalBookingConfig()?.getMaxDateInMilliSeconds()
        val newEvent = DatePickerInnerData(maxDateMilliSeconds, localSelectedDate)
        // An event equal to the one already held is not posted again.
        if (_openCalendarChangeDateEvent.value != newEvent) {
            _openCalendarChangeDateEvent.postValue(
                newEvent
            )
        }
    }

    fun handleDatePickerResult(newDate: String) {
        // Choosing the same date does nothing. Otherwise both selections are dropped, so
        // loadSlotsAndIntervals falls back to the first interval of the new date.
        if (localSelectedDate != newDate){
            localSelectedDate = newDate

            localSelectedSlotId = null
            localSelectedIntervalId = null

            _bookingCreateUiState.update { it.copy(selectedDate = localSelectedDate) }
            loadSlotsAndIntervals()
        }
    }

    fun handleOnMainActionClick() {
        createBooking()
    }

    private fun loadSlotsAndIntervals() {
        showProgressDialog()
        launchAtViewModelScope {
            // The repository call runs in a child coroutine that is awaited at once, so the steps
            // below always see its result.
            val result = async {
                bookingRepository.loadBookingSlotsAndIntervals(
                    selectedDate = localSelectedDate,
                    objectId = objectInfo.id
                )
            }.await()

            if (result.isSuccess) {
                val intervals = result.data?.intervalsWithAmount

                // With no intervals, the old intervals and slots are cleared, the button is
                // checked, the progress dialog is hidden and the coroutine ends here.
                if (intervals.isNullOrEmpty()){
                    _bookingCreateUiState.update { it.copy(intervals = emptyList(), slots = emptyList()) }
                    checkAndUpdateButtonReserveState()
                    clearProgressDialog()
                    return@launchAtViewModelScope
                }

                // Keep the current interval only if it is still offered, otherwise take the first one
                if (localSelectedIntervalId.isNullOrBlank() ||
                    intervals.any { it.id == localSelectedIntervalId }.not()
                ) {
                    localSelectedIntervalId = intervals.firstOrNull()?.id
                }

                val newIntervals = intervals.map {
                    it.copy(isSelected = it.id == localSelectedIntervalId)
                }

                _bookingCreateUiState.update {
                    it.copy(
                        intervals = newIntervals
                    )
                }

                // In this branch the progress dialog is not cleared here. loadSlots clears it when
                // its own request completes.
                loadSlots()
            } else {
                clearProgressDialog()
                addNewRequestError(
                    result.failure,
                    "booking_search_slots_without_interval_id"
                )
            }
            // This runs right after loadSlots has launched, so it reflects the interval change
            // before any new slots arrive.
            checkAndUpdateButtonReserveState()
        }
    }

    private fun loadSlots() {
        // A null or blank interval id sends no request and leaves slots unchanged.
        localSelectedIntervalId?.let {
            if (it.isNotBlank()) {
                showProgressDialog()
                launchAtViewModelScope {
                    val result = async {
                        bookingRepository.loadBookingSlots(
                            objectId = objectInfo.id,
                            selectedDate = localSelectedDate,
                            intervalId = it
                        )
                    }.await()

                    if (result.isSuccess) {
                        val slots = result.data?.slots

                        // A null slot list is stored as empty, which the screen sees the same as a
                        // date with no slots.
                        _bookingCreateUiState.update {
                            it.copy(
                                slots = slots ?: emptyList()
                            )
                        }
                    } else {
                        // This key matches the retry callback that calls loadSlots.
                        addNewRequestError(result.failure, "booking_search_slots_with_interval_id")
                    }
                    checkAndUpdateButtonReserveState()
                    clearProgressDialog()
                }
            }
        }
    }

    private fun createBooking() {
        // Date, interval id and slot id must all be non-blank. Otherwise the call returns
        // silently, without a progress dialog or an error.
        if (localSelectedDate.isNotBlank()) {
            localSelectedIntervalId?.let { intervalId ->
                if (intervalId.isNotBlank()) {
                    localSelectedSlotId?.let { slotId ->
                        if (slotId.isNotBlank()){
                            showProgressDialog()
                            launchAtViewModelScope {
                                val result = async {
                                    bookingRepository.createBooking(
                                        selectedDate = localSelectedDate,
                                        objectId = objectInfo.id,
                                        intervalId = intervalId,
                                        slotId = slotId
                                    )
                                }.await()

                                if (result.isSuccess) {
                                    // A result equal to the event's current value is not posted
                                    // again.
                                    if (_showBookingCreateResultDialog.value != result.data) {
                                        _showBookingCreateResultDialog.postValue(result.data)
                                    }
                                } else {
                                    addNewRequestError(
                                        result.failure,
                                        "booking_create"
                                    )
                                }
                                clearProgressDialog()
                            }
                        }
                    }

                }
            }
        }
    }

    private fun checkAndUpdateButtonReserveState(){
        // The button only checks the ids for null, while createBooking also rejects blank ids.
        val isEnabled = localSelectedDate.isNotBlank()
                && (localSelectedIntervalId != null)
                && (localSelectedSlotId != null)

        // The state is copied only when the enabled flag actually changes.
        if (_bookingCreateUiState.value.buttonVariant.isEnabled != isEnabled){
            _bookingCreateUiState.update { it.copy(buttonVariant = ButtonReserve(isEnabled)) }
        }
    }

    /**
     * This is called by the screen after it has handled the calendar event. startChangeDateIntent
     * compares new events against this event's value.
     */
    fun clearOpenCalendarChangeDateEvent() {
        _openCalendarChangeDateEvent.call()
    }

    /**
     * This is called after the result dialog is handled. createBooking compares results against
     * this event's value.
     */
    fun clearShowBookingCreateResultDialog() {
        _showBookingCreateResultDialog.call()
    }
}
