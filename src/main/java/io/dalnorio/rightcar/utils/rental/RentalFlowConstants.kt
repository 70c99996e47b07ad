/*
 * Defines vehicle type keys and groups them into car-sharing and kick-sharing lists; joined, the
 * lists form the supported types.
 */
package io.dalnorio.rightcar.utils.rental

object RentalFlowConstants {

    const val VEHICLE_CAR = "car"
    const val VEHICLE_SCOOTER = "scooter"
    const val VEHICLE_BICYCLE = "bicycle"
    const val VEHICLE_BOAT = "boat"
    const val VEHICLE_ROOM = "room"

    val CAR_SHARING_ACTIVITY_VEHICLE_TYPES = listOf(VEHICLE_CAR)
    val KICK_SHARING_ACTIVITY_VEHICLE_TYPES = listOf(VEHICLE_SCOOTER, VEHICLE_BICYCLE, VEHICLE_BOAT)

    /**
     * Gives car, then scooter, bicycle and boat; room is left out.
     */
    fun getSupportedTypes() = CAR_SHARING_ACTIVITY_VEHICLE_TYPES + KICK_SHARING_ACTIVITY_VEHICLE_TYPES
}
