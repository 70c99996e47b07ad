package io.dalnorio.rightcar.domain.models

import androidx.annotation.StringRes

/**
 * A message to show: a ready text, or a string resource when text is null.
 */
data class MessageInner(
    val text: String?,
    @StringRes val textRes: Int?
)
