package io.dalnorio.rightcar.utils

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * A text that is resolved only when a Context is at hand: plain text, a string resource or a
 * plural resource, each with its format arguments. The arguments are kept as a List, so two
 * equal texts compare equal.
 */
sealed class StringInner {

    data class SimpleText(val text: String) : StringInner()

    data class StringResText(@StringRes val res: Int, val args: List<Any>) : StringInner()

    data class PluralStringResText(@PluralsRes val res: Int, val count: Int, val args: List<Any>) : StringInner()

    /**
     * Without arguments a resource is returned as written, so a literal "%" in it is kept.
     */
    fun getText(context: Context): String {
        return when (this) {
            is SimpleText -> text
            is StringResText ->
                if (args.isEmpty()) context.getString(res)
                else context.getString(res, *args.toTypedArray())
            is PluralStringResText ->
                if (args.isEmpty()) context.resources.getQuantityString(res, count)
                else context.resources.getQuantityString(res, count, *args.toTypedArray())
        }
    }

    companion object {
        fun createSimpleText(text: String): StringInner = SimpleText(text)

        fun createPluralStringRes(@PluralsRes res: Int, count: Int, vararg args: Any): StringInner =
            PluralStringResText(res, count, args.toList())

        fun createStringRes(@StringRes res: Int, vararg args: Any): StringInner =
            StringResText(res, args.toList())
    }
}
