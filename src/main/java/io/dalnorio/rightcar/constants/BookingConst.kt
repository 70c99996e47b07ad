/*
 * Holds the string values for booking sort orders, booking and rental status names, and
 * comma-separated lists of related fields to expand, grouped in one object so callers compare
 * against shared constants.
 */
package io.dalnorio.rightcar.constants

object BookingConst {
    // Порядок сортировки
    const val SORT_ASC = "time_start,-id"
    /**
     * Both sort orders end with the same -id key, so only the time_start part differs between
     * them.
     */
    const val SORT_DESC = "-time_start,-id"

    // Статусы
    const val STATUS_PENDING = "pending"
    const val STATUS_OVERDUE = "overdue"

    const val STATUS_ACTIVE = "active"
    /**
     * This is an alias, not a separate value: it equals STATUS_ACTIVE ("active"), so changing
     * STATUS_ACTIVE changes it too.
     */
    const val RENTAL_STATUS_TAKEN = STATUS_ACTIVE

    //отменен
    const val STATUS_CANCELED = "canceled"
    /**
     * Unlike RENTAL_STATUS_TAKEN, this is its own value and is not tied to STATUS_CANCELED beside
     * it.
     */
    const val RENTAL_STATUS_RATE = "started"

    // сдан
    const val STATUS_FINISHED = "finished"
    const val RENTAL_STATUS_RATED = "rated"


    // Список из string (object, model, amount) показывает нужную информацию который задан для бронирования
    const val BOOKINGS_EXPAND_MODEL_OBJECT_AMOUNT = "object,model,amount"

    const val BOOKINGS_EXPAND_MODEL = "model"
    const val BOOKINGS_EXPAND_TIMER = "timer"
    /**
     * This has the same fields as FOR_CREATE plus invoice.
     */
    const val BOOKINGS_EXPAND_FOR_FINISH = "object,model,amount,invoice"
    const val BOOKINGS_EXPAND_FOR_CREATE = "object,model,amount"
    /**
     * This is the widest list: it adds rental, timer, invoice and the dotted object.lat,
     * object.lon and object.address fields.
     */
    const val BOOKINGS_EXPAND_FULL = "object,model,amount,rental,timer,invoice,object.lat,object.lon,object.address"
}
