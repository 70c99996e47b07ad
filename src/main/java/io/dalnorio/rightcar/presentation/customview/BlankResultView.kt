package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.appcompat.widget.LinearLayoutCompat
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewBlankResultBinding

/**
 * Centred picture above a message, shown where a list has nothing to show.
 */
@Keep
class BlankResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: ViewBlankResultBinding

    init {
        // The merge layout cannot set this view's own attributes, so they are set here.
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_blank_result, this, true)
        binding = ViewBlankResultBinding.bind(this)
    }
}
