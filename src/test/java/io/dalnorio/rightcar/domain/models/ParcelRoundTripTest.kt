/*
 * Checks that domain models come back equal after writing to and reading from a Parcel, and tests
 * a few derived properties. roundTrip calls writeToParcel and the type's CREATOR directly, and
 * also requires the reader to consume every byte written. parcelizeRoundTrip goes through
 * writeParcelable and readParcelable, which store the class name and look up the creator
 * themselves. The shared fixtures build values with filled, null and empty fields, so both
 * branches of each nullable write and read are crossed. The other tests cover rental status
 * checks, gallery labels, positions, the mapping of full booking info to finish and cancel
 * results, and the command dialog title fallback.
 */
package io.dalnorio.rightcar.domain.models

import android.os.Parcel
import android.os.Parcelable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.booking.BookingIntervalData
import io.dalnorio.rightcar.domain.models.booking.BookingInvoiceData
import io.dalnorio.rightcar.domain.models.booking.BookingObjectData
import io.dalnorio.rightcar.domain.models.booking.BookingRentalCommandData
import io.dalnorio.rightcar.domain.models.booking.BookingRentalData
import io.dalnorio.rightcar.domain.models.booking.BookingSlotData
import io.dalnorio.rightcar.domain.models.booking.config.BookingConfigData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelParameterInfo
import io.dalnorio.rightcar.domain.models.inner.navigation.BookingFinishResultSealed.BookingCancelResult
import io.dalnorio.rightcar.domain.models.inner.navigation.BookingFinishResultSealed.BookingFinishResult
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandBookingData
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import io.dalnorio.rightcar.extensions.map.LatLngNew
import io.dalnorio.rightcar.utils.StringInner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParcelRoundTripTest {

    /**
     * Resolves the strings and plurals that the expected values are compared against.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val amount = AmountInfo("12.50", "EUR")
    private val invoice = BookingInvoiceData("inv-1", amount, "paid")
    private val commands = listOf(BookingRentalCommandData("open", "Open"), BookingRentalCommandData("close", "Close"))

    /**
     * capacity becomes the value of the "capacity" parameter. Tests pass "5" for a numeric value,
     * "five" for a non-numeric one, or no model at all.
     */
    private fun model(capacity: String?) = Model(
        "m1", "Cabin", "https://img/1.png", "electric", ModelParameterInfo("capacity", capacity),
        listOf(Model.Image("https://img/2.png"))
    )

    private fun innerData(model: Model?, position: LatLngNew?) =
        BookingObjectInnerData("o1", "Cabin A", "N-7", "room", model, position, "Main St 1", true)

    /** The creator must read back exactly what writeToParcel wrote. */
    private inline fun <reified T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        // The parcel comes from the shared pool and is always recycled in finally, even when an
        // assertion throws.
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Rewinds to the start. Without this, reading would begin after the written data.
            parcel.setDataPosition(0)
            // dataAvail of 0 means no byte is left unread. A reader that skips a written field
            // fails here even if the result compares equal.
            return creator.createFromParcel(parcel).also { assertEquals(0, parcel.dataAvail()) }
        } finally {
            parcel.recycle()
        }
    }

    /**
     * readParcelable(ClassLoader) is deprecated on newer API levels, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun <T : Parcelable> parcelizeRoundTrip(value: T): T? {
        val parcel = Parcel.obtain()
        try {
            // writeParcelable writes the class name before the content, so the reader can find the
            // matching creator.
            parcel.writeParcelable(value, 0)
            parcel.setDataPosition(0)
            // The value's own class loader is used to find that class by name.
            return parcel.readParcelable(value.javaClass.classLoader)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun eachModelComesBackEqual() {
        // The second object has null coordinates and a null address, which exercises the null
        // branches.
        listOf(BookingObjectData("1", "Car 1", "car", "52.1", "4.3", "Main St 1", "m1"), BookingObjectData("2", "Car 2", "car", null, null, null, "m2"))
            .forEach { assertEquals(it, roundTrip(it, BookingObjectData.CREATOR)) }
        BookingIntervalData("i1", "3600", "60").let { assertEquals(it, roundTrip(it, BookingIntervalData.CREATOR)) }
        BookingSlotData("s1", "10:00", amount, "i1").let { assertEquals(it, roundTrip(it, BookingSlotData.CREATOR)) }
        // A null command list and an empty one are separate cases, and each must come back as
        // written.
        listOf(BookingRentalData("active", commands), BookingRentalData("rated", null), BookingRentalData("started", emptyList()))
            .forEach { assertEquals(it, roundTrip(it, BookingRentalData.CREATOR)) }
        commands[0].let { assertEquals(it, roundTrip(it, BookingRentalCommandData.CREATOR)) }
        // An all-null config checks that every nullable field is read back as null.
        listOf(BookingConfigData("14", "3600", "10", "4", "09:30", "18:00"), BookingConfigData(null, null, null, null, null, null))
            .forEach { assertEquals(it, roundTrip(it, BookingConfigData.CREATOR)) }
        listOf(innerData(model("5"), LatLngNew(52.1, 4.3)), innerData(null, null))
            .forEach { assertEquals(it, roundTrip(it, BookingObjectInnerData.CREATOR)) }
        // This covers a cancel result with a null id and empty strings, and a command whose dialog
        // title is null.
        listOf(
            BookingFinishResult(42L, "N-7", "10:00", "11:00", "1 h", invoice), BookingCancelResult(null, "", "", "", "", null),
            CommandBookingData(Command("open", "Open", "Open the car?", "The doors unlock."), "b1"),
            CommandBookingData(Command("close", "Close", null, "The doors lock."), "b2")
        ).forEach { assertEquals(it, parcelizeRoundTrip(it)) }
    }

    @Test
    fun rentalStatusChecks() {
        // Gives [isRate, isRated, isTaken] for a status.
        fun checks(status: String) = BookingRentalData(status, null).let { listOf(it.isRate(), it.isRated(), it.isTaken()) }
        assertEquals(listOf(true, false, false), checks("started"))
        assertEquals(listOf(false, true, false), checks("rated"))
        assertEquals(listOf(false, false, true), checks("active"))
        // Matching is case-sensitive: "Active" passes none of the three checks.
        assertEquals(listOf(false, false, false), checks("Active"))
    }

    @Test
    fun galleryLabelsAndPositions() {
        // With a numeric capacity the labels are the capacity plural for 5, followed by the number
        // "N-7".
        val withCapacity = innerData(model("5"), null).galleryLabels
        assertEquals(
            listOf(StringInner.createPluralStringRes(R.plurals.booking_capacity_plural, 5, "5"), StringInner.createSimpleText("N-7")),
            withCapacity
        )
        // The plural resolves to the same text that the resources give for quantity 5 formatted
        // with "5".
        assertEquals(
            context.resources.getQuantityString(R.plurals.booking_capacity_plural, 5, "5"),
            withCapacity[0].getText(context)
        )
        // A non-numeric capacity drops the capacity label, leaving only the number, just as with
        // no model.
        assertEquals(listOf(StringInner.createSimpleText("N-7")), innerData(model("five"), null).galleryLabels)
        assertEquals(listOf(StringInner.createSimpleText("N-7")), innerData(null, null).galleryLabels)

        assertEquals(LatLngNew(52.1, 4.3), innerData(null, LatLngNew(52.1, 4.3)).getNullablePosition())
        val unplaced = innerData(null, null)
        // Without a position, getPosition falls back to LatLngNew(), while getNullablePosition
        // gives null.
        assertEquals(LatLngNew(), unplaced.getPosition())
        assertNull(unplaced.getNullablePosition())
    }

    @Test
    fun finishResultMappingAndTitles() {
        // Only the object id, number and start vary; the other fields stay fixed, including the
        // shared invoice.
        fun full(objectId: String?, number: String?, start: String?) = BookingItemFullData(
            "b1", "finished", objectId, number, start, "2024-05-01 11:00", null, null, amount, null, null, invoice
        )
        // The object id "42" becomes 42L and a null number becomes "". Start and end are copied,
        // and the invoice passes through.
        assertEquals(
            BookingFinishResult(42L, "", "2024-05-01 10:00", "2024-05-01 11:00", "", invoice),
            BookingFinishResult.getBookingFinishResultFromBookingFullInfo(full("42", null, "2024-05-01 10:00"))
        )
        // A null object id stays null and a null start becomes "", while the number "N-7" is kept.
        assertEquals(
            BookingCancelResult(null, "N-7", "", "2024-05-01 11:00", "", invoice),
            BookingCancelResult.getBookingCancelResultFromBookingFullInfo(full(null, "N-7", null))
        )
        val finishTitle = BookingFinishResult(1L, "", "", "", "", null).getTitle(context)
        val cancelTitle = BookingCancelResult(1L, "", "", "", "", null).getTitle(context)
        assertEquals(context.getString(R.string.booking_finish_result_dialog_title), finishTitle)
        assertEquals(context.getString(R.string.booking_cancel_result_dialog_title), cancelTitle)
        // The two result types must give different titles.
        assertNotEquals(finishTitle, cancelTitle)
    }

    @Test
    fun commandDialogTitleFallsBackToCommandTitle() {
        fun dialogTitle(title: String?) = CommandBookingData(Command("open", "Open", title, "d"), "b1").dialogTitle
        assertEquals("Open the car?", dialogTitle("Open the car?"))
        assertEquals("Open", dialogTitle(null))
        // A blank title "  " falls back to the command title, just as null does.
        assertEquals("Open", dialogTitle("  "))
    }
}
