/*
 * Gallery image by link; Model.Image converts into it.
 */
package io.dalnorio.rightcar.domain.models.inner.gallery

data class AnyImageInfo(val link: String)
