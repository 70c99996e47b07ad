package io.dalnorio.rightcar.domain.models

import com.google.gson.annotations.Expose

/**
 * A text message from the server, such as the outcome of a command.
 */
data class Message(
    @Expose val message: String?
)
