/*
 * A compound view that shows a vehicle's image, model name, number and capacity. It inflates its
 * own layout and can take initial text from XML attributes. Three public setters map different
 * domain models onto the same private field setters, so every source fills the view the same way.
 * Images load through GlideUtils with a broken-image fallback.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.databinding.ViewObjectInfoRoomBinding
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.extensions.showTextOrGoneView
import io.dalnorio.rightcar.utils.glide.GlideUtils

class ViewObjectInfoRoom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ViewObjectInfoRoomBinding

    init {
        // The layout's children are attached directly to this view, then bound from it
        LayoutInflater.from(context).inflate(R.layout.view_object_info_room, this, true)
        // Binding happens after inflation because bind looks up children that must already be
        // attached to this view.
        binding = ViewObjectInfoRoomBinding.bind(this)
        // This must run after binding is assigned, since the setters it calls write through
        // binding.
        initAttrs(attrs, defStyleAttr, defStyleRes)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // A view created in code has no attrs, so its fields keep the layout's defaults until a
        // setter is called.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.ViewObjectInfoRoom,
                defStyleAttr,
                defStyleRes
            )
            try {
                setModelName(array.getString(R.styleable.ViewObjectInfoRoom_modelName))
                setNumber(array.getString(R.styleable.ViewObjectInfoRoom_objectNumber))
                setCapacity(array.getString(R.styleable.ViewObjectInfoRoom_modelCapacity))
            } finally {
                // Recycling in finally returns the TypedArray even if a setter throws.
                array.recycle()
            }
        }
    }

    fun setObjectInfo(objectInfo: ObjectInfo) {
        // A missing link is passed to the loader as an empty string.
        loadImage(objectInfo.modelImageLink.orEmpty())
        setModelName(objectInfo.model?.name)
        setNumber(objectInfo.number)
        setCapacity(objectInfo.modelCapacity?.value)
    }
    fun setObjectCoordsInfo(objectInfo: ObjectsFreeCoords){
        loadImage(objectInfo.imageLink.orEmpty())
        setModelName(objectInfo.name)
        setNumber(objectInfo.number)
        // ObjectsFreeCoords supplies no capacity, so null is passed to hide the capacity row.
        setCapacity(null)
    }
    fun setObjectBookingInfo(objectInfo: BookingObjectInnerData){
        loadImage(objectInfo.imgLink)
        setModelName(objectInfo.name)
        setNumber(objectInfo.number)
        setCapacity(objectInfo.modelCapacity?.value)
    }

    private fun setModelName(modelName: String?) {
        binding.modelName.showTextOrGoneView(modelName)
    }

    private fun setNumber(number: String?) {
        binding.numberValue.showTextOrGoneView(number)
    }

    private fun setCapacity(capacity: String?) {
        // For example, "4" shows the row with that text, while null, "" or " " hides the whole
        // capacity layout, label included.
        if (!capacity.isNullOrBlank()) {
            binding.capacityLayout.changeVisibility(true)
            binding.capacityValue.changeText(capacity)
        } else
            binding.capacityLayout.changeVisibility(false)
    }

    private fun loadImage(url: String) {
        // With DiskCacheStrategy.ALL, Glide caches both the original and the transformed image on
        // disk.
        GlideUtils.loadInnerServerImageWithDefaultDrawable(
            binding.objectImage,
            url,
            R.drawable.ic_img_broken,
            DiskCacheStrategy.ALL
        )
    }

}
