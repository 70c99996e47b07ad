package io.dalnorio.rightcar.presentation.ui_states.inspection

import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo

data class PhotosUiState(
    val canAddedNewImages: Boolean = false,
    val groupName: String = "",
    val photos: List<PhotoInspectionInfo> = emptyList()
) {
    /**
     * The photos without the plus button.
     */
    val onlyImages: List<PhotoInspectionInfo>
        get() = photos.filterNot { it.isPlusButton }

    /**
     * Pairs each photo's path with a field name in order; photos beyond the names are not sent.
     */
    fun getImagesForSend(fieldNames: List<String>): Map<String, String> =
        fieldNames.zip(onlyImages) { fieldName, photo -> fieldName to photo.path }.toMap()
}
