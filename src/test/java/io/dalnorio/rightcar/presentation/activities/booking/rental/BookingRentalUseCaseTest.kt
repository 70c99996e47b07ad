/*
 * Drives one booking through the use case's server-side lifecycle, checks BookingUpdateManager's
 * rule for requesting again with a counting callback, and checks that logout clears stored
 * credentials. The lifecycle test runs its suspend calls inside runBlocking in the order the
 * backend accepts them: load, pre-start, rate, sign the act, start, stop. Failures come back
 * inside the result, either as a failure exception or as a refused HTTP code, and are not thrown.
 * The manager test needs no backend; it only counts how often the request lambda runs.
 */
package io.dalnorio.rightcar.presentation.activities.booking.rental

import io.dalnorio.rightcar.BackendRule
import io.dalnorio.rightcar.data.repositories.bookSlot
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.refusedCode
import io.dalnorio.rightcar.domain.models.booking.BookingRentalData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import io.dalnorio.rightcar.domain.models.inner.TimerInfoData
import io.dalnorio.rightcar.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.FileNotFoundException

/** The graph's BookingRentalUseCase against the backend replacement; BookingUpdateManager. */
@RunWith(RobolectricTestRunner::class)
class BookingRentalUseCaseTest {

    /**
     * Supplies backend.app, whose appComponent graph builds the use case and repository under
     * test.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * Temporary directory for photo files; JUnit removes it after each test, so fixed names such
     * as front.jpg never clash.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Creates a file called name in the temporary folder with a short fixed byte content, so the
     * rate call has a real, non-empty file to read; the file name is what later appears in the
     * act's photo list.
     */
    private fun photo(name: String): File =
        folder.newFile(name).apply { writeBytes(byteArrayOf(-1, -40, -1, 1, 2, 3)) }

    @Test
    fun eachCallMovesTheBookingOnTheServer() = runBlocking {
        // Taken from the same graph the app uses, so its calls reach the backend that BackendRule
        // provides.
        val useCase = backend.app.appComponent.bookingRentalUseCase()
        // Books object "1" at 09:00 and returns the booking id that every call below passes on;
        // the booking starts out pending.
        val id = bookSlot(backend.app, "1", "09:00")

        assertEquals("pending", useCase.loadBookingInfoFull(id).data!!.status)
        // Pre-start makes the booking active and puts its rental into the rating step, which must
        // come before the act can be signed.
        val preStarted = useCase.bookingPreStart(id).data!!
        assertEquals("active", preStarted.status)
        assertTrue(preStarted.rental!!.isRate())

        // A missing photo file fails before anything is sent
        val missing = useCase.bookingRentalRate(id, "x", mapOf("photo1" to folder.root.path + "/none.jpg"))
        // The result carries the FileNotFoundException itself rather than throwing it.
        assertTrue(missing.failure is FileNotFoundException)
        // Reloading shows the rental still waiting for rating, so the failed attempt left the
        // server state as it was.
        assertTrue(useCase.loadBookingInfoFull(id).data!!.rental!!.isRate())

        val front = photo("front.jpg")
        val back = photo("back.jpg")
        // mapOf keeps insertion order, and the act later lists the files in that same order, by
        // name only.
        val rated = useCase.bookingRentalRate(id, "scratch on the door", mapOf("photo1" to front.path, "photo2" to back.path))
        assertTrue(rated.data!!.rental!!.isRated())
        // Rated but not yet signed, the act cannot be fetched: the backend answers 404, which
        // refusedCode reads off the result.
        assertEquals(404, useCase.getBookingRentalAct(id).refusedCode())

        // Signing is what makes the act available; it then carries the comment and the file names
        // sent with the rating.
        assertTrue(useCase.bookingRentalSignAct(id).isSuccess)
        val act = useCase.getBookingRentalAct(id).data!!
        assertEquals("scratch on the door", act.comment)
        assertEquals(listOf("front.jpg", "back.jpg"), act.photos)

        // Start is accepted only after signing and moves the rental to taken.
        assertTrue(useCase.bookingRentalStart(id).data!!.rental!!.isTaken())
        // Stop is called on the repository directly, with no photos; the finished booking comes
        // back with an invoice whose amount string the test fixes.
        val stopped = backend.app.appComponent.bookingRentalRepository().bookingRentalStop(id, "done", emptyMap()).data!!
        assertEquals("finished", stopped.status)
        assertEquals("9.00", stopped.invoiceInfo!!.amountInfo!!.amountValue)
        // Only a pending booking can be canceled
        assertEquals(409, useCase.bookingCancel(id).refusedCode())

        // A second object's booking is still pending, so it cancels, unlike the finished one
        // above.
        val other = bookSlot(backend.app, "2", "09:00")
        assertEquals("canceled", useCase.bookingCancel(other).data!!.status)

        val third = bookSlot(backend.app, "3", "09:00")
        // A rental not started yet cannot be canceled as a rental
        assertEquals(409, useCase.bookingRentalCancel(third).refusedCode())
        // Once pre-started, the rental can be canceled, and both the booking and its rental then
        // report canceled.
        useCase.bookingPreStart(third)
        val rentalCanceled = useCase.bookingRentalCancel(third).data!!
        assertEquals("canceled", rentalCanceled.status)
        assertEquals("canceled", rentalCanceled.rental!!.status)

        // A null id is sent as an empty one: a failure, not a crash
        assertEquals(404, useCase.loadBookingInfoFull(null).refusedCode())
    }

    /**
     * Builds a full booking in which only the booking status, the rental status (no rental when
     * null) and the timer's left time vary; the other fields are fixed or null.
     */
    private fun booking(status: String, rentalStatus: String?, leftTime: Long) = BookingItemFullData(
        "1", status, "1", "A", null, null, null, null, null,
        rentalStatus?.let { BookingRentalData(it, null) }, TimerInfoData("before_end", leftTime), null
    )

    @Test
    fun updateManagerRequestsAgainOnlyWhileStatusesStayTheSame() {
        var calls = 0
        // The lambda stands for the request, so counting its runs shows when the manager asks the
        // server again.
        val manager = BookingUpdateManager { calls += 1 }
        val started = booking("active", "started", 100)

        // The first setUpdateNeed requests at once; a second call before any result arrives adds
        // no request, so calls stays 1.
        manager.setUpdateNeed(started)
        manager.setUpdateNeed(booking("active", "rated", 100))
        assertEquals(1, calls)

        // Changed statuses end the update without another request; null keeps it pending
        runBlocking {
            manager.handleUpdateSuccessResult(null)
            manager.handleUpdateSuccessResult(booking("active", "rated", 90))
        }
        assertEquals(1, calls)

        // Same statuses (other timer): waits, then requests once more
        manager.setUpdateNeed(started)
        // The earlier update ended, so this setUpdateNeed requests again at once.
        assertEquals(2, calls)
        val begin = System.currentTimeMillis()
        runBlocking { manager.handleUpdateSuccessResult(booking("active", "started", 50)) }
        // The repeat request comes only after a wait of at least ten seconds, so this test takes
        // at least that long.
        assertTrue(System.currentTimeMillis() - begin >= 10_000)
        assertEquals(3, calls)
        // A second result with unchanged statuses triggers nothing more: the repeat happens once
        // here and calls stays 3.
        runBlocking { manager.handleUpdateSuccessResult(booking("active", "started", 40)) }
        assertEquals(3, calls)
    }

    @Test
    fun logoutLeavesNoProfileAndNoToken() {
        // Both token and profile are filled so the check after logout has something to see
        // removed.
        val preferences = UserPreferences(backend.app)
        preferences.token = "secret"
        preferences.profile = "{\"name\":\"Ann\"}"

        // logout returns before the clearing is done, so the test polls the preferences instead of
        // checking them right away.
        backend.app.appComponent.bookingRentalUseCase().logout()

        // It runs on its own thread
        waitUntil { preferences.profile == null && preferences.token == null }
    }
}
