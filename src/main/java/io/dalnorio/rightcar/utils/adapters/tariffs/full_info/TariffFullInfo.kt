package io.dalnorio.rightcar.utils.adapters.tariffs.full_info

import io.dalnorio.rightcar.utils.StringInner

/**
 * What a tariff card shows: a title and rows of label and value, in display order.
 */
data class TariffFullInfo(
    val title: StringInner,
    val rows: List<Row>
) {

    data class Row(
        val label: StringInner,
        val value: StringInner
    )
}
