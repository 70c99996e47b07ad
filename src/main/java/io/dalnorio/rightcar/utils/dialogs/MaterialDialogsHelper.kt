/*
 * Builds and shows a one-field input dialog. A prefilled edit text, wrapped in a padded frame,
 * becomes the dialog's custom view, and the positive button reads that field back. The dialog is
 * returned already showing, so the caller can keep it or dismiss it.
 */
package io.dalnorio.rightcar.utils.dialogs

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object MaterialDialogsHelper {

    /**
     * Shows a dialog with a text field holding [prefill]. The positive button passes the field's
     * text to [actionOnSubmit]; the negative button only closes the dialog.
     */
    fun createAndShowInputDialog(
        context: Context,
        title: String,
        prefill: String,
        positiveButtonText: String,
        negativeButtonText: String,
        actionOnSubmit: (String?) -> Unit
    ): AlertDialog {
        val editText = AppCompatEditText(context).apply {
            setText(prefill)
            // The cursor goes after the prefill so typing appends to it. The prefill's length is
            // always a valid index for the text just set.
            setSelection(prefill.length)
        }
        // Converts dp to pixels, for example 20 dp at density 3.0 gives 60 px. toInt drops any
        // fraction.
        val padding = (INPUT_PADDING_DP * context.resources.displayMetrics.density).toInt()
        val container = FrameLayout(context).apply {
            setPadding(padding, 0, padding, 0)
            addView(editText)
        }

        return MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setView(container)
            .setPositiveButton(positiveButtonText) { _, _ ->
                actionOnSubmit(editText.text?.toString())
            }
            .setNegativeButton(negativeButtonText, null)
            .show()
    }

    private const val INPUT_PADDING_DP = 20
}
