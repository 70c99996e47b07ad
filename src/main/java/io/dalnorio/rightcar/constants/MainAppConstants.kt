/*
 * Top-level constants shared across the app: action names for profile and list update notices,
 * keys for extras, a default number of days ahead for bookings, and an integer request code.
 */
package io.dalnorio.rightcar.constants

const val PROFILE_UPDATE_ACTION = "profile_update_action"
const val BOOKINGS_LIST_UPDATE_ACTION = "bookings_list_update_action"
const val RENTALS_LIST_UPDATE_ACTION = "rentals_list_update_action"
const val RENTAL_INFO_UPDATE_ACTION = "rental_info_update_action"
const val FINES_LIST_UPDATE_ACTION = "fines_list_update_action"
const val BONUSES_LIST_UPDATE_ACTION = "bonuses_list_update_action"
const val PUSH_NOTIFICATIONS_LIST_UPDATE_ACTION = "push_notifications_list_update_action"

/**
 * This is a Long (30 days), so it can be used directly with Long-based date arithmetic without
 * conversion.
 */
const val BOOKING_DEFAULT_FORWARD_DAYS = 30L

const val EXTRA_RENT_SUMMARY = "rent_summary"
const val EXTRA_SELECTED_POSITION = "selected_position"
const val EXTRA_INSURANCE_IS_ACTIVE = "insurance_is_active"
/**
 * The constant names keep the spelling PICTIRE, while their string values use "picture".
 */
const val EXTRA_PICTIRE_REQUEST_CODE = "picture_request_code"
const val EXTRA_PICTIRE_ABSOLUTE_PATH = "picture_absolute_path"

const val GPS_REQUEST_ENABLE = 333
