package io.dalnorio.rightcar.utils.glide

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

object GlideUtils {

    /**
     * Loads an image of the app's server into the view. The given drawable is shown while loading
     * and stays when the load fails (an empty or broken url).
     */
    fun loadInnerServerImageWithDefaultDrawable(
        imageView: ImageView,
        url: String,
        @DrawableRes errorDrawable: Int,
        diskCacheStrategy: DiskCacheStrategy
    ) {
        Glide.with(imageView)
            .load(url)
            .diskCacheStrategy(diskCacheStrategy)
            .placeholder(errorDrawable)
            .error(errorDrawable)
            .into(imageView)
    }
}
