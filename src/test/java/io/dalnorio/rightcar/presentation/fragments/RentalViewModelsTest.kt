/*
 * Exercises BookingRentalStopPhotosViewModel, which ends a taken rental with photos and a comment,
 * and the command dialog view model, both wired to repositories from the app graph and the backend
 * that BackendRule starts. rentalOf puts a booking in the needed state by calling the repository
 * in the backend's order: book, pre-start, then rate, sign and start. The view models work
 * asynchronously, so the tests poll with waitUntil and idle the main looper after sleeping to let
 * timer ticks happen. Results are read from the view models' LiveData and state, and in one test
 * straight from the backend's booking JSON.
 */
package io.dalnorio.rightcar.presentation.fragments

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.dalnorio.rightcar.BackendRule
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.bookSlot
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.remote.rest.HttpRequestException
import io.dalnorio.rightcar.domain.models.Command
import io.dalnorio.rightcar.domain.models.MessageInner
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandBookingData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo
import io.dalnorio.rightcar.presentation.fragments.booking.rentStop.BookingRentalStopPhotosViewModel
import io.dalnorio.rightcar.presentation.ui_states.CommandBottomDialogUiState
import io.dalnorio.rightcar.stubs.server.BackendServer
import io.dalnorio.rightcar.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * BookingRentalStopPhotosViewModel and CommandViewModel over the graph's classes and the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner::class)
class RentalViewModelsTest {

    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Read through a getter, so each use asks the graph for the repository.
     */
    private val rental get() = backend.app.appComponent.bookingRentalRepository()

    /** Today 09:00 for an hour, the rental taken (or only pre-started). */
    private fun rentalOf(objectId: String, take: Boolean = true): String = runBlocking {
        // Results are ignored because these calls only set the state; with take false the booking
        // stays pre-started, its rental not yet rated.
        val id = bookSlot(backend.app, objectId, "09:00")
        rental.bookingPreStart(id)
        if (take) {
            rental.bookingRentalRate(id, "", emptyMap())
            rental.bookingRentalSignAct(id)
            rental.bookingRentalStart(id)
        }
        id
    }

    /**
     * Null until the view model posts a timer; getText needs a context to produce the text.
     */
    private fun BookingRentalStopPhotosViewModel.timerText() = bookingActiveTimerLiveData.value?.getText(backend.app)

    /**
     * The sleep lets the view model's background work and timer run, and idling the main looper
     * then delivers what they posted.
     */
    private fun idleAfter(millis: Long) {
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The permission event, the camera event, the photo for its request code. */
    private fun BookingRentalStopPhotosViewModel.takePhoto(retake: PhotoInspectionInfo?, path: String) {
        // Follows the screen's order: useCamera raises the permission event, the test clears it
        // and opens the photo dialog, which yields the camera request item; its localId ties the
        // returned path to that request. A photo passed as retake is replaced instead of a new one
        // being added.
        useCamera(retake)
        waitUntil { checkPermissionsSingleEvent.value == true }
        clearSelectedPhotoItemPermissionsIntent()
        createOpenChangePhotoDialogIntentSingleEvent()
        waitUntil { openCameraIntentSingleEvent.value != null }
        val item = openCameraIntentSingleEvent.value!!
        clearOpenChangePhotoDialogIntentSingleEvent()
        handlePhotoFromCamera(item.localId, path)
    }

    @Test
    fun finishesARentalWithPhotosAndAComment() {
        val id = rentalOf("1")
        // Seven files: five fill the list, one retakes a photo and one takes the place freed by a
        // delete.
        val files = (1..7).map { folder.newFile("p$it.jpg").apply { writeBytes(byteArrayOf(-1, -40)) } }
        val vm = BookingRentalStopPhotosViewModel(rental)
        vm.setBookingId(id)
        waitUntil { vm.timerText() != null && !vm.isLoadingNow() }
        // Accepts either the starting value or one a few seconds into the countdown.
        assertTrue(vm.timerText()!!.matches(Regex("10:00:00|09:59:\\d\\d")))

        files.take(5).forEach { vm.takePhoto(null, it.path) }
        // A sixth photo is refused with the overload message, and after idling no permission event
        // is raised.
        vm.useCamera(null)
        assertEquals(MessageInner(null, R.string.photos_count_is_overload), vm.materialErrorDialogText.value)
        idleAfter(0)
        assertNull(vm.checkPermissionsSingleEvent.value)
        // Newest first
        assertEquals(listOf(5, 4, 3, 2, 1), vm.photosUiState.value.onlyImages.map { it.id })

        // Taken again, a photo replaces its old entry and moves to the front
        vm.takePhoto(vm.photosUiState.value.onlyImages.first { it.id == 2 }, files[5].path)
        // The retaken id 2 moves to the front, now with files[5]'s path, and the others keep their
        // order.
        assertEquals(listOf(2, 5, 4, 3, 1), vm.photosUiState.value.onlyImages.map { it.id })
        assertEquals(files[5].path, vm.photosUiState.value.onlyImages.first().path)
        vm.deletePhoto(vm.photosUiState.value.onlyImages.first { it.id == 3 })
        assertEquals(listOf(2, 5, 4, 1), vm.photosUiState.value.onlyImages.map { it.id })
        // A deleted photo frees its place
        vm.takePhoto(null, files[6].path)
        // The backend lists photos by file_name, so only the last path segment is kept for the
        // comparison.
        val sent = vm.photosUiState.value.onlyImages.map { it.path.substringAfterLast('/') }
        // Still five after a delete and a new photo, so the freed place was used.
        assertEquals(5, sent.size)

        vm.handleUserComment("All fine")
        // The main action sends the comment and the listed photos and stops the rental.
        vm.handleMainActionClick()
        waitUntil { vm.showBookingRentalStopResult.value != null }
        val invoice = vm.showBookingRentalStopResult.value!!.invoiceData
        // The result's invoice equals the one the repository loads afterwards for the same
        // booking.
        assertEquals(runBlocking { rental.getBookingViewInfoFull(id) }.data!!.invoiceInfo, invoice)
        assertEquals("9.00", invoice!!.amountInfo!!.amountValue)
        // The screen is free again once the rental is stopped
        assertFalse(vm.isLoadingNow())

        // Reads the booking raw from the backend, expanded with its rental, to see what the stop
        // request actually stored.
        val stop = Gson().fromJson(URL("http://127.0.0.1:${backend.port}/bookings/$id?expand=rental").readText(),
            JsonObject::class.java).getAsJsonObject("rental").getAsJsonObject("stop")
        assertEquals("All fine", stop.get("comment").asString)
        // Photos arrive in the view model's list order, newest first.
        assertEquals(sent, stop.getAsJsonArray("photos").map { it.asJsonObject.get("file_name").asString })
    }

    @Test
    fun inactiveBookingClearsTheTimerAndFailedRequestsAreRetried() {
        val id = rentalOf("1")
        val pending = bookSlot(backend.app, "2", "09:00")
        val vm = BookingRentalStopPhotosViewModel(rental)
        vm.setBookingId(id)
        waitUntil { !vm.timerText().isNullOrEmpty() }
        // A pending booking has no taken rental, so switching to it blanks the timer text, which
        // stays blank after more than a second of ticking.
        vm.setBookingId(pending)
        waitUntil { vm.timerText() == "" }
        idleAfter(1200)
        assertEquals("", vm.timerText())

        // From backend.after() on the test expects requests to fail; each failure is stored under
        // its request key and the loading state ends.
        backend.after()
        vm.setBookingId(id)
        waitUntil { "booking_booking_view" in vm.networkErrorResultsManager.requestErrors.value && !vm.isLoadingNow() }
        vm.handleMainActionClick()
        waitUntil { "booking_rental_stop" in vm.networkErrorResultsManager.requestErrors.value }
        assertFalse(vm.isLoadingNow())

        // After backend.before(), retrying by key reruns the same request, and both keys leave
        // requestErrors once they succeed.
        backend.before()
        vm.networkErrorResultsManager.retryRequest("booking_booking_view")
        waitUntil { !vm.timerText().isNullOrEmpty() }
        vm.networkErrorResultsManager.retryRequest("booking_rental_stop")
        waitUntil { vm.showBookingRentalStopResult.value != null }
        assertTrue(vm.networkErrorResultsManager.requestErrors.value.isEmpty())
    }

    @Test
    fun clearingTheViewModelStopsTheTimer() {
        val id = rentalOf("1")
        val store = ViewModelStore()
        // Built through a ViewModelStore so that store.clear() calls onCleared on the view model,
        // as leaving a screen does.
        val vm = ViewModelProvider(store, viewModelFactory { initializer { BookingRentalStopPhotosViewModel(rental) } })
            .get(BookingRentalStopPhotosViewModel::class.java)
        vm.setBookingId(id)
        waitUntil { !vm.timerText().isNullOrEmpty() }
        store.clear()
        idleAfter(0)
        // The last posted value is reset by hand; a timer still running would post again within
        // the following second, so the text must stay null.
        vm.bookingActiveTimerLiveData.value = null
        idleAfter(1200)
        assertNull(vm.timerText())
    }

    private class MovableClock(@Volatile var now: Instant) : Clock() {
        override fun getZone(): ZoneId = ZoneId.systemDefault()
        override fun withZone(zone: ZoneId) = this
        override fun instant() = now
    }

    @Test
    fun countdownReachingZeroPostsTheEventOnce() {
        val zone = ZoneId.systemDefault()
        // The clock starts at today's midnight, the booking is made at that moment, and the clock
        // is moved forward afterwards.
        val clock = MovableClock(LocalDate.now(zone).atStartOfDay(zone).toInstant())
        val server = BackendServer(clock)
        // Points the app at this second server, which runs on the movable clock, instead of the
        // rule's backend.
        UserPreferences(backend.app).backendUrl = "http://127.0.0.1:${server.start()}/"
        try {
            val id = rentalOf("1", take = false)
            // At 09:59:59 the 09:00 one-hour slot has a second left, so the countdown reaches zero
            // almost at once.
            clock.now = LocalDate.now(zone).atTime(9, 59, 59).atZone(zone).toInstant()
            val vm = BookingRentalStopPhotosViewModel(rental)
            vm.setBookingId(id)
            waitUntil { vm.onTimerDownEvent.value == true }
            assertEquals("00:00:00", vm.timerText())
            // After clearing, more than a second of further time must not post the event again: it
            // fires once.
            vm.clearOnTimerDownEvent()
            idleAfter(1200)
            assertNull(vm.onTimerDownEvent.value)
        } finally {
            // Stopped in finally so the server is shut down even when an assertion fails.
            server.stop()
        }
    }

    /**
     * Sharing command data whose title, description, lock code and button text appear in the
     * dialog state below.
     */
    private val sharing = CommandSharingData("2", "unlock", "Unlock SC-0042?", "The scooter opens", "4321", "Unlock")

    @Test
    fun bookingCommandTextsAndResults() {
        val factory = backend.app.appComponent.commandViewModelFactory()
        val id = rentalOf("1", take = false)
        // Booking command data: the command, with its name and text, and the booking id it applies
        // to.
        val unlock = CommandBookingData(Command("unlock", "Unlock", null, "The car opens"), id)

        // Both given: texts and lock code of the sharing data, the booking API
        val both = factory.create(sharing, unlock).viewModel
        assertEquals(CommandBottomDialogUiState("Unlock SC-0042?", "The scooter opens", "4321", "Unlock"),
            both.getCommandBottomDialogUiState().value)
        both.sendCommand()
        waitUntil { both.getCommandNewSendingRequestSingleData().value != null }
        val booking = both.getCommandNewSendingRequestSingleData().value!!.data!!
        // The sent unlock leaves lock as the rental's only command in the returned booking.
        assertEquals(listOf("lock"), booking.rental!!.commands!!.map { it.command })
        assertFalse(both.isLoadingNow())

        // Already unlocked: the refusal is the result, and progress ends
        val again = factory.create(null, unlock).viewModel
        // Booking data alone: the title is the command's name, the description its text, and there
        // is no lock code.
        assertEquals(CommandBottomDialogUiState("Unlock", "The car opens", null, "Unlock"),
            again.getCommandBottomDialogUiState().value)
        again.sendCommand()
        waitUntil { again.getCommandNewSendingRequestSingleData().value != null }
        // The second unlock of the same booking is refused with 409, delivered as the failure
        // inside the result.
        assertEquals(409, (again.getCommandNewSendingRequestSingleData().value!!.failure as HttpRequestException).code)
        assertFalse(again.isLoadingNow())
    }

    @Test
    fun sharingCommandSendsOnlyANamedCommand() {
        val factory = backend.app.appComponent.commandViewModelFactory()
        // A blank command name in either source, or a blank booking id, must send nothing.
        val blanks = listOf(
            factory.create(sharing.copy(commandServerName = " "), null).viewModel,
            factory.create(null, CommandBookingData(Command("", "Unlock", null, ""), "1")).viewModel,
            factory.create(null, CommandBookingData(Command("unlock", "Unlock", null, ""), " ")).viewModel
        )
        blanks.forEach { it.sendCommand() }
        // Gives any send that did start time to post its result before the checks.
        idleAfter(300)
        blanks.forEach {
            assertFalse(it.isLoadingNow())
            assertNull(it.getCommandSendingRequestSingleData().value)
            assertNull(it.getCommandNewSendingRequestSingleData().value)
        }

        // Nothing reached the server: the scooter was still locked
        val vm = factory.create(sharing, null).viewModel
        vm.sendCommand()
        waitUntil { vm.getCommandSendingRequestSingleData().value != null }
        // The sharing path answers with a message rather than a booking.
        assertEquals("SC-0042 is unlocked", vm.getCommandSendingRequestSingleData().value!!.data!!.message)
    }
}
