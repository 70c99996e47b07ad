package io.dalnorio.rightcar.domain.models.inner.vehicles

import io.dalnorio.rightcar.utils.rental.RentalFlowConstants
import java.util.Locale

/**
 * The vehicle kind an object's type string stands for. Each kind is a single object, so `==` and
 * `is` give the same answer.
 */
sealed class ObjectVehicleType {
    data object Scooter : ObjectVehicleType()
    data object Car : ObjectVehicleType()
    data object Boat : ObjectVehicleType()
    data object Room : ObjectVehicleType()
    data object Bicycle : ObjectVehicleType()
    data object Undefined : ObjectVehicleType()
}

/**
 * The model subtype of vehicles that have no battery.
 */
const val OBJECT_VEHICLE_SUB_TYPE_MECHANIC = "mechanic"

/**
 * Matches RentalFlowConstants' type names in any case (lowercased with Locale.ENGLISH, as
 * VehicleUtils does). Null or any other name gives Undefined.
 */
fun getObjectVehicleType(type: String?): ObjectVehicleType {
    return when (type?.lowercase(Locale.ENGLISH)) {
        RentalFlowConstants.VEHICLE_SCOOTER -> ObjectVehicleType.Scooter
        RentalFlowConstants.VEHICLE_CAR -> ObjectVehicleType.Car
        RentalFlowConstants.VEHICLE_BOAT -> ObjectVehicleType.Boat
        RentalFlowConstants.VEHICLE_ROOM -> ObjectVehicleType.Room
        RentalFlowConstants.VEHICLE_BICYCLE -> ObjectVehicleType.Bicycle
        else -> ObjectVehicleType.Undefined
    }
}

/**
 * True for the mechanic subtype in any case; a null subtype is not mechanic.
 */
fun isObjectVehicleSubTypeMechanic(subType: String?): Boolean {
    return subType?.lowercase(Locale.ENGLISH) == OBJECT_VEHICLE_SUB_TYPE_MECHANIC
}
