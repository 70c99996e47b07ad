package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewRentStateTimerInfoTakenParkBinding

/**
 * Rental state name and helper with a timer and a distance, for the taken and parked states.
 */
@Keep
class RentalStateTimerTakenParkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRentStateTimerInfoTakenParkBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rent_state_timer_info_taken_park, this, true)
        binding = ViewRentStateTimerInfoTakenParkBinding.bind(this)
    }
}
