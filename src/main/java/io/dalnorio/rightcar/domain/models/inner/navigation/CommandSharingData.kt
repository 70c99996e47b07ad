package io.dalnorio.rightcar.domain.models.inner.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A command for a sharing object, sent by object id. A blank commandServerName sends nothing; only
 * this variant carries a lock code.
 */
@Parcelize
data class CommandSharingData(
    val objectId: String,
    val commandServerName: String?,
    val dialogTitle: String?,
    val dialogDescription: String?,
    val lockCode: String?,
    val commandTitle: String?
) : Parcelable
