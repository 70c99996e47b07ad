/*
 * Exercises the booking and booking rental repositories taken from the app's dependency graph.
 * Most tests run against the backend replacement; one runs against a bare HTTP server. The
 * top-level helpers get a BookingRepository by injecting a new MainActivity, book a slot for
 * today, and extract the HTTP code from a refused result. Within a test the calls depend on order,
 * because later calls see the bookings made earlier. Calling backend.after() mid-test stops the
 * server, which is how behaviour against an unreachable server is checked.
 */
package io.dalnorio.rightcar.data.repositories

import com.sun.net.httpserver.HttpServer
import io.dalnorio.rightcar.App
import io.dalnorio.rightcar.BackendRule
import io.dalnorio.rightcar.MainActivity
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.data.repositories.remote.rest.HttpRequestException
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.time.LocalDate

/** The graph's BookingRepository, as MainActivity is given it. */
fun graphBookingRepository(app: App): BookingRepository =
    MainActivity().also { app.appComponent.inject(it) }.bookingRepository

/**
 * A getter, so the date is read afresh at each use, in LocalDate's ISO yyyy-MM-dd form.
 */
val today: String get() = LocalDate.now().toString()

/** Books an hour of today from the slot; gives the booking's id. */
fun bookSlot(app: App, objectId: String, slot: String): String =
    runBlocking { graphBookingRepository(app).createBooking(today, objectId, "1", slot) }.data!!.id

/** A refused request's HTTP code. */
fun NetworkResultNew<*>.refusedCode(): Int {
    // A success has no HTTP code, so this assertion fails first. The cast then throws for any
    // failure that is not an HttpRequestException, such as a connection error.
    assertFalse(isSuccess)
    return (failure as HttpRequestException).code
}

/** The graph's booking and booking rental repositories against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun bookingCallsComeBackParsed() = runBlocking {
        val repository = graphBookingRepository(backend.app)

        // Nothing is stored locally before the first load, so the local config is null.
        assertNull(repository.getLocalBookingConfig())
        val config = repository.loadBookingConfigData()
        assertTrue(config.isSuccess)
        assertEquals("09:00", config.data!!.getWorkHoursFromAsLabel())
        // A successful load stores the config, and the local read returns an equal value.
        assertEquals(config.data, repository.getLocalBookingConfig())

        val objects = repository.loadBookingObjectsWithInterval().data!!
        assertEquals(5, objects.bookingObjects.size)
        val car = objects.bookingObjects.first()
        assertEquals(listOf("1", "Skoda Octavia", "A 123 BC", "car", "12 Harbour Street"),
            listOf(car.id, car.name, car.number, car.type, car.address))
        assertEquals(objects.intervals, repository.loadBookingIntervals().data!!.intervals)

        // Without an interval the slots of all three come back; with one only its own
        val all = repository.loadBookingSlotsAndIntervals(today, "1").data!!
        // Without an interval id, three amounts come back (9.00, 18.00, 36.00), and the slots
        // carry interval ids 1, 2 and 3.
        assertEquals(listOf("9.00", "18.00", "36.00"), all.intervalsWithAmount!!.map { it.amountValue })
        assertEquals(setOf("1", "2", "3"), all.slots!!.map { it.intervalId }.toSet())
        val hourSlots = repository.loadBookingSlots(today, "1", "1").data!!.slots!!
        assertEquals(23, hourSlots.size)
        assertEquals("09:00", hourSlots.first().label)

        val created = repository.createBooking(today, "1", "1", "09:00")
        assertTrue(created.isSuccess)
        assertEquals("pending", created.data!!.status)
        assertEquals("9.00", created.data!!.amountInfo!!.amountValue)

        // Slots overlapping the booked hour are gone
        val left = repository.loadBookingSlots(today, "1", "1").data!!.slots!!
        // Booking 09:00 removes two slots from interval "1", taking it from 23 to 21, and the
        // earliest one left is 10:00.
        assertEquals(21, left.size)
        assertEquals("10:00", left.first().label)

        val near = repository.getNearFutureBookings().data!!.items!!
        // The only near-future booking is the one just created, and its model is expanded by name.
        assertEquals(listOf(created.data!!.id), near.map { it.id })
        assertEquals("Skoda Octavia", near.first().model!!.name)
    }

    @Test
    fun refusedAndUnreachableRequestsAreFailures() = runBlocking {
        val repository = graphBookingRepository(backend.app)
        val yesterday = LocalDate.now().minusDays(1).toString()

        // A past date is refused with 400, and an unknown object id "99" with 404.
        assertEquals(400, repository.loadBookingSlotsAndIntervals(yesterday, "1").refusedCode())
        assertEquals(404, repository.createBooking(today, "99", "1", "09:00").refusedCode())
        assertTrue(repository.createBooking(today, "1", "1", "09:00").isSuccess)
        // 09:30 falls inside the hour booked at 09:00 on the line above, so it is refused with 409
        // and a message containing "not free".
        val taken = repository.createBooking(today, "1", "1", "09:30")
        assertEquals(409, taken.refusedCode())
        assertTrue(taken.failure!!.message!!.contains("not free"))

        val config = repository.loadBookingConfigData().data
        // This stops the server while the repository keeps its URL, so the next call cannot
        // connect. The failure carries no HTTP answer, so it is not an HttpRequestException.
        backend.after()
        val unreachable = repository.loadBookingConfigData()
        assertFalse(unreachable.isSuccess)
        assertTrue(unreachable.failure !is HttpRequestException)
        // A failed load keeps the config loaded before
        assertEquals(config, repository.getLocalBookingConfig())
    }

    @Test
    fun bookingViewVariantsAndTheActCachedAfterItsFirstSuccessOnly() = runBlocking {
        // The rental repository comes straight from the component, unlike graphBookingRepository,
        // which goes through MainActivity injection.
        val rental = backend.app.appComponent.bookingRentalRepository()
        val id = bookSlot(backend.app, "1", "09:00")

        // The full variant expands every part, the timer-only one just the timer
        val full = rental.getBookingViewInfoFull(id).data!!
        assertEquals("Skoda Octavia", full.model!!.name)
        assertEquals("12 Harbour Street", full.objectData!!.address)
        // 9 * 3600 = 32,400 seconds. This is the gap from the backend's clock, fixed at the start
        // of today by BackendRule, to the 09:00 slot.
        assertEquals(9 * 3600L, full.timer!!.leftTime)
        val timerOnly = rental.getBookingViewInfoOnlyTimer(id).data!!
        assertNull(timerOnly.model)
        assertEquals(full.timer, timerOnly.timer)

        // Pre-start moves the rental to the rate state. Rating it with the comment "clean" moves
        // it to rated.
        assertTrue(rental.bookingPreStart(id).data!!.rental!!.isRate())
        assertTrue(rental.bookingRentalRate(id, "clean", emptyMap()).data!!.rental!!.isRated())
        // Not signed yet: a failure, and not cached
        assertEquals(404, rental.getBookingRentalAct(id).refusedCode())

        // After signing, the act exists and carries the comment given when rating.
        assertTrue(rental.bookingRentalSignAct(id).isSuccess)
        val act = rental.getBookingRentalAct(id)
        assertTrue(act.isSuccess)
        assertEquals(id, act.data!!.bookingId)
        assertEquals("clean", act.data!!.comment)

        backend.after()
        assertFalse(rental.getBookingViewInfoFull(id).isSuccess)
        // With the server stopped, the full view fails but the act still comes back equal, so the
        // act is served from the copy kept after its first success.
        assertEquals(act, rental.getBookingRentalAct(id))
    }

    @Test
    fun anActAnsweredWithoutDataIsAnAbsentAct() {
        // A server that answers every request with 204 No Content
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of -1 means no body is sent.
        server.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        server.start()
        // This overwrites the URL that BackendRule set, so the repository talks only to this
        // server.
        UserPreferences(backend.app).backendUrl = "http://127.0.0.1:${server.address.port}/"
        try {
            val act = runBlocking { backend.app.appComponent.bookingRentalRepository().getBookingRentalAct("1") }
            assertTrue(act.isSuccess)
            // A 204 answer counts as a success with null data, not as a failure.
            assertNull(act.data)
        } finally {
            // The server stops even when an assertion fails. A delay of 0 stops it at once.
            server.stop(0)
        }
    }
}
