package io.dalnorio.rightcar.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The act of acceptance signed before a booking rental starts. It records the inspection: its
 * comment and the names of its photos.
 */
data class AcceptanceStatement(
    @Expose val id: String?,
    @Expose @SerializedName("booking_id") val bookingId: String?,
    @Expose val number: String?,
    @Expose @SerializedName("signed_at") val signedAt: String?,
    @Expose val comment: String?,
    @Expose val photos: List<String>?
)
