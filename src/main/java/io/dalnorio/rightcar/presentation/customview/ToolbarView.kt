/*
 * Inflates the simple toolbar layout into this view once, in init, and keeps the binding to its
 * child views.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewToolbarSimpleBinding

/**
 * Simple toolbar: back arrow, title (at the start or centred), loader and info button.
 */
@Keep
class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewToolbarSimpleBinding

    init {
        // Passing true attaches the inflated views to this layout, so the binding below finds them
        // here; binding before this line would fail.
        LayoutInflater.from(context).inflate(R.layout.view_toolbar_simple, this, true)
        binding = ViewToolbarSimpleBinding.bind(this)
    }
}
