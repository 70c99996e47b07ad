package io.dalnorio.rightcar.domain.models.inner.navigation

import android.os.Parcelable
import io.dalnorio.rightcar.domain.models.Command
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the command and its booking id travel together as one argument.
 */
@Parcelize
data class CommandBookingData(
    private val command: Command,
    val bookingId: String
) : Parcelable {

    // Falls back to the command title when no dialog title is set
    val dialogTitle: String
        get() = command.dialogTitle?.ifBlank { null } ?: command.title

    val dialogDescription: String
        get() = command.description

    /**
     * This is the raw command string from Command, kept apart from the display title below.
     */
    val commandServerName: String
        get() = command.command

    val commandTitle: String
        get() = command.title
}
