/*
 * Checks the booking-creation view model's handling of date, interval and slot choices, of
 * reservation and of failed searches. The view model is built the way the app builds it: a
 * MainActivity gets its fields injected from the graph, its repository supplies the first bookable
 * object, and its factory creates the view model for today with a starting interval id. Loading
 * runs in the background, so each step waits until the state holds slots for the expected interval
 * and loading has stopped. One test wraps the real repository with Kotlin delegation to return a
 * day with no intervals.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.create

import io.dalnorio.rightcar.BackendRule
import io.dalnorio.rightcar.MainActivity
import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchSlotsData
import io.dalnorio.rightcar.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * Job 1's rules, through the view model the graph's factory builds, against the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner::class)
class BookingCreateViewModelTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * ISO yyyy-MM-dd text, the form the view model takes and reports back as selectedDate.
     */
    private val today = LocalDate.now().toString()

    private fun createViewModel(intervalId: String): BookingCreateViewModel {
        // MainActivity is only constructed, never launched; inject fills its repository and view
        // model factory fields.
        val activity = MainActivity().also { backend.app.appComponent.inject(it) }
        val objectInfo = runBlocking { activity.bookingRepository.loadBookingObjectsWithInterval() }.data!!.bookingObjects.first()
        return activity.bookingCreateViewModelFactory.create(objectInfo, today, intervalId).viewModel
    }

    private val BookingCreateViewModel.state get() = bookingCreateScreenUiState.value

    @Test
    fun keepsTheIntervalAndReservesOnlyWithDateIntervalAndSlot() {
        val viewModel = createViewModel("2")
        // Initial loading fetches the intervals and the slots of the starting interval.
        waitUntil { !viewModel.state.slots.isNullOrEmpty() && !viewModel.isLoadingNow() }
        assertEquals(listOf("2"), viewModel.state.intervals.filter { it.isSelected }.map { it.id })
        // Every slot belongs to the chosen interval and none is preselected.
        assertTrue(viewModel.state.slots!!.all { it.intervalId == "2" && !it.isSelected })

        // Without a slot the reserve button stays off and a click books nothing.
        assertFalse(viewModel.state.buttonVariant.isEnabled)
        viewModel.handleOnMainActionClick()
        // No loading starts, so no reservation request was sent.
        assertFalse(viewModel.isLoadingNow())

        val slot = viewModel.state.slots!![1]
        viewModel.handleOnSlotClick(slot)
        assertEquals(listOf(slot.id), viewModel.state.slots!!.filter { it.isSelected }.map { it.id })
        assertTrue(viewModel.state.buttonVariant.isEnabled)

        // Clicking the selected interval again keeps the slot; another interval drops it.
        viewModel.handleOnIntervalClick(viewModel.state.intervals.first { it.id == "2" })
        assertTrue(viewModel.state.slots!!.any { it.isSelected })
        // Another interval reloads its slots and drops the chosen one, turning the button off
        // again.
        viewModel.handleOnIntervalClick(viewModel.state.intervals.first { it.id == "1" })
        waitUntil { viewModel.state.slots!!.all { it.intervalId == "1" } && !viewModel.isLoadingNow() }
        assertFalse(viewModel.state.buttonVariant.isEnabled)

        viewModel.handleOnSlotClick(viewModel.state.slots!!.first())
        viewModel.handleOnMainActionClick()
        // Reserving posts a result dialog event, which the screen clears by hand after showing it.
        waitUntil { viewModel.showBookingCreateResultDialog.value != null }
        viewModel.clearShowBookingCreateResultDialog()
        assertNull(viewModel.showBookingCreateResultDialog.value)

        // The booked slot is no longer offered for that interval.
        val taken = viewModel.state.slots!!.first().id
        // Switching to interval 3 reloads the slots, which must not contain the id read just
        // before.
        viewModel.handleOnIntervalClick(viewModel.state.intervals.first { it.id == "3" })
        waitUntil { viewModel.state.slots!!.all { it.intervalId == "3" } && !viewModel.isLoadingNow() }
        assertTrue(viewModel.state.slots!!.none { it.id == taken })
    }

    @Test
    fun newDateClearsTheChoicesAndAnUnofferedIntervalFallsBackToTheFirst() {
        // An interval id the backend does not offer falls back to interval 1.
        val viewModel = createViewModel("no-such-interval")
        waitUntil { !viewModel.state.slots.isNullOrEmpty() && !viewModel.isLoadingNow() }
        assertEquals("1", viewModel.state.intervals.single { it.isSelected }.id)

        viewModel.handleOnIntervalClick(viewModel.state.intervals.first { it.id == "3" })
        waitUntil { viewModel.state.slots!!.all { it.intervalId == "3" } && !viewModel.isLoadingNow() }
        viewModel.handleOnSlotClick(viewModel.state.slots!!.first())

        val tomorrow = LocalDate.now().plusDays(1).toString()
        // The new date is set at once; the reload then selects interval 1 again and clears the
        // slot choice, even though interval 3 was picked.
        viewModel.handleDatePickerResult(tomorrow)
        assertEquals(tomorrow, viewModel.state.selectedDate)
        waitUntil { viewModel.state.slots!!.all { it.intervalId == "1" } && !viewModel.isLoadingNow() }
        assertEquals("1", viewModel.state.intervals.single { it.isSelected }.id)
        assertTrue(viewModel.state.slots!!.none { it.isSelected })
        assertFalse(viewModel.state.buttonVariant.isEnabled)
    }

    @Test
    fun aDateWithoutIntervalsClearsTheOldOnes() {
        val real = MainActivity().also { backend.app.appComponent.inject(it) }.bookingRepository
        val closedDay = LocalDate.now().plusDays(2).toString()
        // The backend offers every interval on every day; this day has none
        val repository = object : BookingRepository by real {
            override suspend fun loadBookingSlotsAndIntervals(selectedDate: String, objectId: String) =
                if (selectedDate == closedDay) NetworkResultNew(BookingSearchSlotsData(emptyList(), emptyList()))
                else real.loadBookingSlotsAndIntervals(selectedDate, objectId)
        }
        val objectInfo = runBlocking { real.loadBookingObjectsWithInterval() }.data!!.bookingObjects.first()
        // Built directly with a null interval id so the wrapped repository can be passed in.
        val viewModel = BookingCreateViewModel(objectInfo, today, null, repository)
        waitUntil { !viewModel.state.slots.isNullOrEmpty() && !viewModel.isLoadingNow() }
        viewModel.handleOnSlotClick(viewModel.state.slots!!.first())
        assertTrue(viewModel.state.buttonVariant.isEnabled)

        viewModel.handleDatePickerResult(closedDay)
        waitUntil { !viewModel.isLoadingNow() }
        // The old intervals and slots are replaced by the empty lists rather than kept.
        assertTrue(viewModel.state.intervals.isEmpty())
        assertTrue(viewModel.state.slots!!.isEmpty())
        assertFalse(viewModel.state.buttonVariant.isEnabled)
    }

    @Test
    fun aFailedSearchIsKeptUnderItsKeyAndRetried() {
        val activity = MainActivity().also { backend.app.appComponent.inject(it) }
        val objectInfo = runBlocking { activity.bookingRepository.loadBookingObjectsWithInterval() }.data!!.bookingObjects.first()
        // Called after the object was loaded, so only the view model's own search is expected to
        // fail.
        backend.after()
        // An empty interval id makes the search the one stored under the key for a search without
        // an interval id.
        val viewModel = activity.bookingCreateViewModelFactory.create(objectInfo, today, "").viewModel
        val key = "booking_search_slots_without_interval_id"
        waitUntil { viewModel.networkErrorResultsManager.requestErrors.value.containsKey(key) }
        assertFalse(viewModel.isLoadingNow())
        // After the failure loading has ended and no intervals are shown.
        assertTrue(viewModel.state.intervals.isEmpty())

        backend.before()
        // Retrying by key reruns the search; its success clears the stored error and selects
        // interval 1.
        viewModel.networkErrorResultsManager.retryRequest(key)
        waitUntil { !viewModel.state.slots.isNullOrEmpty() }
        assertTrue(viewModel.networkErrorResultsManager.requestErrors.value.isEmpty())
        assertEquals("1", viewModel.state.intervals.single { it.isSelected }.id)
    }
}
