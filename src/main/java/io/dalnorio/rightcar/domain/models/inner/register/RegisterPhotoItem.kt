package io.dalnorio.rightcar.domain.models.inner.register

/**
 * A photo to take: the camera's result comes back with localId as its request code.
 */
data class RegisterPhotoItem(
    val src: String,
    val localId: Int,
    val photoFieldName: String,
    val maxFileSize: String
)
