/*
 * A booking screen toolbar whose only behaviour is forwarding taps on its menu card to a listener
 * supplied by the host; taps made before a listener is set are ignored.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import io.dalnorio.rightcar.R

@Keep
class ToolbarBookingMainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var toolbarMenuBtn: MaterialCardView

    private var onToolbarMenuClick: (() -> Unit)? = null

    init {
        inflate(context, R.layout.view_toolbar_booking_main, this)
        toolbarMenuBtn = findViewById(R.id.toolbarMenuBtn)
        // The listener is read at tap time, so setOnMenuClickListener may be called after init;
        // each call replaces the previous listener.
        toolbarMenuBtn.setOnClickListener {
            onToolbarMenuClick?.invoke()
        }
    }

    fun setOnMenuClickListener(listener: () -> Unit) {
        onToolbarMenuClick = listener
    }
}
