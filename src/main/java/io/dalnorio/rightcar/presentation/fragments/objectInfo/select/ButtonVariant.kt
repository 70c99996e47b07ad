package io.dalnorio.rightcar.presentation.fragments.objectInfo.select

/**
 * The main action button of an object screen and whether it can be pressed.
 */
sealed class ButtonVariant {
    abstract val isEnabled: Boolean
}

data class ButtonReserve(override val isEnabled: Boolean) : ButtonVariant()
