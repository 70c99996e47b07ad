/*
 * A booking slot ready to show: its start serves as the label, and its price is read from the held
 * AmountInfo on each access.
 */
package io.dalnorio.rightcar.domain.models.booking.inner

import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

data class BookingSlotInner(
    val id: String,
    private val start: String,
    val intervalId: String,
    private val amountInfo: AmountInfo,
    val isSelected: Boolean
) {

    val label: String
        get() = start

    val amountValue: String get() = amountInfo.amountValue
    val amountCurrency: String get() = amountInfo.amountCurrency
}
