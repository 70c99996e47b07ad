/*
 * Turns a vehicle type into Android drawable and string resource ids for rental screens and
 * profile registration cards. The first five functions take the raw type string and resolve it
 * through getObjectVehicleType before matching. The two profile functions take an already resolved
 * ObjectVehicleType. Each when lists all six shown subtypes (Scooter, Car, Boat, Room, Bicycle and
 * Undefined) with no else branch, so adding a subtype means updating every function here. The
 * object holds no state, so calls can come in any order.
 */
package io.dalnorio.rightcar.utils.rental.vehicles

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectVehicleType
import io.dalnorio.rightcar.domain.models.inner.vehicles.getObjectVehicleType

object VehicleResourcesUtils {

    /**
     * Room and Undefined share the broken-image drawable, so a room rental shows the same
     * placeholder as an unresolved type.
     */
    fun getRentalDetailVehicleDrawableRes(type: String): Int {
        // The string is resolved again on every call; nothing is cached between calls.
        return when (getObjectVehicleType(type)) {
            is ObjectVehicleType.Scooter -> R.drawable.ic_vehicle_scooter
            is ObjectVehicleType.Car -> R.drawable.ic_vehicle_car
            is ObjectVehicleType.Boat -> R.drawable.ic_vehicle_boat
            is ObjectVehicleType.Room -> R.drawable.ic_broken_image_black_48dp
            is ObjectVehicleType.Bicycle -> R.drawable.ic_vehicle_bicycle
            is ObjectVehicleType.Undefined -> R.drawable.ic_broken_image_black_48dp
        }
    }

    /**
     * Only the kick-sharing types scooter, bicycle and boat get text. Car, Room and Undefined
     * return R.string.empty, so callers receive a resource id in every case.
     */
    fun getPreRentKickSharingDescriptionStringRes(type: String): Int {
        return when (getObjectVehicleType(type)) {
            is ObjectVehicleType.Scooter -> R.string.bottom_dialog_kick_sharing_pre_rent_finish_description_scooter
            is ObjectVehicleType.Bicycle -> R.string.bottom_dialog_kick_sharing_pre_rent_finish_description_bicycle
            is ObjectVehicleType.Boat -> R.string.bottom_dialog_kick_sharing_pre_rent_finish_description_boat
            is ObjectVehicleType.Car -> R.string.empty
            is ObjectVehicleType.Room -> R.string.empty
            is ObjectVehicleType.Undefined -> R.string.empty
        }
    }

    /**
     * Unlike the other kick-sharing texts, Car has its own tariff warning here; only Room and
     * Undefined fall back to R.string.empty.
     */
    fun getTariffWarningTextRes(type: String): Int {
        return when (getObjectVehicleType(type)) {
            is ObjectVehicleType.Scooter -> R.string.bottom_dialog_reserve_tariff_warning_content_scooter
            is ObjectVehicleType.Bicycle -> R.string.bottom_dialog_reserve_tariff_warning_content_bicycle
            is ObjectVehicleType.Boat -> R.string.bottom_dialog_reserve_tariff_warning_content_boat
            is ObjectVehicleType.Car -> R.string.bottom_dialog_reserve_tariff_warning_content_car
            is ObjectVehicleType.Room -> R.string.empty
            is ObjectVehicleType.Undefined -> R.string.empty
        }
    }

    /**
     * Gives the preview-mode camera description. It pairs with
     * getKickSharingCameraResultStateStringRes, which covers the same three types for the picture
     * result mode and returns R.string.empty for the rest.
     */
    fun getKickSharingCameraPreviewStateStringRes(type: String): Int {
        return when (getObjectVehicleType(type)) {
            is ObjectVehicleType.Scooter -> R.string.kick_sharing_rent_finish_camera_fragment_preview_mode_text_description_scooter
            is ObjectVehicleType.Bicycle -> R.string.kick_sharing_rent_finish_camera_fragment_preview_mode_text_description_bicycle
            is ObjectVehicleType.Boat -> R.string.kick_sharing_rent_finish_camera_fragment_preview_mode_text_description_boat
            is ObjectVehicleType.Car -> R.string.empty
            is ObjectVehicleType.Room -> R.string.empty
            is ObjectVehicleType.Undefined -> R.string.empty
        }
    }

    /**
     * Uses the same type split as the preview function above, so both camera states stay empty
     * together for Car, Room and Undefined.
     */
    fun getKickSharingCameraResultStateStringRes(type: String): Int {
        return when (getObjectVehicleType(type)) {
            is ObjectVehicleType.Scooter -> R.string.kick_sharing_rent_finish_camera_fragment_picture_result_mode_text_description_scooter
            is ObjectVehicleType.Bicycle -> R.string.kick_sharing_rent_finish_camera_fragment_picture_result_mode_text_description_bicycle
            is ObjectVehicleType.Boat -> R.string.kick_sharing_rent_finish_camera_fragment_picture_result_mode_text_description_boat
            is ObjectVehicleType.Car -> R.string.empty
            is ObjectVehicleType.Room -> R.string.empty
            is ObjectVehicleType.Undefined -> R.string.empty
        }
    }

    /**
     * isDocumentsRequired selects the resend label over the first-time label. For example, Car
     * with true gives profile_registration_resend_car_button, and with false gives
     * profile_registration_car_button.
     */
    fun getProfileRegistrationCardButtonStringRes(objectVehicleType: ObjectVehicleType, isDocumentsRequired: Boolean): Int {
        return when (objectVehicleType) {
            is ObjectVehicleType.Car -> {
                if (isDocumentsRequired) R.string.profile_registration_resend_car_button
                else R.string.profile_registration_car_button
            }
            is ObjectVehicleType.Scooter -> {
                if (isDocumentsRequired) R.string.profile_registration_resend_scooter_button
                else R.string.profile_registration_scooter_button
            }
            is ObjectVehicleType.Bicycle -> {
                if (isDocumentsRequired) R.string.profile_registration_resend_bicycle_button
                else R.string.profile_registration_bicycle_button
            }
            is ObjectVehicleType.Undefined -> {
                // Undefined reuses the scooter registration card ids rather than a type-specific
                // pair.
                if (isDocumentsRequired) R.string.profile_scooter_registration_resend_card_btn
                else R.string.profile_scooter_registration_card_btn
            }
            is ObjectVehicleType.Boat -> {
                if (isDocumentsRequired) R.string.profile_registration_resend_boat_button
                else R.string.profile_registration_boat_button
            }
            is ObjectVehicleType.Room -> {
                // Room's resend label is the generic profile_registration_resend_button, not a
                // room-specific id.
                if (isDocumentsRequired) R.string.profile_registration_resend_button
                else R.string.profile_registration_room_button
            }
        }
    }

    /**
     * Checks isDocumentsNeed before isDocumentsRequired, so when both are true the incompleted
     * text wins. For example, Boat with need false and required true gives
     * profile_registration_boat_content_need_resend, and both false gives the completed text.
     */
    fun getProfileRegistrationCardDescriptionStringRes(
        objectVehicleType: ObjectVehicleType,
        isDocumentsNeed: Boolean,
        isDocumentsRequired: Boolean
    ): Int {
        return when (objectVehicleType) {
            is ObjectVehicleType.Car -> {
                when {
                    isDocumentsNeed -> R.string.profile_registration_car_content_incompleted
                    isDocumentsRequired -> R.string.profile_registration_car_content_need_resend
                    else -> R.string.profile_registration_car_content_completed
                }
            }
            is ObjectVehicleType.Scooter -> {
                when {
                    isDocumentsNeed -> R.string.profile_registration_scooter_content_incompleted
                    isDocumentsRequired -> R.string.profile_registration_scooter_content_need_resend
                    else -> R.string.profile_registration_scooter_content_completed
                }
            }
            is ObjectVehicleType.Bicycle -> {
                when {
                    isDocumentsNeed -> R.string.profile_registration_bicycle_content_incompleted
                    isDocumentsRequired -> R.string.profile_registration_bicycle_content_need_resend
                    else -> R.string.profile_registration_bicycle_content_completed
                }
            }
            is ObjectVehicleType.Undefined -> {
                // Undefined ignores isDocumentsRequired. Need true gives the card content, and
                // need false gives the resend content even when isDocumentsRequired is false.
                when {
                    isDocumentsNeed -> R.string.profile_scooter_registration_card_content
                    else -> R.string.profile_scooter_registration_resend_card_content
                }
            }
            is ObjectVehicleType.Boat -> {
                when {
                    isDocumentsNeed -> R.string.profile_registration_boat_content_incompleted
                    isDocumentsRequired -> R.string.profile_registration_boat_content_need_resend
                    else -> R.string.profile_registration_boat_content_completed
                }
            }
            is ObjectVehicleType.Room -> {
                // Room follows the same three-way order as Car, Scooter, Bicycle and Boat.
                when {
                    isDocumentsNeed -> R.string.profile_registration_room_content_incompleted
                    isDocumentsRequired -> R.string.profile_registration_room_content_need_resend
                    else -> R.string.profile_registration_room_content_completed
                }
            }
        }
    }
}
