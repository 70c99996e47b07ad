/*
 * Turns tariff models into a TariffFullInfo made of a title and label/value rows, where each label
 * and value is a StringInner that is resolved later against a Context. Each public builder gathers
 * its rows through addRow, which drops any row whose value is null, so absent prices just make the
 * card shorter. The order of the addRow calls fixes the order of the rows. AfterReserve and
 * BeforeReserve share the private per-minute row builders, so a change there alters both cards.
 * Prices stay as the backend's strings and are never parsed.
 */
package io.dalnorio.rightcar.utils.adapters.tariffs.full_info

import androidx.annotation.StringRes
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.tariffs.AmountInfo
import io.dalnorio.rightcar.domain.models.tariffs.TariffPacket
import io.dalnorio.rightcar.domain.models.tariffs.TariffRentalInfo
import io.dalnorio.rightcar.domain.models.tariffs.Tariffs
import io.dalnorio.rightcar.utils.StringInner

/**
 * Builds the tariff cards. AfterReserve reads the tariff of the current rental, BeforeReserve the
 * tariff an object offers. A row whose data is missing is left out. Kick sharing (scooter,
 * bicycle, boat) shows the start and pause prices; car sharing shows the parking and kilometre
 * prices. Only the per-minute kick-sharing cards take the subscription into account.
 */
object TariffContentUtils {

    /**
     * Each builder here reads a TariffRentalInfo, whose packet is the one packet bought.
     */
    object AfterReserve {

        /**
         * The bought packet, then the prices that apply once it is used up.
         */
        fun generateFullTariffInfoForPacketKickSharing(tariffRentalInfo: TariffRentalInfo): TariffFullInfo {
            // With a null packet every packet row drops out, and the title falls back to the
            // tariff name.
            val packet = tariffRentalInfo.packet
            val rows = mutableListOf<TariffFullInfo.Row>()
            // Example: a price of value "5" and currency "EUR" become the two format arguments of
            // tariff_value_price.
            rows.addRow(R.string.tariff_row_packet_price, packet?.price?.let { price(it) })
            rows.addRow(R.string.tariff_row_packet_duration, packet?.durationMinutes?.let { minutes(it) })
            rows.addRow(R.string.tariff_row_after_packet, tariffRentalInfo.minutePrice?.let { perMinute(it) })
            rows.addRow(R.string.tariff_row_pause, tariffRentalInfo.pauseMinutePrice?.let { perMinute(it) })
            // The ?: falls back only on null, so a blank packet name still reaches title, which
            // then shows the generic packet title instead of the tariff name.
            return TariffFullInfo(title(packet?.name ?: tariffRentalInfo.name, R.string.tariff_title_packet), rows)
        }

        /**
         * Whether a subscription is active comes from the caller; the tariff only says what a
         * subscriber would get.
         */
        fun generateFullTariffInfoForMinutesKickSharing(
            tariffRentalInfo: TariffRentalInfo,
            isSubscriptionActive: Boolean
        ): TariffFullInfo {
            return TariffFullInfo(
                title(tariffRentalInfo.name, R.string.tariff_title_minutes),
                minutesKickSharingRows(
                    startPrice = tariffRentalInfo.startPrice,
                    minutePrice = tariffRentalInfo.minutePrice,
                    pauseMinutePrice = tariffRentalInfo.pauseMinutePrice,
                    subscriptionMinutePrice = tariffRentalInfo.subscriptionMinutePrice,
                    isSubscriptionFreeStart = tariffRentalInfo.isSubscriptionFreeStart,
                    isSubscriptionActive = isSubscriptionActive
                )
            )
        }

        /**
         * The bought packet with its included distance, then the prices beyond it.
         */
        fun generateFullTariffInfoForPacketCarSharing(tariffRentalInfo: TariffRentalInfo): TariffFullInfo {
            val packet = tariffRentalInfo.packet
            val rows = mutableListOf<TariffFullInfo.Row>()
            rows.addRow(R.string.tariff_row_packet_price, packet?.price?.let { price(it) })
            rows.addRow(R.string.tariff_row_packet_duration, packet?.durationMinutes?.let { minutes(it) })
            // Example: kmIncluded "100" becomes the single argument of tariff_value_km.
            rows.addRow(R.string.tariff_row_packet_distance, packet?.kmIncluded?.let { km(it) })
            // Here the extra-kilometre price comes before the after-packet minute price. The
            // kick-sharing packet card ends with the pause price instead.
            rows.addRow(R.string.tariff_row_km_extra, tariffRentalInfo.kmPrice?.let { perKm(it) })
            rows.addRow(R.string.tariff_row_after_packet, tariffRentalInfo.minutePrice?.let { perMinute(it) })
            return TariffFullInfo(title(packet?.name ?: tariffRentalInfo.name, R.string.tariff_title_packet), rows)
        }

        /**
         * The tariff's pause price is shown under the parking label on car cards.
         */
        fun generateFullTariffInfoForMinutesCarSharing(tariffRentalInfo: TariffRentalInfo): TariffFullInfo {
            return TariffFullInfo(
                title(tariffRentalInfo.name, R.string.tariff_title_minutes),
                minutesCarSharingRows(
                    minutePrice = tariffRentalInfo.minutePrice,
                    parkingMinutePrice = tariffRentalInfo.pauseMinutePrice,
                    kmPrice = tariffRentalInfo.kmPrice
                )
            )
        }
    }

    /**
     * Each builder here reads the Tariffs an object offers and lists every packet in it.
     */
    object BeforeReserve {

        /**
         * One row per packet on offer, then the prices that apply once a packet is used up.
         */
        fun generateFullTariffInfoForPacketKickSharing(objectTariffObjectsList: Tariffs): TariffFullInfo {
            val rows = mutableListOf<TariffFullInfo.Row>()
            // A null packet list counts as empty, so only the trailing price rows remain.
            objectTariffObjectsList.packets.orEmpty().forEach { packet ->
                val label = packetLabel(packet, withDistance = false)
                val price = packet.price
                // A packet is listed only when it has both a label and a price. Example: a packet
                // with no name and no duration gets a null label from packetLabel and is skipped.
                if (label != null && price != null) rows.add(TariffFullInfo.Row(label, price(price)))
            }
            rows.addRow(R.string.tariff_row_after_packet, objectTariffObjectsList.minutePrice?.let { perMinute(it) })
            rows.addRow(R.string.tariff_row_pause, objectTariffObjectsList.pauseMinutePrice?.let { perMinute(it) })
            return TariffFullInfo(title(objectTariffObjectsList.name, R.string.tariff_title_packet), rows)
        }

        fun generateFullTariffInfoForMinutesKickSharing(
            objectTariffObjectsList: Tariffs,
            isSubscriptionActive: Boolean
        ): TariffFullInfo {
            return TariffFullInfo(
                title(objectTariffObjectsList.name, R.string.tariff_title_minutes),
                minutesKickSharingRows(
                    startPrice = objectTariffObjectsList.startPrice,
                    minutePrice = objectTariffObjectsList.minutePrice,
                    pauseMinutePrice = objectTariffObjectsList.pauseMinutePrice,
                    subscriptionMinutePrice = objectTariffObjectsList.subscriptionMinutePrice,
                    isSubscriptionFreeStart = objectTariffObjectsList.isSubscriptionFreeStart,
                    isSubscriptionActive = isSubscriptionActive
                )
            )
        }

        /**
         * One row per packet on offer (its time and included distance), then the prices beyond a
         * packet.
         */
        fun generateFullTariffInfoForPacketCarSharing(objectTariffObjects: Tariffs): TariffFullInfo {
            val rows = mutableListOf<TariffFullInfo.Row>()
            // Same loop as the kick-sharing card, but the labels may include the included
            // distance.
            objectTariffObjects.packets.orEmpty().forEach { packet ->
                val label = packetLabel(packet, withDistance = true)
                val price = packet.price
                if (label != null && price != null) rows.add(TariffFullInfo.Row(label, price(price)))
            }
            rows.addRow(R.string.tariff_row_km_extra, objectTariffObjects.kmPrice?.let { perKm(it) })
            rows.addRow(R.string.tariff_row_after_packet, objectTariffObjects.minutePrice?.let { perMinute(it) })
            return TariffFullInfo(title(objectTariffObjects.name, R.string.tariff_title_packet), rows)
        }

        fun generateFullTariffInfoForMinutesCarSharing(objectTariffObjectsList: Tariffs): TariffFullInfo {
            return TariffFullInfo(
                title(objectTariffObjectsList.name, R.string.tariff_title_minutes),
                minutesCarSharingRows(
                    minutePrice = objectTariffObjectsList.minutePrice,
                    parkingMinutePrice = objectTariffObjectsList.pauseMinutePrice,
                    kmPrice = objectTariffObjectsList.kmPrice
                )
            )
        }
    }

    /**
     * A subscriber starts for free when the tariff says so, and rides at the subscription minute
     * price when the tariff has one; otherwise the usual prices are shown.
     */
    private fun minutesKickSharingRows(
        startPrice: AmountInfo?,
        minutePrice: AmountInfo?,
        pauseMinutePrice: AmountInfo?,
        subscriptionMinutePrice: AmountInfo?,
        isSubscriptionFreeStart: Boolean?,
        isSubscriptionActive: Boolean
    ): List<TariffFullInfo.Row> {
        val rows = mutableListOf<TariffFullInfo.Row>()
        // A free start needs both an active subscription and a flag that is exactly true. Example:
        // active subscription with a null flag shows the usual start price.
        if (isSubscriptionActive && isSubscriptionFreeStart == true) {
            rows.addRow(R.string.tariff_row_start, StringInner.createStringRes(R.string.tariff_value_free_for_subscribers))
        } else {
            rows.addRow(R.string.tariff_row_start, startPrice?.let { price(it) })
        }
        // With an active subscription but no subscription price, the usual minute row is shown
        // under the usual label.
        if (isSubscriptionActive && subscriptionMinutePrice != null) {
            rows.addRow(R.string.tariff_row_minute_subscription, perMinute(subscriptionMinutePrice))
        } else {
            rows.addRow(R.string.tariff_row_minute, minutePrice?.let { perMinute(it) })
        }
        // The pause row does not depend on the subscription.
        rows.addRow(R.string.tariff_row_pause, pauseMinutePrice?.let { perMinute(it) })
        return rows
    }

    /**
     * Rows come in a fixed order: minute, parking, kilometre. Each is dropped when its price is
     * null.
     */
    private fun minutesCarSharingRows(
        minutePrice: AmountInfo?,
        parkingMinutePrice: AmountInfo?,
        kmPrice: AmountInfo?
    ): List<TariffFullInfo.Row> {
        val rows = mutableListOf<TariffFullInfo.Row>()
        rows.addRow(R.string.tariff_row_minute, minutePrice?.let { perMinute(it) })
        rows.addRow(R.string.tariff_row_parking, parkingMinutePrice?.let { perMinute(it) })
        rows.addRow(R.string.tariff_row_km, kmPrice?.let { perKm(it) })
        return rows
    }

    /**
     * Every resource-labelled row passes through here, so a null value drops the label as well.
     */
    private fun MutableList<TariffFullInfo.Row>.addRow(@StringRes label: Int, value: StringInner?) {
        if (value != null) add(TariffFullInfo.Row(StringInner.createStringRes(label), value))
    }

    /**
     * The tariff's own name when it has one, the generic title otherwise.
     */
    private fun title(name: String?, @StringRes defaultTitle: Int): StringInner {
        // A non-blank name is shown as sent, while the fallback is a string resource resolved only
        // when getText gets a Context.
        return if (!name.isNullOrBlank()) StringInner.createSimpleText(name)
        else StringInner.createStringRes(defaultTitle)
    }

    /**
     * The packet's own name when it has one, else its time (and included distance for cars);
     * null when it has neither.
     */
    private fun packetLabel(packet: TariffPacket, withDistance: Boolean): StringInner? {
        val duration = packet.durationMinutes
        return when {
            // A packet's name wins over its duration, even when a distance is known.
            !packet.name.isNullOrBlank() -> StringInner.createSimpleText(packet.name)
            duration.isNullOrBlank() -> null
            // Example: name null, duration "60", kmIncluded "50" and withDistance true give
            // tariff_value_minutes_with_km with "60" and "50". With a blank kmIncluded the label
            // is minutes("60").
            withDistance && !packet.kmIncluded.isNullOrBlank() ->
                StringInner.createStringRes(R.string.tariff_value_minutes_with_km, duration, packet.kmIncluded)
            else -> minutes(duration)
        }
    }

    /**
     * The value and then the currency become the format arguments, so the resource must expect
     * them in that order, as the per-minute and per-km formats below do.
     */
    private fun price(amount: AmountInfo): StringInner =
        StringInner.createStringRes(R.string.tariff_value_price, amount.amountValue, amount.amountCurrency)

    private fun perMinute(amount: AmountInfo): StringInner =
        StringInner.createStringRes(R.string.tariff_value_price_per_minute, amount.amountValue, amount.amountCurrency)

    private fun perKm(amount: AmountInfo): StringInner =
        StringInner.createStringRes(R.string.tariff_value_price_per_km, amount.amountValue, amount.amountCurrency)

    /**
     * The raw duration string, such as "30", is the only format argument.
     */
    private fun minutes(value: String): StringInner =
        StringInner.createStringRes(R.string.tariff_value_minutes, value)

    private fun km(value: String): StringInner =
        StringInner.createStringRes(R.string.tariff_value_km, value)
}
