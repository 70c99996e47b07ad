package io.dalnorio.rightcar.extensions

import android.view.View
import android.widget.TextView

/**
 * Shows the view (VISIBLE) or removes it from the layout (GONE).
 */
@JvmName("changeVisibilityOfView")
fun View.changeVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Same as [View.changeVisibility], in the call form that takes the view as an argument.
 */
fun changeVisibility(view: View, isVisible: Boolean) {
    view.changeVisibility(isVisible)
}

/**
 * Sets the text only when it differs from the shown one, so an unchanged text causes no relayout.
 * A null text counts as empty.
 */
@JvmName("changeTextOfView")
fun TextView.changeText(text: String?) {
    if (this.text.toString() != text.orEmpty()) {
        this.text = text
    }
}

/**
 * Same as [TextView.changeText], in the call form that takes the view as an argument.
 */
fun changeText(view: TextView, text: String?) {
    view.changeText(text)
}

/**
 * A null or blank text hides the view (GONE). Any other text is shown and the view made visible.
 */
@JvmName("showTextOrGoneViewOfView")
fun TextView.showTextOrGoneView(text: String?) {
    if (text.isNullOrBlank()) {
        changeVisibility(false)
    } else {
        changeText(text)
        changeVisibility(true)
    }
}

/**
 * Same as [TextView.showTextOrGoneView], in the call form that takes the view as an argument.
 */
fun showTextOrGoneView(view: TextView, text: String?) {
    view.showTextOrGoneView(text)
}
