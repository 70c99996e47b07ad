/*
 * Checks, under Robolectric so that the app's real resources resolve, the rules that map a vehicle
 * type to resources, sharing kind, registration callback, tariff info and energy value, and how
 * BookingConfigData parses its max date and work hours. Fixed fixtures (one rental tariff and the
 * objectInfo and tariffs builders) feed every test. checkTariffRouting holds one routing table,
 * which is run against the after-reserve generators and then the before-reserve generators.
 */
package io.dalnorio.rightcar.utils.rental.vehicles

import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.booking.config.BookingConfigData
import io.dalnorio.rightcar.domain.models.inner.vehicles.ObjectVehicleType
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import io.dalnorio.rightcar.domain.models.tariffs.TariffPacket
import io.dalnorio.rightcar.domain.models.tariffs.TariffRentalInfo
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffContentUtils.AfterReserve
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffContentUtils.BeforeReserve
import io.dalnorio.rightcar.utils.adapters.tariffs.full_info.TariffFullInfo
import io.dalnorio.rightcar.utils.rental.vehicles.VehicleResourcesUtils as Res
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * Robolectric supplies an Application whose resources back the getString and getDrawable calls on
 * R ids in a plain JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleRulesTest {

    /**
     * The six types that the exhaustive loops cover, Undefined included.
     */
    private val vehicleTypes = listOf(
        ObjectVehicleType.Scooter, ObjectVehicleType.Car, ObjectVehicleType.Boat,
        ObjectVehicleType.Room, ObjectVehicleType.Bicycle, ObjectVehicleType.Undefined
    )
    /**
     * Both boolean values, so the nested loops try every combination of the registration flags.
     */
    private val flags = listOf(true, false)

    private fun amount(value: String) = AmountInfo(value, "EUR")

    /**
     * One tariff is shared by objectInfo and the expected AfterReserve results, so assertEquals
     * compares outputs built from the same data.
     */
    private val rentalTariff = TariffRentalInfo(
        "Day", amount("10"), amount("5"), amount("2"), amount("12"), amount("3"), true,
        TariffPacket("Hour", "60", "100", amount("300"))
    )

    /**
     * Passing withRental = false leaves Rental null. tariffType goes into Rental, and
     * tariffInfoAfterReserve passes "Packet" there to select the packet tariff.
     */
    private fun objectInfo(type: String?, tariffType: String? = null, withRental: Boolean = true) = ObjectInfo(
        null, "A-1", type, null, null, if (withRental) ObjectInfo.Rental(tariffType) else null, rentalTariff
    )

    /**
     * The first argument is the tariff type string; tariffInfoBeforeReserve passes "packet" or
     * "minutes" to choose packet or per-minute info.
     */
    private fun tariffs(tariffType: String?) = Tariffs(
        tariffType, "Day", amount("10"), amount("5"), amount("2"), amount("12"), amount("3"), true,
        listOf(TariffPacket("Hour", "60", "100", amount("300")))
    )

    @Test
    fun everyResourceMappingResolves() {
        // Type strings in mixed case and the unmapped "plane" must all still resolve to a loadable
        // drawable.
        val resources = RuntimeEnvironment.getApplication().resources
        for (type in listOf("scooter", "Car", "BOAT", "room", "bicycle", "plane")) {
            assertNotNull(resources.getDrawable(Res.getRentalDetailVehicleDrawableRes(type), null))
            listOf(
                Res.getPreRentKickSharingDescriptionStringRes(type), Res.getTariffWarningTextRes(type),
                Res.getKickSharingCameraPreviewStateStringRes(type), Res.getKickSharingCameraResultStateStringRes(type)
            ).forEach { if (it != R.string.empty) assertTrue(type, resources.getString(it).isNotBlank()) }
        }
        // Every type is checked with every combination of the required and need flags.
        for (type in vehicleTypes) for (required in flags) {
            assertTrue(resources.getString(Res.getProfileRegistrationCardButtonStringRes(type, required)).isNotBlank())
            for (need in flags) {
                assertTrue(resources.getString(Res.getProfileRegistrationCardDescriptionStringRes(type, need, required)).isNotBlank())
            }
        }
    }

    @Test
    fun resourceRules() {
        // The lookup ignores case: "CAR" gets the car drawable.
        assertEquals(R.drawable.ic_vehicle_car, Res.getRentalDetailVehicleDrawableRes("CAR"))
        // Car has no pre-rent kick-sharing description, so it gets the empty string.
        assertEquals(R.string.empty, Res.getPreRentKickSharingDescriptionStringRes("car"))
        assertEquals(R.string.bottom_dialog_reserve_tariff_warning_content_car, Res.getTariffWarningTextRes("Car"))
        fun description(type: ObjectVehicleType, need: Boolean, required: Boolean) =
            Res.getProfileRegistrationCardDescriptionStringRes(type, need, required)
        // With need and required both true, Car gets the incompleted text.
        assertEquals(R.string.profile_registration_car_content_incompleted, description(ObjectVehicleType.Car, true, true))
        // For Room, need false with required true gives the need-resend text.
        assertEquals(R.string.profile_registration_room_content_need_resend, description(ObjectVehicleType.Room, false, true))
        val undefined = ObjectVehicleType.Undefined
        // When not required, Undefined falls back to the scooter texts, and need chooses the card
        // text (true) or the resend text (false).
        assertEquals(R.string.profile_scooter_registration_resend_card_content, description(undefined, false, false))
        assertEquals(R.string.profile_scooter_registration_card_content, description(undefined, true, false))
        // For each type the button text must differ between required and not required.
        for (type in vehicleTypes) {
            assertNotEquals(
                Res.getProfileRegistrationCardButtonStringRes(type, true), Res.getProfileRegistrationCardButtonStringRes(type, false)
            )
        }
    }

    @Test
    fun sharingTypeChecks() {
        // Kick sharing covers scooter, bicycle and boat in any letter case.
        listOf("scooter", "Bicycle", "BOAT").forEach { assertTrue(it, VehicleUtils.isCurrentTypeKickSharing(it)) }
        // Car, room, the empty string and null are not kick sharing.
        listOf("car", "room", "", null).forEach { assertFalse("$it", VehicleUtils.isCurrentTypeKickSharing(it)) }
        // Car sharing matches "car" without regard to case.
        assertTrue(VehicleUtils.isCurrentTypeCarSharing("CaR"))
        listOf("scooter", "room", null).forEach { assertFalse("$it", VehicleUtils.isCurrentTypeCarSharing(it)) }
    }

    @Test
    fun registrationRouting() {
        // Records which callback fires, and asserts that each one receives the same ObjectInfo
        // instance that was passed in.
        fun route(selected: ObjectVehicleType?, type: String?): String {
            val info = objectInfo(type)
            var called = ""
            VehicleUtils.handleSetupProfileRegistration(
                selected, info, { assertSame(info, it); called += "default" }, { assertSame(info, it); called += "object" }
            )
            return called
        }
        // A null selection or Undefined always routes to the default callback.
        assertEquals("default", route(null, "car"))
        assertEquals("default", route(ObjectVehicleType.Undefined, "plane"))
        // A selected type that matches the object's type regardless of case routes to the object
        // callback.
        assertEquals("object", route(ObjectVehicleType.Car, "CAR"))
        // A mismatch between the selected type and the object's type (Car against scooter) falls
        // back to the default callback.
        assertEquals("default", route(ObjectVehicleType.Car, "scooter"))
    }

    /** show(type, isPacket, isSubscriptionActive); only per-minute kick sharing may depend on the subscription. */
    private fun checkTariffRouting(
        show: (String?, Boolean, Boolean) -> TariffFullInfo?, kickPacket: TariffFullInfo,
        kickMinutes: (Boolean) -> TariffFullInfo, carPacket: TariffFullInfo, carMinutes: TariffFullInfo
    ) {
        // The subscription flag must change the per-minute kick result; otherwise the loop below
        // could not show that the flag is passed through.
        assertNotEquals(kickMinutes(true), kickMinutes(false))
        // For each subscription state, every kick type maps to the kick generators and car maps to
        // the car generators. Room and unknown types give null.
        for (sub in flags) {
            for (type in listOf("scooter", "Bicycle", "BOAT")) {
                assertEquals(kickPacket, show(type, true, sub))
                assertEquals(kickMinutes(sub), show(type, false, sub))
            }
            assertEquals(carPacket, show("CAR", true, sub))
            assertEquals(carMinutes, show("car", false, sub))
            assertNull(show("room", false, sub))
            assertNull(show("plane", true, sub))
        }
        // Each expected info must have rows, and every label, value and title must render as
        // non-blank text through the app context.
        val context = RuntimeEnvironment.getApplication()
        for (info in listOf(kickPacket, kickMinutes(true), kickMinutes(false), carPacket, carMinutes)) {
            assertTrue(info.rows.isNotEmpty())
            (info.rows.flatMap { listOf(it.label, it.value) } + info.title).forEach { assertTrue(it.getText(context).isNotBlank()) }
        }
    }

    @Test
    fun tariffInfoAfterReserve() {
        // With no Rental part there is no after-reserve info.
        assertNull(VehicleUtils.generateTariffFullInfoAfterReserveForShow(objectInfo("car", withRental = false), false))
        // A Rental without tariffRentalInfo also yields null.
        assertNull(VehicleUtils.generateTariffFullInfoAfterReserveForShow(objectInfo("car").copy(tariffRentalInfo = null), false))
        // A rental type of "Packet" selects the packet info, and a null rental type selects the
        // per-minute info.
        checkTariffRouting(
            { type, packet, sub ->
                VehicleUtils.generateTariffFullInfoAfterReserveForShow(objectInfo(type, if (packet) "Packet" else null), sub)
            },
            AfterReserve.generateFullTariffInfoForPacketKickSharing(rentalTariff),
            { AfterReserve.generateFullTariffInfoForMinutesKickSharing(rentalTariff, it) },
            AfterReserve.generateFullTariffInfoForPacketCarSharing(rentalTariff),
            AfterReserve.generateFullTariffInfoForMinutesCarSharing(rentalTariff)
        )
    }

    @Test
    fun tariffInfoBeforeReserve() {
        // Before reserve, the Tariffs type string picks packet or per-minute info; the object
        // carries no Rental at all.
        val packets = tariffs("packet")
        val perMinute = tariffs("minutes")
        checkTariffRouting(
            { type, packet, sub ->
                VehicleUtils.generateTariffFullInfoBeforeReserveForShow(
                    objectInfo(type, withRental = false), if (packet) packets else perMinute, sub
                )
            },
            BeforeReserve.generateFullTariffInfoForPacketKickSharing(packets),
            { BeforeReserve.generateFullTariffInfoForMinutesKickSharing(perMinute, it) },
            BeforeReserve.generateFullTariffInfoForPacketCarSharing(packets),
            BeforeReserve.generateFullTariffInfoForMinutesCarSharing(perMinute)
        )
    }

    @Test
    fun universalEnergyValue() {
        fun energy(type: String?, subType: String?, fuel: String, battery: Int?) =
            VehicleUtils.getUniversalEnergyValue(type, subType, fuel, battery)
        // Kick types return the battery level, whatever the fuel string says; a boat given fuel
        // "12" and battery 40 still yields 40.
        assertEquals(80, energy("scooter", null, "", 80))
        assertEquals(55, energy("Bicycle", "electric", "", 55))
        assertEquals(40, energy("boat", null, "12", 40))
        // A "MECHANIC" subtype yields 0 regardless of case, as does a null battery or an unknown
        // type.
        assertEquals(0, energy("scooter", "MECHANIC", "", 80))
        assertEquals(0, energy("boat", null, "", null))
        assertEquals(0, energy("plane", null, "45", 80))
        // For car the fuel text is read as a decimal with either a dot or a comma and scaled by
        // 1000, so 45.5 becomes 45500.
        assertEquals(45500, energy("car", null, "45.5", 80))
        assertEquals(45500, energy("car", null, "45,5", 80))
        // A trailing unit is dropped ("30 l" gives 30000). Text with no number, or only blanks,
        // gives 0.
        assertEquals(30000, energy("CAR", null, "30 l", null))
        assertEquals(0, energy("car", null, "abc", 80))
        assertEquals(0, energy("car", null, "  ", 80))
    }

    @Test
    fun bookingConfigMaxDateAndWorkHours() {
        // The arguments are, in order: max days, three fixed values, then work hours from and to.
        fun config(maxDays: String?, from: String?, to: String?) = BookingConfigData(maxDays, "3600", "1", "5", from, to)
        // Null or non-numeric max days fall back to 30.
        for ((days, text) in listOf(10L to "10", 30L to null, 30L to "ten")) {
            // The window is taken before and after the call, so the result must be the current
            // time plus the given days at the moment of the call.
            val start = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days)
            val maxDate = config(text, null, null).getMaxDateInMilliSeconds()
            assertTrue("$text", maxDate in start..System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days))
        }
        val day = config("10", "09:30", "18:00")
        // "09:30" becomes 9.3f: the minutes are written after the point as digits, not as a
        // fraction of an hour (9.5).
        assertEquals(9.3f, day.getWorkHoursFromAsFloat(), 0.0001f)
        assertEquals(18f, day.getWorkHoursToAsFloat(), 0.0001f)
        assertEquals("09:30" to "18:00", day.getWorkHoursFromAsLabel() to day.getWorkHoursToAsLabel())
        // A null start hour reads as 0 with the label "00:00", and a blank end hour reads as 24
        // with the label "24:00".
        val missing = config("10", null, " ")
        assertEquals(0f, missing.getWorkHoursFromAsFloat(), 0f)
        assertEquals(24f, missing.getWorkHoursToAsFloat(), 0f)
        assertEquals("00:00" to "24:00", missing.getWorkHoursFromAsLabel() to missing.getWorkHoursToAsLabel())
        // A start hour that cannot be parsed ("nine") also reads as 0.
        assertEquals(0f, config("10", "nine", null).getWorkHoursFromAsFloat(), 0f)
    }
}
