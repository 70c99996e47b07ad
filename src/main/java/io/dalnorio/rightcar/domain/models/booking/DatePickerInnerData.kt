package io.dalnorio.rightcar.domain.models.booking

/**
 * What the date picker opens with: the last date that may be picked (null for no limit) and the
 * date now selected.
 */
data class DatePickerInnerData(
    val maxDateMilliSeconds: Long?,
    val selectedDate: String
)
