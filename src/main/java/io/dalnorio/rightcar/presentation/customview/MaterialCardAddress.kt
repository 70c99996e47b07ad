/*
 * Inflates the address card layout into this card once, in init, and keeps the binding to its
 * child views.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import com.google.android.material.card.MaterialCardView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewAddressCardBinding

/**
 * Card with an address label, the address and a chevron.
 */
@Keep
class MaterialCardAddress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding: ViewAddressCardBinding

    init {
        // Passing true attaches the inflated views to this card, so the binding below finds them
        // here; binding before this line would fail.
        LayoutInflater.from(context).inflate(R.layout.view_address_card, this, true)
        binding = ViewAddressCardBinding.bind(this)
    }
}
