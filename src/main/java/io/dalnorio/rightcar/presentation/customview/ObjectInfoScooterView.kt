/*
 * Shows a vehicle's picture, name, number and, for vehicles that are not mechanical, a battery
 * card, filled from one of three data models. Each public setter maps its model onto the same
 * private helpers, so the image, name and number always go through loadImage, setObjectName and
 * setObjectNumber. The battery card is then either hidden or filled by showObjectBatteryInfo. The
 * child views are looked up once in init, so every setter relies on the inflated layout holding
 * all seven ids. The booking setter never shows battery data, so after it the card stays hidden
 * until another setter shows it.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.inner.vehicles.isObjectVehicleSubTypeMechanic
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.utils.getBatteryDrawableResByPercent
import io.dalnorio.rightcar.utils.glide.GlideUtils

@Keep
open class ObjectInfoScooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var objectInfoImage: ImageView
    private var objectInfoName: TextView
    private var objectInfoNumber: TextView

    private var objectInfoBatteryImage: ImageView
    private var objectInfoBatteryPercent: TextView
    private var objectInfoBatteryTime: TextView
    private var objectInfoBatteryCard: MaterialCardView

    init {
        // Inflating with this view as parent attaches the layout's children here, which is what
        // lets the findViewById calls below find them; the non-null fields must all be assigned in
        // this block.
        inflate(context, R.layout.object_info_scooter_view, this)
        objectInfoImage = findViewById(R.id.objectInfoImage)
        objectInfoName = findViewById(R.id.objectInfoName)
        objectInfoNumber = findViewById(R.id.objectInfoNumber)

        objectInfoBatteryImage = findViewById(R.id.objectInfoBatteryImage)
        objectInfoBatteryPercent = findViewById(R.id.objectInfoBatteryPercent)
        objectInfoBatteryTime = findViewById(R.id.objectInfoBatteryTime)
        objectInfoBatteryCard = findViewById(R.id.objectInfoBatteryCard)
    }

    fun setObjectInfo(objectInfo: ObjectInfo) {
        // A null model turns into empty strings for the image link and the name, so the helpers
        // never receive null.
        loadImage(objectInfo.model?.imageLink ?: "")
        setObjectName(objectInfo.model?.name ?: "")
        setObjectNumber(objectInfo.number ?: "")

        // A mechanic subtype gets no battery card; any other result, including whatever the check
        // returns for a null subtype, fills the card. The drawable is chosen from the integer
        // percent, while the label shows the string percent.
        if (isObjectVehicleSubTypeMechanic(objectInfo.model?.subType)) {
            hideObjectBatteryBlock()
        } else {
            showObjectBatteryInfo(
                objectInfo.getBatteryTime(),
                objectInfo.getBatteryPercent(),
                getBatteryDrawableResByPercent(objectInfo.getBatteryPercentInt())
            )
        }
    }

    /**
     * Same flow as setObjectInfo, but the fields sit directly on ObjectsFreeCoords instead of
     * under a nested model.
     */
    fun setObjectCoordsInfo(objectInfo: ObjectsFreeCoords) {
        loadImage(objectInfo.imageLink ?: "")
        setObjectName(objectInfo.name ?: "")
        setObjectNumber(objectInfo.number ?: "")

        if (isObjectVehicleSubTypeMechanic(objectInfo.subType)) {
            hideObjectBatteryBlock()
        } else {
            showObjectBatteryInfo(
                objectInfo.getBatteryTime(),
                objectInfo.getBatteryPercent(),
                getBatteryDrawableResByPercent(objectInfo.getBatteryPercentInt())
            )
        }
    }

    /**
     * The fields are passed with no null fallback, and the battery card is always hidden for
     * bookings.
     */
    fun setObjectBookingInfo(objectInfo: BookingObjectInnerData) {
        loadImage(objectInfo.imgLink)
        setObjectName(objectInfo.name)
        setObjectNumber(objectInfo.number)
        hideObjectBatteryBlock()
    }

    @UiThread
    private fun setObjectName(objectName: String) {
        changeText(objectInfoName, objectName)
    }

    @UiThread
    private fun setObjectNumber(objectNumber: String) {
        changeText(objectInfoNumber, objectNumber)
    }

    @UiThread
    private fun hideObjectBatteryBlock() {
        changeVisibility(objectInfoBatteryCard, false)
    }

    @UiThread
    private fun showObjectBatteryInfo(
        batteryTime: String,
        batteryPercent: String,
        @DrawableRes batteryDrawableRes: Int
    ) {
        // The card is made visible before it is filled, so a hide left by an earlier booking or
        // mechanic call on the same view is undone.
        changeVisibility(objectInfoBatteryCard, true)
        objectInfoBatteryImage.setImageResource(batteryDrawableRes)
        changeText(objectInfoBatteryPercent, batteryPercent)
        // The raw battery time is inserted into the object_info_time_pattern_text format string
        // rather than shown as is.
        changeText(
            objectInfoBatteryTime,
            context.resources.getString(R.string.object_info_time_pattern_text, batteryTime)
        )
    }

    private fun loadImage(url: String) {
        // An empty url from the null fallbacks is still passed on; ic_img_broken is handed over as
        // the default drawable, and DiskCacheStrategy.ALL caches both the source data and the
        // decoded image.
        GlideUtils.loadInnerServerImageWithDefaultDrawable(
            objectInfoImage,
            url,
            R.drawable.ic_img_broken,
            DiskCacheStrategy.ALL
        )
    }
}
