package io.dalnorio.rightcar.domain.models.inspection

import io.dalnorio.rightcar.domain.models.inner.register.RegisterPhotoItem

/**
 * One photo of an inspection, or the plus button that adds one.
 */
data class PhotoInspectionInfo(
    val id: Int,
    val path: String = "",
    val isPlusButton: Boolean = false
) {
    /**
     * Taking the photo again keeps its id, so the new picture replaces this one.
     */
    fun toRegisterPhotoItem(): RegisterPhotoItem =
        RegisterPhotoItem(src = path, localId = id, photoFieldName = "", maxFileSize = "")
}
