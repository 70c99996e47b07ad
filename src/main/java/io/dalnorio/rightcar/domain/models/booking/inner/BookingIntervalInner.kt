/*
 * Selectable interval option whose label shows the raw duration string.
 */
package io.dalnorio.rightcar.domain.models.booking.inner

data class BookingIntervalInner(
    val id: String,
    private val duration: String,
    val isSelected: Boolean
) {

    val label: String
        get() = duration

}
