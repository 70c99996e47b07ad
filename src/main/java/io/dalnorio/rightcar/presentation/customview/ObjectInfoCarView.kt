package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep

/**
 * The object card for a car: the same views and setters as [ObjectInfoScooterView].
 */
@Keep
class ObjectInfoCarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ObjectInfoScooterView(context, attrs, defStyleAttr)
