/*
 * Describes the outcome of finishing or cancelling a booking as a Parcelable value, so it can be
 * passed between screens. Both subclasses hold the same booking fields behind private constructor
 * properties and expose them through read-only getters. They differ only in the string resource
 * their title comes from. Each companion factory builds its result from a BookingItemFullData and
 * copies the invoice data unchanged.
 */
package io.dalnorio.rightcar.domain.models.inner.navigation

import android.content.Context
import android.os.Parcelable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.booking.BookingInvoiceData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import kotlinx.parcelize.Parcelize

sealed class BookingFinishResultSealed : Parcelable {

    /**
     * The title is resolved from resources on each call, so callers must pass a live Context when
     * showing it, not when building the result.
     */
    abstract fun getTitle(context: Context): String

    /**
     * The value may be null and is passed through as given, so any code that renders it must
     * handle its absence.
     */
    abstract val  invoiceData : BookingInvoiceData?

    abstract val objectId: Long?

    @Parcelize
    data class BookingFinishResult(
        private val bookingObjectId: Long?,
        private val bookingObjectNumber: String,
        private val bookingStartDateTime: String,
        private val bookingEndDateTime: String,
        private val bookingDurationTime: String,
        override val invoiceData : BookingInvoiceData?
    ) : BookingFinishResultSealed() {

        override val objectId: Long?
            get() = bookingObjectId

        // The number is never null here, because the factory turns a missing booking number into
        // an empty string.
        val number: String
            get() = bookingObjectNumber

        val timeDateStart: String
            get() = bookingStartDateTime

        val timeDateEnd: String
            get() = bookingEndDateTime

        val durationTime: String
            get() = bookingDurationTime

        override fun getTitle(context: Context): String =
            context.resources.getString(R.string.booking_finish_result_dialog_title)

        companion object {
            // A null objectId stays null, and a non-null one is converted with toLong. The
            // duration is always set to an empty string, because it is not taken from the full
            // data.
            fun getBookingFinishResultFromBookingFullInfo(bookingItemFullData: BookingItemFullData): BookingFinishResult =
                BookingFinishResult(
                    bookingObjectId = bookingItemFullData.objectId?.toLong(),
                    bookingObjectNumber = bookingItemFullData.number ?: "",
                    bookingStartDateTime = bookingItemFullData.timeDateStart,
                    bookingEndDateTime = bookingItemFullData.timeDateEnd,
                    bookingDurationTime = "",
                    invoiceData = bookingItemFullData.invoiceInfo
                )
        }
    }

    /**
     * Its fields match BookingFinishResult, but a cancel result never equals a finish result
     * holding the same values, because data class equality also compares the class.
     */
    @Parcelize
    data class BookingCancelResult(
        private val bookingObjectId: Long?,
        private val bookingObjectNumber: String,
        private val bookingStartDateTime: String,
        private val bookingEndDateTime: String,
        private val bookingDurationTime: String,
        override val invoiceData: BookingInvoiceData?
    ) : BookingFinishResultSealed() {

        override val objectId: Long?
            get() = bookingObjectId

        val number: String
            get() = bookingObjectNumber

        val timeDateStart: String
            get() = bookingStartDateTime

        val timeDateEnd: String
            get() = bookingEndDateTime

        val durationTime: String
            get() = bookingDurationTime

        override fun getTitle(context: Context): String =
            context.resources.getString(R.string.booking_cancel_result_dialog_title)

        companion object {
            // Maps the data the same way as the finish factory, including the empty duration.
            fun getBookingCancelResultFromBookingFullInfo(bookingItemFullData: BookingItemFullData): BookingCancelResult =
                BookingCancelResult(
                    bookingObjectId = bookingItemFullData.objectId?.toLong(),
                    bookingObjectNumber = bookingItemFullData.number ?: "",
                    bookingStartDateTime = bookingItemFullData.timeDateStart,
                    bookingEndDateTime = bookingItemFullData.timeDateEnd,
                    bookingDurationTime = "",
                    invoiceData = bookingItemFullData.invoiceInfo
                )
        }
    }

}
