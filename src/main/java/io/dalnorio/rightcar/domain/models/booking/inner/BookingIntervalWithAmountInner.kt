/*
 * Selectable interval option with a price. The label shows the duration, and the amount value and
 * currency are read from the wrapped AmountInfo on every access.
 */
package io.dalnorio.rightcar.domain.models.booking.inner

import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo

data class BookingIntervalWithAmountInner(
    val id: String,
    private val duration: String,
    private val amountInfo: AmountInfo,
    val isSelected: Boolean
) {

    val amountValue: String get() = amountInfo.amountValue
    val amountCurrency: String get() = amountInfo.amountCurrency

    val label: String
        get() = duration

}
