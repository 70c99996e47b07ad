// Stand-in for the app's backend (no real backend can be had here): the in-memory store and its rules.
package io.dalnorio.rightcar.stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * A refused request: the HTTP code and the text sent back as {"error": "..."}.
 */
class ApiError(val code: Int, message: String) : Exception(message)

/**
 * A photo as it arrived in a multipart request.
 */
class UploadedPhoto(val fieldName: String, val fileName: String, val bytes: ByteArray)

/**
 * The objects, models, intervals, config and bookings of the stand-in backend, with the rules that
 * move a booking through its statuses. Answers are maps that the server writes as JSON. Not
 * thread-safe: the server calls it under one lock.
 */
class BackendStore(private val clock: Clock) {

    private class StoredModel(
        val id: String,
        val name: String,
        val imageLink: String,
        val subType: String?,
        val seats: Int,
        val images: List<String>
    )

    private class StoredObject(
        val id: String,
        val name: String,
        val type: String,
        val modelId: String,
        val lat: String,
        val lon: String,
        val address: String,
        var isLocked: Boolean = true
    )

    private class StoredInterval(val id: String, val seconds: Long, val label: String)

    private class Feedback(val comment: String, val photos: List<UploadedPhoto>, val at: LocalDateTime)

    private class Act(val id: String, val signedAt: LocalDateTime)

    private class Invoice(val id: String, val amount: BigDecimal, val overtimeSlots: Long)

    private class StoredBooking(
        val id: String,
        val owner: String,
        val objectId: String,
        val intervalId: String,
        val start: LocalDateTime,
        val end: LocalDateTime,
        val amount: BigDecimal
    ) {
        var status: String = STATUS_PENDING
        var rentalStatus: String? = null
        var rate: Feedback? = null
        var stop: Feedback? = null
        var act: Act? = null
        var invoice: Invoice? = null
        val commands = mutableListOf<String>()
    }

    companion object {
        const val STATUS_PENDING = "pending"
        const val STATUS_ACTIVE = "active"
        const val STATUS_CANCELED = "canceled"
        const val STATUS_FINISHED = "finished"
        const val RENTAL_RATE = "started"
        const val RENTAL_RATED = "rated"
        const val RENTAL_TAKEN = "active"
        const val RENTAL_FINISHED = "finished"
        const val RENTAL_CANCELED = "canceled"

        const val COMMAND_LOCK = "lock"
        const val COMMAND_UNLOCK = "unlock"

        private val ALL_STATUSES = setOf(STATUS_PENDING, STATUS_ACTIVE, STATUS_CANCELED, STATUS_FINISHED)
        private val EXPAND_FIELDS =
            setOf("object", "model", "amount", "rental", "timer", "invoice", "object.lat", "object.lon", "object.address")
        private val SORT_FIELDS = setOf("time_start", "id")

        private val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        private val SLOT_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }

    // Config: the values BookingConfigData reads, kept typed here and sent as strings
    private val maxDaysForward = 30L
    private val slotSeconds = 1800L
    private val slotAmount = BigDecimal("4.50")
    private val maxSlotsCount = 8L
    private val workHoursFrom: LocalTime = LocalTime.of(9, 0)
    private val workHoursTo: LocalTime = LocalTime.of(21, 0)
    private val currency = "EUR"

    private val models = listOf(
        StoredModel("1", "Skoda Octavia", "https://images.rightcar.invalid/models/octavia.png", "petrol", 5,
            listOf("https://images.rightcar.invalid/models/octavia-front.png", "https://images.rightcar.invalid/models/octavia-back.png")),
        StoredModel("2", "Ninebot Max G30", "https://images.rightcar.invalid/models/g30.png", "electric", 1, emptyList()),
        StoredModel("3", "City bike", "https://images.rightcar.invalid/models/city-bike.png", "mechanic", 1, emptyList()),
        StoredModel("4", "Rowing boat", "https://images.rightcar.invalid/models/rowing-boat.png", "mechanic", 4, emptyList()),
        StoredModel("5", "Meeting room", "https://images.rightcar.invalid/models/meeting-room.png", null, 8, emptyList())
    )

    private val objects = listOf(
        StoredObject("1", "A 123 BC", "car", "1", "59.9386", "30.3141", "12 Harbour Street"),
        StoredObject("2", "SC-0042", "scooter", "2", "59.9401", "30.3210", "3 Market Square"),
        StoredObject("3", "BK-0007", "bicycle", "3", "59.9352", "30.3302", "40 Park Avenue"),
        StoredObject("4", "BT-03", "boat", "4", "59.9447", "30.3075", "Pier 2, River Embankment"),
        StoredObject("5", "Room 12", "room", "5", "59.9371", "30.3189", "7 Station Road, 2nd floor")
    )

    // Each interval is a whole number of slots, at most maxSlotsCount of them
    private val intervals = listOf(
        StoredInterval("1", 3600, "1 h"),
        StoredInterval("2", 7200, "2 h"),
        StoredInterval("3", 14400, "4 h")
    )

    private val bookings = LinkedHashMap<String, StoredBooking>()
    private var lastBookingId = 0
    private var lastActId = 0
    private var lastInvoiceId = 0

    private fun now(): LocalDateTime = LocalDateTime.now(clock)

    // --- booking search ---

    fun config(): Map<String, Any?> = linkedMapOf(
        "maxDaysForwardFromCurrentDate" to maxDaysForward.toString(),
        "slotTimeSeconds" to slotSeconds.toString(),
        "slotAmount" to money(slotAmount),
        "maxSlotsCount" to maxSlotsCount.toString(),
        "workHoursFrom" to workHoursFrom.format(SLOT_FORMAT),
        "workHoursTo" to workHoursTo.format(SLOT_FORMAT)
    )

    fun intervals(): Map<String, Any?> = linkedMapOf("intervals" to intervals.map { intervalJson(it) })

    fun objects(): Map<String, Any?> = linkedMapOf(
        "objects" to objects.map { objectJson(it, EXPAND_FIELDS) },
        "models" to models.map { modelJson(it) },
        "intervals" to intervals.map { intervalJson(it) }
    )

    /**
     * The intervals with their prices and the free slots of one object on a date: of one interval
     * when intervalId is given, else of every interval.
     */
    fun slots(date: String?, objectId: String?, intervalId: String?): Map<String, Any?> {
        val day = parseDate(date)
        val storedObject = findObject(objectId)
        val selected = if (intervalId == null) intervals else listOf(findInterval(intervalId))
        return linkedMapOf(
            "intervals" to intervals.map { linkedMapOf("interval" to intervalJson(it), "amount" to amountJson(intervalAmount(it))) },
            "slots" to selected.flatMap { interval ->
                freeSlotStarts(day, storedObject, interval).map { start ->
                    linkedMapOf(
                        "id" to start.format(SLOT_FORMAT),
                        "start" to start.format(SLOT_FORMAT),
                        "amount" to amountJson(intervalAmount(interval)),
                        "interval_id" to interval.id
                    )
                }
            }
        )
    }

    // --- bookings ---

    fun createBooking(owner: String, body: Map<String, String?>, expand: String?): Map<String, Any?> {
        val fields = parseExpand(expand)
        val day = parseDate(body["date"])
        val storedObject = findObject(body["object_id"])
        val interval = findInterval(body["interval_id"])
        val slotId = body["slot_id"]
        if (slotId.isNullOrBlank()) throw ApiError(400, "slot_id is required")
        val start = freeSlotStarts(day, storedObject, interval).firstOrNull { it.format(SLOT_FORMAT) == slotId }
            ?: throw ApiError(409, "slot $slotId of interval ${interval.id} is not free on $day")
        lastBookingId += 1
        val booking = StoredBooking(
            id = lastBookingId.toString(),
            owner = owner,
            objectId = storedObject.id,
            intervalId = interval.id,
            start = start,
            end = start.plusSeconds(interval.seconds),
            amount = intervalAmount(interval)
        )
        bookings[booking.id] = booking
        return bookingJson(booking, fields)
    }

    /**
     * The owner's bookings, filtered by status and sorted by "field,-field" (a minus sorts down).
     */
    fun bookings(owner: String, status: String?, sort: String?, expand: String?): Map<String, Any?> {
        val fields = parseExpand(expand)
        val statuses = status?.split(",")?.filter { it.isNotBlank() }?.toSet()
        statuses?.firstOrNull { it !in ALL_STATUSES }?.let { throw ApiError(400, "unknown status $it") }
        var comparator: Comparator<StoredBooking> = Comparator { _, _ -> 0 }
        sort?.split(",")?.filter { it.isNotBlank() }?.forEach { key ->
            val name = key.removePrefix("-")
            if (name !in SORT_FIELDS) throw ApiError(400, "unknown sort field $name")
            val byField: Comparator<StoredBooking> =
                if (name == "id") compareBy { it.id.toInt() } else compareBy { it.start }
            comparator = comparator.then(if (key.startsWith("-")) byField.reversed() else byField)
        }
        val items = bookings.values
            .filter { it.owner == owner && (statuses == null || it.status in statuses) }
            .sortedWith(comparator)
        return linkedMapOf("items" to items.map { bookingJson(it, fields) })
    }

    fun booking(id: String, expand: String?): Map<String, Any?> = bookingJson(findBooking(id), parseExpand(expand))

    /**
     * A pending booking is canceled.
     */
    fun cancel(id: String, expand: String?): Map<String, Any?> {
        val booking = findBooking(id)
        if (booking.status != STATUS_PENDING) throw ApiError(409, "booking $id is ${booking.status}, only a pending one can be canceled")
        booking.status = STATUS_CANCELED
        return bookingJson(booking, parseExpand(expand))
    }

    /**
     * A pending booking becomes active and its rental starts with the inspection (started).
     */
    fun preStart(id: String, expand: String?): Map<String, Any?> {
        val booking = findBooking(id)
        if (booking.status != STATUS_PENDING) throw ApiError(409, "booking $id is ${booking.status}, only a pending one can be started")
        if (!now().isBefore(booking.end)) throw ApiError(409, "the booked time of booking $id is over")
        booking.status = STATUS_ACTIVE
        booking.rentalStatus = RENTAL_RATE
        return bookingJson(booking, parseExpand(expand))
    }

    /**
     * A rental not yet taken is canceled, and its booking with it.
     */
    fun rentalCancel(id: String, expand: String?): Map<String, Any?> {
        val booking = findRental(id, RENTAL_RATE, RENTAL_RATED)
        booking.rentalStatus = RENTAL_CANCELED
        booking.status = STATUS_CANCELED
        return bookingJson(booking, parseExpand(expand))
    }

    /**
     * The inspection before the rental: its comment and photos are kept, the rental becomes rated.
     */
    fun rate(id: String, comment: String, photos: List<UploadedPhoto>, expand: String?): Map<String, Any?> {
        val booking = findRental(id, RENTAL_RATE)
        booking.rate = Feedback(comment, photos, now())
        booking.rentalStatus = RENTAL_RATED
        return bookingJson(booking, parseExpand(expand))
    }

    /**
     * Signing creates the act of acceptance of a rated rental, once.
     */
    fun signAct(id: String, expand: String?): Map<String, Any?> {
        val booking = findRental(id, RENTAL_RATED)
        if (booking.act != null) throw ApiError(409, "the act of booking $id is already signed")
        lastActId += 1
        booking.act = Act(lastActId.toString(), now())
        return bookingJson(booking, parseExpand(expand))
    }

    fun act(id: String): Map<String, Any?> {
        val booking = findBooking(id)
        val act = booking.act ?: throw ApiError(404, "booking $id has no signed act")
        return linkedMapOf(
            "id" to act.id,
            "booking_id" to booking.id,
            "number" to objectOf(booking).name,
            "signed_at" to act.signedAt.format(TIME_FORMAT),
            "comment" to booking.rate?.comment,
            "photos" to booking.rate?.photos?.map { it.fileName }
        )
    }

    /**
     * A rated rental with a signed act is taken (active).
     */
    fun rentalStart(id: String, expand: String?): Map<String, Any?> {
        val booking = findRental(id, RENTAL_RATED)
        if (booking.act == null) throw ApiError(409, "the act of booking $id is not signed")
        booking.rentalStatus = RENTAL_TAKEN
        return bookingJson(booking, parseExpand(expand))
    }

    /**
     * A taken rental ends: comment and photos are kept, the object is locked and the invoice is the
     * booked amount plus each started slot past the booked end at the slot amount.
     */
    fun stop(id: String, comment: String, photos: List<UploadedPhoto>, expand: String?): Map<String, Any?> {
        val booking = findRental(id, RENTAL_TAKEN)
        val now = now()
        booking.stop = Feedback(comment, photos, now)
        booking.rentalStatus = RENTAL_FINISHED
        booking.status = STATUS_FINISHED
        objectOf(booking).isLocked = true
        val overtimeSeconds = Duration.between(booking.end, now).seconds.coerceAtLeast(0)
        val overtimeSlots = (overtimeSeconds + slotSeconds - 1) / slotSeconds
        lastInvoiceId += 1
        booking.invoice = Invoice(lastInvoiceId.toString(), booking.amount + slotAmount * BigDecimal(overtimeSlots), overtimeSlots)
        return bookingJson(booking, parseExpand(expand))
    }

    /**
     * A command of the booking API, for the object of a rental not yet finished.
     */
    fun bookingCommand(id: String, command: String?, expand: String?): Map<String, Any?> {
        val booking = findRental(id, RENTAL_RATE, RENTAL_RATED, RENTAL_TAKEN)
        val storedObject = objectOf(booking)
        if (command.isNullOrBlank()) throw ApiError(400, "command is required")
        if (command !in availableCommands(storedObject)) throw ApiError(409, "command $command is not available now")
        applyCommand(storedObject, command)
        booking.commands += command
        return bookingJson(booking, parseExpand(expand))
    }

    /**
     * A command of the sharing API, straight to an object.
     */
    fun objectCommand(objectId: String, command: String): Map<String, Any?> {
        val storedObject = findObject(objectId)
        if (command != COMMAND_LOCK && command != COMMAND_UNLOCK) throw ApiError(400, "unknown command $command")
        val text = if (command !in availableCommands(storedObject)) {
            "${storedObject.name} is already ${lockWord(storedObject)}"
        } else {
            applyCommand(storedObject, command)
            "${storedObject.name} is ${lockWord(storedObject)}"
        }
        return linkedMapOf("message" to text)
    }

    // --- rules ---

    private fun availableCommands(storedObject: StoredObject): List<String> =
        listOf(if (storedObject.isLocked) COMMAND_UNLOCK else COMMAND_LOCK)

    private fun applyCommand(storedObject: StoredObject, command: String) {
        storedObject.isLocked = command == COMMAND_LOCK
    }

    private fun lockWord(storedObject: StoredObject) = if (storedObject.isLocked) "locked" else "unlocked"

    private fun intervalAmount(interval: StoredInterval): BigDecimal =
        slotAmount * BigDecimal(interval.seconds / slotSeconds)

    /**
     * The slot starts of a date: every slot length from the opening hour while the interval still
     * ends by the closing hour, leaving out starts already past and those overlapping a pending or
     * active booking of the object.
     */
    private fun freeSlotStarts(day: LocalDate, storedObject: StoredObject, interval: StoredInterval): List<LocalDateTime> {
        val now = now()
        val closing = day.atTime(workHoursTo)
        val taken = bookings.values.filter {
            it.objectId == storedObject.id && (it.status == STATUS_PENDING || it.status == STATUS_ACTIVE)
        }
        val starts = mutableListOf<LocalDateTime>()
        var start = day.atTime(workHoursFrom)
        while (!start.plusSeconds(interval.seconds).isAfter(closing)) {
            val end = start.plusSeconds(interval.seconds)
            if (!start.isBefore(now) && taken.none { it.start.isBefore(end) && start.isBefore(it.end) }) {
                starts += start
            }
            start = start.plusSeconds(slotSeconds)
        }
        return starts
    }

    private fun parseDate(date: String?): LocalDate {
        if (date.isNullOrBlank()) throw ApiError(400, "date is required")
        val day = try {
            LocalDate.parse(date)
        } catch (e: DateTimeParseException) {
            throw ApiError(400, "date must be yyyy-MM-dd, not $date")
        }
        val today = LocalDate.now(clock)
        if (day.isBefore(today)) throw ApiError(400, "date $date is in the past")
        if (day.isAfter(today.plusDays(maxDaysForward))) throw ApiError(400, "date $date is more than $maxDaysForward days ahead")
        return day
    }

    private fun parseExpand(expand: String?): Set<String> {
        val fields = expand?.split(",")?.filter { it.isNotBlank() }?.toSet() ?: emptySet()
        fields.firstOrNull { it !in EXPAND_FIELDS }?.let { throw ApiError(400, "unknown expand field $it") }
        return fields
    }

    private fun findObject(id: String?): StoredObject {
        if (id.isNullOrBlank()) throw ApiError(400, "object_id is required")
        return objects.firstOrNull { it.id == id } ?: throw ApiError(404, "object $id not found")
    }

    private fun findInterval(id: String?): StoredInterval {
        if (id.isNullOrBlank()) throw ApiError(400, "interval_id is required")
        return intervals.firstOrNull { it.id == id } ?: throw ApiError(404, "interval $id not found")
    }

    private fun findBooking(id: String): StoredBooking =
        bookings[id] ?: throw ApiError(404, "booking $id not found")

    /**
     * The booking, when its rental is in one of the given statuses.
     */
    private fun findRental(id: String, vararg rentalStatuses: String): StoredBooking {
        val booking = findBooking(id)
        if (booking.rentalStatus !in rentalStatuses) {
            throw ApiError(409, "the rental of booking $id is ${booking.rentalStatus ?: "not started"}, " +
                    "this needs ${rentalStatuses.joinToString(" or ")}")
        }
        return booking
    }

    private fun objectOf(booking: StoredBooking): StoredObject = objects.first { it.id == booking.objectId }

    // --- JSON shapes ---

    private fun money(value: BigDecimal): String = value.setScale(2, RoundingMode.HALF_UP).toPlainString()

    private fun amountJson(value: BigDecimal) = linkedMapOf("value" to money(value), "currency" to currency)

    private fun intervalJson(interval: StoredInterval) = linkedMapOf(
        "id" to interval.id,
        "timeSeconds" to interval.seconds.toString(),
        "duration" to interval.label
    )

    private fun modelJson(model: StoredModel) = linkedMapOf(
        "id" to model.id,
        "name" to model.name,
        "image_link" to model.imageLink,
        "sub_type" to model.subType,
        "capacity" to linkedMapOf("name" to "Seats", "value" to model.seats.toString()),
        "images" to model.images.map { linkedMapOf("link" to it) }
    )

    private fun objectJson(storedObject: StoredObject, fields: Set<String>): Map<String, Any?> {
        val json = linkedMapOf<String, Any?>(
            "id" to storedObject.id,
            "name" to storedObject.name,
            "type" to storedObject.type,
            "model_id" to storedObject.modelId
        )
        if ("object.lat" in fields) json["lat"] = storedObject.lat
        if ("object.lon" in fields) json["lon"] = storedObject.lon
        if ("object.address" in fields) json["address"] = storedObject.address
        return json
    }

    private fun feedbackJson(feedback: Feedback?) = feedback?.let {
        linkedMapOf(
            "comment" to it.comment,
            "at" to it.at.format(TIME_FORMAT),
            "photos" to it.photos.map { photo ->
                linkedMapOf("field" to photo.fieldName, "file_name" to photo.fileName, "size" to photo.bytes.size)
            }
        )
    }

    /**
     * id, status, object_id, number (the object's name) and the times always; the rest as the
     * expand list asks.
     */
    private fun bookingJson(booking: StoredBooking, fields: Set<String>): Map<String, Any?> {
        val storedObject = objectOf(booking)
        val json = linkedMapOf<String, Any?>(
            "id" to booking.id,
            "status" to booking.status,
            "object_id" to booking.objectId,
            "number" to storedObject.name,
            "interval_id" to booking.intervalId,
            "time_start" to booking.start.format(TIME_FORMAT),
            "time_end" to booking.end.format(TIME_FORMAT)
        )
        if ("object" in fields) json["object"] = objectJson(storedObject, fields)
        if ("model" in fields) json["model"] = modelJson(models.first { it.id == storedObject.modelId })
        if ("amount" in fields) json["amount"] = amountJson(booking.amount)
        val rentalStatus = booking.rentalStatus
        if ("rental" in fields && rentalStatus != null) {
            val isOpen = rentalStatus == RENTAL_RATE || rentalStatus == RENTAL_RATED || rentalStatus == RENTAL_TAKEN
            json["rental"] = linkedMapOf(
                "status" to rentalStatus,
                "commands" to (if (isOpen) availableCommands(storedObject) else emptyList()).map {
                    linkedMapOf("command" to it, "title" to it.replaceFirstChar { c -> c.uppercaseChar() })
                },
                "object_locked" to storedObject.isLocked,
                "commands_sent" to booking.commands.toList(),
                "act_signed" to (booking.act != null),
                "rate" to feedbackJson(booking.rate),
                "stop" to feedbackJson(booking.stop)
            )
        }
        if ("timer" in fields) {
            val now = now()
            when (booking.status) {
                STATUS_PENDING -> json["timer"] = linkedMapOf(
                    "type" to "before_start",
                    "left_time" to Duration.between(now, booking.start).seconds.coerceAtLeast(0)
                )
                STATUS_ACTIVE -> json["timer"] = linkedMapOf(
                    "type" to "before_end",
                    "left_time" to Duration.between(now, booking.end).seconds.coerceAtLeast(0)
                )
            }
        }
        val invoice = booking.invoice
        if ("invoice" in fields && invoice != null) {
            json["invoice"] = linkedMapOf(
                "id" to invoice.id,
                "amount" to amountJson(invoice.amount),
                "status" to "issued",
                "overtime_slots" to invoice.overtimeSlots
            )
        }
        return json
    }
}
