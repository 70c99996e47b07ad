package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.Keep

/**
 * Place of the small picture gallery at the top of the booking rental screen.
 */
@Keep
class MiniGalleryViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
