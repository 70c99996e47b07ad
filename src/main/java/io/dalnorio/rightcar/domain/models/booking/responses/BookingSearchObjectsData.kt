package io.dalnorio.rightcar.domain.models.booking.responses

import com.google.gson.annotations.Expose
import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.booking.BookingIntervalData
import io.dalnorio.rightcar.domain.models.booking.BookingObjectData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData

/**
 * The bookable objects with their models, and the intervals a booking may last. Each part is null
 * when the request did not ask for it.
 */
data class BookingSearchObjectsData(
    @Expose private val objects: List<BookingObjectData>?,
    @Expose private val models: List<Model>?,
    @Expose val intervals: List<BookingIntervalData>?
) {

    /**
     * Each object with its model (matched by model_id, null when none matches). The model's name
     * is shown as the name and the object's own name as its number.
     */
    val bookingObjects: List<BookingObjectInnerData>
        get() = objects.orEmpty().map { bookingObject ->
            val model = models?.firstOrNull { it.id == bookingObject.modelId }
            BookingObjectInnerData(
                id = bookingObject.id,
                name = model?.name ?: bookingObject.name,
                number = bookingObject.name,
                type = bookingObject.type,
                model = model,
                position = bookingObject.getPosition(),
                address = bookingObject.address
            )
        }
}
