package io.dalnorio.rightcar.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object MaterialResourceUtils {

    /**
     * Resolves a colour resource against the context's theme.
     */
    @ColorInt
    fun getColorFromResource(context: Context, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(context, colorRes)
}
