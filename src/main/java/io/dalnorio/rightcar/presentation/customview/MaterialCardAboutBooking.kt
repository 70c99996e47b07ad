package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import com.google.android.material.card.MaterialCardView
import io.dalnorio.rightcar.R

/**
 * Card for the details of a booking.
 */
@Keep
class MaterialCardAboutBooking @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr)
