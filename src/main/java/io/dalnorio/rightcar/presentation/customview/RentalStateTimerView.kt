/*
 * Shows a rental state's name, helper text, a timer that turns red when flagged, and an optional
 * command button. The values come either from XML attributes at inflation or from
 * RentalStateTimerData at runtime. Both paths go through the same private setters, so the text and
 * colour rules match. Taps on the button are forwarded to a callback that can be set at any time.
 * updateRentalStateTimerData only shows the button once that callback is set, so
 * setOnCommandClickListener should be called before it.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewRentStateTimerInfoBinding
import io.dalnorio.rightcar.domain.models.inner.multi_rent.RentalStateTimerData
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.utils.MaterialResourceUtils
import androidx.constraintlayout.widget.ConstraintLayout

@Keep
class RentalStateTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Both colours are resolved once at construction, so setTimerValue only has to pick between
     * two stored ints.
     */
    private val redColor: Int =
        MaterialResourceUtils.getColorFromResource(context, R.color.color_red)

    private val darkColor: Int =
        MaterialResourceUtils.getColorFromResource(context, R.color.color_text_primary)

    private val binding: ViewRentStateTimerInfoBinding

    private var onCommandClick: (() -> Unit)? = null

    init {
        // attachToRoot is true, so bind(this) wraps children that are already attached to this
        // view.
        LayoutInflater.from(context).inflate(R.layout.view_rent_state_timer_info, this, true)
        binding = ViewRentStateTimerInfoBinding.bind(this)

        // Attributes are applied before the click listener is wired, since none of these setters
        // depend on the callback.
        initAttrs(attrs, defStyleAttr, defStyleRes)

        binding.apply {
            // The callback is read at tap time, so one set or cleared later is honoured; while it
            // is null a tap does nothing.
            commandView.setOnClickListener {
                onCommandClick?.invoke()
            }
        }
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // With no attrs, as when the view is built in code, every child keeps its layout defaults.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.RentalStateTimerView,
                defStyleAttr,
                defStyleRes
            )
            try {
                setRentalName(attributes.getString(R.styleable.RentalStateTimerView_rentalStateNameValue) ?: "")
                setRentalHelper(attributes.getString(R.styleable.RentalStateTimerView_rentalStateHelperValue) ?: "")
                setTimerValue(
                    attributes.getString(R.styleable.RentalStateTimerView_timerValue) ?: "",
                    attributes.getBoolean(R.styleable.RentalStateTimerView_isTimerRed, false)
                )
                // Unlike updateRentalStateTimerData, the XML flag shows the button whether or not
                // a callback exists.
                setCommandShows(attributes.getBoolean(R.styleable.RentalStateTimerView_isCommandShows, false))
            } finally {
                // Recycling in finally returns the TypedArray even when one of the setters throws.
                attributes.recycle()
            }
        }
    }

    fun updateRentalStateTimerData(rentalStateTimerData: RentalStateTimerData) {
        setRentalName(rentalStateTimerData.getRentalStateLabel(context))
        setRentalHelper(rentalStateTimerData.getRentalStateHelper(context))
        setTimerValue(rentalStateTimerData.timerText, rentalStateTimerData.isTimerRed)
        // Example: isCommandShows true with no callback set gives false, so the button is hidden.
        setCommandShows(rentalStateTimerData.isCommandShows && onCommandClick != null)
    }

    private fun setRentalName(rentalName: String) {
        changeText(binding.stateName, rentalName)
    }

    private fun setRentalHelper(rentalHelper: String) {
        changeText(binding.stateHelper, rentalHelper)
    }

    private fun setTimerValue(timerText: String, isTimerRed: Boolean) {
        // isTimerRed true gives color_red; false gives color_text_primary.
        val textColor = if (isTimerRed) redColor else darkColor
        changeText(binding.timerValue, timerText)
        binding.timerValue.setTextColor(textColor)
    }

    private fun setCommandShows(isVisible: Boolean) {
        changeVisibility(binding.commandView, isVisible)
    }

    /**
     * A null argument clears the callback. Button visibility is not re-evaluated here, only on the
     * next update call.
     */
    fun setOnCommandClickListener(onCommandClick: (() -> Unit)?) {
        this.onCommandClick = onCommandClick
    }
}
