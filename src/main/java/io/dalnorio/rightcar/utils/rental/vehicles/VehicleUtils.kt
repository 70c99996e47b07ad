/*
 * Maps a rental object's raw type string to an ObjectVehicleType and uses it to choose which
 * registration callback runs, which tariff summary builder is used, which of five info views is
 * shown and which energy figure is reported. Every method calls getObjectVehicleType on the type
 * and branches on the result. The when expressions that return a value must cover every subtype,
 * so adding a subtype forces a new branch there. Bicycle, Scooter and Boat share the kick-sharing
 * tariff builders, Car uses the car-sharing ones, and Room and Undefined get no tariff. The three
 * view methods keep one rule: at most one of the five views is made visible, and only that view
 * receives data.
 */
package io.dalnorio.rightcar.utils.rental.vehicles

import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectVehicleType
import io.dalnorio.rightcar.domain.models.inner.vehicles.getObjectVehicleType
import io.dalnorio.rightcar.domain.models.inner.vehicles.isObjectVehicleSubTypeMechanic
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.customview.ObjectInfoBicycleView
import io.dalnorio.rightcar.presentation.customview.ObjectInfoBoatView
import io.dalnorio.rightcar.presentation.customview.ObjectInfoCarView
import io.dalnorio.rightcar.presentation.customview.ObjectInfoScooterView
import io.dalnorio.rightcar.presentation.customview.ViewObjectInfoRoom
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffContentUtils
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.rental.RentalFlowConstants
import java.util.Locale

/**
 * Singleton with no state, so its functions can be called in any order and from any screen.
 */
object VehicleUtils {

    /**
     * Lowercases with Locale.ENGLISH so matching against the kick-sharing type set ignores case
     * and does not depend on the device locale. A null type skips lowercasing, and null itself is
     * then looked up in the set.
     */
    fun isCurrentTypeKickSharing(type: String?) =
        type?.lowercase(Locale.ENGLISH) in RentalFlowConstants.KICK_SHARING_ACTIVITY_VEHICLE_TYPES

    /**
     * Same lowercase-and-lookup as isCurrentTypeKickSharing, but against the car-sharing type set.
     */
    fun isCurrentTypeCarSharing(type: String?) =
        type?.lowercase(Locale.ENGLISH) in RentalFlowConstants.CAR_SHARING_ACTIVITY_VEHICLE_TYPES

    /**
     * Runs exactly one of the two callbacks, always with the same objectInfo. The object-specific
     * callback runs only when a concrete type was selected and it equals the type derived from
     * objectInfo.type. For example, selected Car with an objectInfo type that maps to Scooter
     * falls back to the default callback.
     */
    fun handleSetupProfileRegistration(
        selectedObjectVehicleType: ObjectVehicleType?,
        objectInfo: ObjectInfo,
        onDefaultRegistrationCallback: (ObjectInfo) -> Unit,
        onObjectRegistrationCallback: (ObjectInfo) -> Unit
    ) {
        // With no selection, or an Undefined one, there is nothing to compare against, so the
        // default path runs. The return keeps the comparison below from running a second callback.
        if (selectedObjectVehicleType == null || selectedObjectVehicleType is ObjectVehicleType.Undefined) {
            onDefaultRegistrationCallback(objectInfo)
            return
        }

        // The comparison uses ObjectVehicleType's equality between the selected value and a
        // freshly derived one.
        if (selectedObjectVehicleType == getObjectVehicleType(objectInfo.type)) onObjectRegistrationCallback(objectInfo)
        else onDefaultRegistrationCallback(objectInfo)
    }

    /**
     * Builds the tariff summary shown after a reservation from the object's own rental data.
     * Returns null when rental or tariffRentalInfo is missing, and for Room and Undefined types.
     */
    fun generateTariffFullInfoAfterReserveForShow(
        objectInfo: ObjectInfo, isSubscriptionActive: Boolean
    ): TariffFullInfo? {
        // Both values are needed by every branch below: rental decides packet versus minutes, and
        // tariffRentalInfo is what each builder receives.
        val rental = objectInfo.rental ?: return null
        val tariffRentalInfo = objectInfo.tariffRentalInfo ?: return null

        // The Bicycle, Scooter and Boat branches are identical and call the kick-sharing builders;
        // of these, only the minutes variant takes isSubscriptionActive.
        return when (getObjectVehicleType(objectInfo.type)) {
            is ObjectVehicleType.Bicycle -> {
                if (rental.isPacketType) TariffContentUtils.AfterReserve.generateFullTariffInfoForPacketKickSharing(
                    tariffRentalInfo = tariffRentalInfo
                )
                else TariffContentUtils.AfterReserve.generateFullTariffInfoForMinutesKickSharing(
                    tariffRentalInfo = tariffRentalInfo, isSubscriptionActive = isSubscriptionActive
                )
            }

            is ObjectVehicleType.Scooter -> {
                if (rental.isPacketType) TariffContentUtils.AfterReserve.generateFullTariffInfoForPacketKickSharing(
                    tariffRentalInfo = tariffRentalInfo
                )
                else TariffContentUtils.AfterReserve.generateFullTariffInfoForMinutesKickSharing(
                    tariffRentalInfo = tariffRentalInfo, isSubscriptionActive = isSubscriptionActive
                )
            }

            is ObjectVehicleType.Boat -> {
                if (rental.isPacketType) TariffContentUtils.AfterReserve.generateFullTariffInfoForPacketKickSharing(
                    tariffRentalInfo = tariffRentalInfo
                )
                else TariffContentUtils.AfterReserve.generateFullTariffInfoForMinutesKickSharing(
                    tariffRentalInfo = tariffRentalInfo, isSubscriptionActive = isSubscriptionActive
                )
            }

            is ObjectVehicleType.Car -> {
                // Neither car-sharing builder takes the subscription flag, so isSubscriptionActive
                // has no effect for cars.
                if (rental.isPacketType) TariffContentUtils.AfterReserve.generateFullTariffInfoForPacketCarSharing(
                    tariffRentalInfo = tariffRentalInfo
                )
                else TariffContentUtils.AfterReserve.generateFullTariffInfoForMinutesCarSharing(
                    tariffRentalInfo = tariffRentalInfo
                )
            }

            is ObjectVehicleType.Room -> null
            is ObjectVehicleType.Undefined -> null
        }
    }

    /**
     * Counterpart of the after-reserve method for the stage before booking. Here both the
     * packet-or-minutes choice and the builder input come from the passed Tariffs, and objectInfo
     * is read only for its type. There is no early null return; null comes only from Room and
     * Undefined.
     */
    fun generateTariffFullInfoBeforeReserveForShow(
        objectInfo: ObjectInfo, tariffInfo: Tariffs, isSubscriptionActive: Boolean
    ): TariffFullInfo? {
        // The vehicle type picks the builder family and tariffInfo.isPacketType picks the variant.
        // For example, a Scooter with isPacketType false goes to the kick-sharing minutes builder
        // along with isSubscriptionActive.
        return when (getObjectVehicleType(objectInfo.type)) {
            is ObjectVehicleType.Bicycle -> {
                if (tariffInfo.isPacketType) TariffContentUtils.BeforeReserve.generateFullTariffInfoForPacketKickSharing(
                    objectTariffObjectsList = tariffInfo
                )
                else TariffContentUtils.BeforeReserve.generateFullTariffInfoForMinutesKickSharing(
                    objectTariffObjectsList = tariffInfo, isSubscriptionActive = isSubscriptionActive
                )
            }

            is ObjectVehicleType.Scooter -> {
                if (tariffInfo.isPacketType) TariffContentUtils.BeforeReserve.generateFullTariffInfoForPacketKickSharing(
                    objectTariffObjectsList = tariffInfo
                )
                else TariffContentUtils.BeforeReserve.generateFullTariffInfoForMinutesKickSharing(
                    objectTariffObjectsList = tariffInfo, isSubscriptionActive = isSubscriptionActive
                )
            }

            is ObjectVehicleType.Boat -> {
                if (tariffInfo.isPacketType) TariffContentUtils.BeforeReserve.generateFullTariffInfoForPacketKickSharing(
                    objectTariffObjectsList = tariffInfo
                )
                else TariffContentUtils.BeforeReserve.generateFullTariffInfoForMinutesKickSharing(
                    objectTariffObjectsList = tariffInfo, isSubscriptionActive = isSubscriptionActive
                )
            }

            is ObjectVehicleType.Car -> {
                // The car packet builder names its parameter objectTariffObjects while the others
                // use objectTariffObjectsList; the same tariffInfo is passed either way.
                if (tariffInfo.isPacketType) TariffContentUtils.BeforeReserve.generateFullTariffInfoForPacketCarSharing(
                    objectTariffObjects = tariffInfo
                )
                else TariffContentUtils.BeforeReserve.generateFullTariffInfoForMinutesCarSharing(
                    objectTariffObjectsList = tariffInfo
                )
            }

            is ObjectVehicleType.Room -> null
            is ObjectVehicleType.Undefined -> null
        }
    }

    /**
     * Shows the view matching objectInfo's type, hides the other four and hands objectInfo to the
     * shown view through setObjectInfo. Each data branch asserts objectInfo is non-null. A caller
     * passing null therefore relies on getObjectVehicleType(null) yielding a type whose branch
     * does not read objectInfo.
     */
    fun handleShowingViewForKickSharing(
        objectInfo: ObjectInfo?,
        scooterView: ObjectInfoScooterView,
        bicycleView: ObjectInfoBicycleView,
        boatView: ObjectInfoBoatView,
        carView: ObjectInfoCarView,
        roomView: ViewObjectInfoRoom
    ) {
        when (getObjectVehicleType(objectInfo?.type)) {
            is ObjectVehicleType.Bicycle -> {
                // Each branch hides the four other views first, then shows and fills the matching
                // one.
                scooterView.changeVisibility(false)
                boatView.changeVisibility(false)
                carView.changeVisibility(false)
                roomView.changeVisibility(false)
                bicycleView.changeVisibility(true)
                bicycleView.setObjectInfo(objectInfo!!)
            }

            is ObjectVehicleType.Scooter -> {
                bicycleView.changeVisibility(false)
                boatView.changeVisibility(false)
                carView.changeVisibility(false)
                roomView.changeVisibility(false)
                scooterView.changeVisibility(true)
                scooterView.setObjectInfo(objectInfo!!)
            }

            is ObjectVehicleType.Boat -> {
                scooterView.changeVisibility(false)
                bicycleView.changeVisibility(false)
                carView.changeVisibility(false)
                roomView.changeVisibility(false)
                boatView.changeVisibility(true)
                boatView.setObjectInfo(objectInfo!!)
            }

            is ObjectVehicleType.Car -> {
                scooterView.changeVisibility(false)
                bicycleView.changeVisibility(false)
                boatView.changeVisibility(false)
                roomView.changeVisibility(false)
                carView.changeVisibility(true)
                carView.setObjectInfo(objectInfo!!)
            }

            is ObjectVehicleType.Room -> {
                scooterView.changeVisibility(false)
                carView.changeVisibility(false)
                bicycleView.changeVisibility(false)
                boatView.changeVisibility(false)
                roomView.changeVisibility(true)
                roomView.setObjectInfo(objectInfo!!)
            }

            is ObjectVehicleType.Undefined -> {
                // Undefined hides all five views and sets no data on any of them.
                scooterView.changeVisibility(false)
                bicycleView.changeVisibility(false)
                boatView.changeVisibility(false)
                carView.changeVisibility(false)
                roomView.changeVisibility(false)
            }
        }
    }

    /**
     * Cluster-map counterpart fed with ObjectsFreeCoords. The order of hide and show calls differs
     * between branches, but each branch ends with the same visibility as in the kick-sharing
     * method.
     */
    fun handleShowingViewForClusterView(
        objectInfo: ObjectsFreeCoords,
        scooterView: ObjectInfoScooterView,
        bicycleView: ObjectInfoBicycleView,
        boatView: ObjectInfoBoatView,
        carView: ObjectInfoCarView,
        roomView: ViewObjectInfoRoom
    ) {
        // Same one-visible-view rule as for kick sharing, but the data goes to setObjectCoordsInfo.
        // objectInfo is non-null here, so no assertions are needed.
        when (getObjectVehicleType(objectInfo.type)) {
            is ObjectVehicleType.Bicycle -> {
                bicycleView.changeVisibility(true)
                bicycleView.setObjectCoordsInfo(objectInfo)
                carView.changeVisibility(false)
                scooterView.changeVisibility(false)
                boatView.changeVisibility(false)
                roomView.changeVisibility(false)
            }

            is ObjectVehicleType.Boat -> {
                bicycleView.changeVisibility(false)
                scooterView.changeVisibility(false)
                carView.changeVisibility(false)
                boatView.changeVisibility(true)
                boatView.setObjectCoordsInfo(objectInfo)
                roomView.changeVisibility(false)
            }

            is ObjectVehicleType.Car -> {
                bicycleView.changeVisibility(false)
                carView.changeVisibility(true)
                carView.setObjectCoordsInfo(objectInfo)
                scooterView.changeVisibility(false)
                boatView.changeVisibility(false)
                roomView.changeVisibility(false)
            }

            is ObjectVehicleType.Scooter -> {
                bicycleView.changeVisibility(false)
                carView.changeVisibility(false)
                boatView.changeVisibility(false)
                roomView.changeVisibility(false)
                scooterView.changeVisibility(true)
                scooterView.setObjectCoordsInfo(objectInfo)
            }

            is ObjectVehicleType.Room -> {
                scooterView.changeVisibility(false)
                carView.changeVisibility(false)
                bicycleView.changeVisibility(false)
                boatView.changeVisibility(false)
                roomView.changeVisibility(true)
                roomView.setObjectCoordsInfo(objectInfo)
            }

            is ObjectVehicleType.Undefined -> {
                // Undefined leaves every view hidden and calls no setter.
                scooterView.changeVisibility(false)
                carView.changeVisibility(false)
                bicycleView.changeVisibility(false)
                boatView.changeVisibility(false)
                roomView.changeVisibility(false)
            }
        }
    }

    fun handleShowingViewForBookingObjectView(
        objectInfo: BookingObjectInnerData,
        scooterView: ObjectInfoScooterView,
        bicycleView: ObjectInfoBicycleView,
        boatView: ObjectInfoBoatView,
        carView: ObjectInfoCarView,
        roomView: ViewObjectInfoRoom
    ) {
        // Same one-visible-view rule, with the data going to setObjectBookingInfo. An Undefined
        // type hides all five views.
        when (getObjectVehicleType(objectInfo.type)) {
            is ObjectVehicleType.Bicycle -> {
                bicycleView.changeVisibility(true)
                bicycleView.setObjectBookingInfo(objectInfo)
                carView.changeVisibility(false)
                scooterView.changeVisibility(false)
                boatView.changeVisibility(false)
                roomView.changeVisibility(false)
            }

            is ObjectVehicleType.Boat -> {
                bicycleView.changeVisibility(false)
                scooterView.changeVisibility(false)
                carView.changeVisibility(false)
                roomView.changeVisibility(false)
                boatView.changeVisibility(true)
                boatView.setObjectBookingInfo(objectInfo)
            }

            is ObjectVehicleType.Car -> {
                bicycleView.changeVisibility(false)
                carView.changeVisibility(true)
                carView.setObjectBookingInfo(objectInfo)
                scooterView.changeVisibility(false)
                boatView.changeVisibility(false)
                roomView.changeVisibility(false)
            }

            is ObjectVehicleType.Scooter -> {
                bicycleView.changeVisibility(false)
                carView.changeVisibility(false)
                boatView.changeVisibility(false)
                scooterView.changeVisibility(true)
                scooterView.setObjectBookingInfo(objectInfo)
                roomView.changeVisibility(false)
            }

            is ObjectVehicleType.Room -> {
                scooterView.changeVisibility(false)
                carView.changeVisibility(false)
                bicycleView.changeVisibility(false)
                boatView.changeVisibility(false)
                roomView.changeVisibility(true)
                roomView.setObjectBookingInfo(objectInfo)
            }

            is ObjectVehicleType.Undefined -> {
                scooterView.changeVisibility(false)
                carView.changeVisibility(false)
                bicycleView.changeVisibility(false)
                boatView.changeVisibility(false)
                roomView.changeVisibility(false)
            }
        }
    }

    /**
     * Returns one integer energy figure per type: battery percent for non-mechanic Bicycle, Boat,
     * Scooter and Room objects, a scaled fuel number for Car, and 0 otherwise. fuel is read only
     * for Car, while subType and batteryPercentValue are read only for the other types. For
     * example, a Scooter with a mechanic subType returns 0 even when batteryPercentValue is 80,
     * and a missing battery value also gives 0.
     */
    fun getUniversalEnergyValue(type: String?, subType: String?, fuel: String, batteryPercentValue: Int?): Int {
        return when (getObjectVehicleType(type)) {
            is ObjectVehicleType.Bicycle -> if (!isObjectVehicleSubTypeMechanic(subType) && batteryPercentValue != null) batteryPercentValue else 0
            is ObjectVehicleType.Boat -> if (!isObjectVehicleSubTypeMechanic(subType) && batteryPercentValue != null) batteryPercentValue else 0
            is ObjectVehicleType.Car -> if (fuel.isNotBlank()) {
                // Takes the leading number from the fuel text and scales it by 1000
                val carFuelRegex = Regex("[0-9]*[.|,]*[0-9]*")
                // find returns the first match, which can be empty when the text does not start
                // with a digit; an empty or unparsable match gives null here. A decimal comma reads
                // as a point, so for "45.5" and "45,5" the value is 45.5 and the result is 45500.
                val carFuelValue = carFuelRegex.find(fuel)?.value?.replace(',', '.')?.toDoubleOrNull()
                // toInt truncates toward zero, so a fuel text of 45.5004 gives 45500.4 and then
                // 45500.
                if (carFuelValue != null) {
                    (carFuelValue * 1000).toInt()
                } else 0
            } else 0
            is ObjectVehicleType.Scooter -> if (!isObjectVehicleSubTypeMechanic(subType) && batteryPercentValue != null) batteryPercentValue else 0
            is ObjectVehicleType.Room -> if (!isObjectVehicleSubTypeMechanic(subType) && batteryPercentValue != null) batteryPercentValue else 0
            is ObjectVehicleType.Undefined -> 0
        }
    }
}
