package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.appcompat.widget.LinearLayoutCompat
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.CustomPhotosAddingViewBinding

/**
 * Vertical block with a label above a horizontal list of photos.
 */
@Keep
class CustomPhotosAddingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: CustomPhotosAddingViewBinding

    init {
        // The merge layout cannot set this view's orientation, so it is set here.
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.custom_photos_adding_view, this, true)
        binding = CustomPhotosAddingViewBinding.bind(this)
    }
}
