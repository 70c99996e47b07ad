package io.dalnorio.rightcar.domain.models.inner.gallery

import io.dalnorio.rightcar.utils.StringInner

/**
 * An object's gallery: its title, the image opened (null for none), the labels shown over it and
 * the images.
 */
data class GalleryFullData(
    val title: String,
    val selectedImage: AnyImageInfo?,
    val labels: List<StringInner>,
    val images: List<AnyImageInfo>,
    val isFullScreen: Boolean
)
