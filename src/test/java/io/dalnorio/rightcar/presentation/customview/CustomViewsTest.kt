/*
 * Renders the app's custom views under Robolectric with the app theme and checks what their child
 * views show after each setter, XML attribute or click. Small builders create model, object,
 * coordinate and booking data with fixed texts, so every card can be checked for "Model X" and
 * "A-1". Dialog tests fetch the latest AlertDialog through ShadowDialog and idle the main looper
 * so the callbacks it posts have run. The last part feeds all five card types to VehicleUtils,
 * reusing one set of cards as a screen does, and expects exactly one visible card per known type
 * and none for unknown types.
 */
package io.dalnorio.rightcar.presentation.customview

import android.content.DialogInterface
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.domain.models.Model
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.inner.modelInfo.ModelParameterInfo
import io.dalnorio.rightcar.domain.models.inner.multi_rent.RentalStateTimerData
import io.dalnorio.rightcar.domain.models.objects.free.ObjectsFreeCoords
import io.dalnorio.rightcar.domain.models.objects.my.ObjectInfo
import io.dalnorio.rightcar.utils.rental.vehicles.VehicleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {

    /**
     * The views inflate themed layouts and resolve theme colours, so they need a context wrapped
     * in the app theme rather than the bare application.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RightCar)

    /**
     * Model with a fixed id and name; capacity, when given, becomes a "Seats" parameter, and
     * subType lets tests pass a mechanic model.
     */
    private fun model(subType: String? = null, capacity: String? = null) =
        Model("m", "Model X", "", subType, capacity?.let { ModelParameterInfo("Seats", it) }, null)

    /**
     * Object info of the given type; the scooter card shows its "75.6" as "75%", dropping the
     * fraction, and "40 min" as "40 min left".
     */
    private fun objectInfo(type: String?, model: Model? = model()) = ObjectInfo(model, "A-1", type, "75.6", "40 min", null, null)
    /**
     * Coordinates data whose "30" the battery card shows as "30%"; subType lets tests pass a
     * mechanic vehicle.
     */
    private fun coords(type: String?, subType: String? = null) = ObjectsFreeCoords("Model X", "A-1", type, subType, null, "30", "15 min")
    /**
     * Booking data of the given type with the same name and number as the other builders.
     */
    private fun booking(type: String, model: Model? = model()) = BookingObjectInnerData("1", "Model X", "A-1", type, model, null, null)

    /**
     * Reads a TextView's text as a String, so assertions compare plain strings, not CharSequence.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Runs the tasks queued on the main looper, needed after dialog button clicks whose effects
     * are delivered through the looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search, the view itself first, for the first view of the given class; it finds
     * the dialog's text field without knowing its id and returns null when nothing matches.
     */
    private fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    // Job 7

    @Test
    fun rentalStateTimerShowsTheStateAndCallsBack() {
        val view = RentalStateTimerView(context)
        var clicks = 0
        // The listener is set before the update because the command view shows only when a
        // listener exists.
        view.setOnCommandClickListener { clicks++ }
        // State and helper texts come from the string resources passed in, the timer text is used
        // as given, and the two flags are the red timer and the command flag.
        view.updateRentalStateTimerData(RentalStateTimerData(R.string.rent_state_go_park, R.string.booking_rental_timer_label, "12:30", false, true))
        assertEquals("Park", view.text(R.id.stateName))
        assertEquals("Time left", view.text(R.id.stateHelper))
        assertEquals("12:30", view.text(R.id.timerValue))
        view.findViewById<View>(R.id.commandView).performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun rentalStateTimerColoursTheTimerAndShowsTheCommandOnlyWithAListener() {
        val view = RentalStateTimerView(context)
        val timer = view.findViewById<TextView>(R.id.timerValue)
        // Only the red and command flags change between updates, so each assertion isolates one of
        // them.
        fun update(red: Boolean, command: Boolean) = view.updateRentalStateTimerData(
            RentalStateTimerData(R.string.rent_state_go_park, R.string.booking_rental_timer_label, "00:10", red, command)
        )
        update(red = true, command = true)
        // A red flag paints the timer color_red; otherwise it takes color_text_primary.
        assertEquals(context.getColor(R.color.color_red), timer.currentTextColor)
        // The command flag alone does not show the command view: no listener has been set yet.
        assertEquals(false, view.shown(R.id.commandView))
        view.findViewById<View>(R.id.commandView).performClick() // no listener: nothing happens

        view.setOnCommandClickListener { }
        update(red = false, command = true)
        assertEquals(context.getColor(R.color.color_text_primary), timer.currentTextColor)
        // With both the flag and a listener the command view shows, and clearing the flag hides it
        // again.
        assertEquals(true, view.shown(R.id.commandView))
        update(red = false, command = false)
        assertEquals(false, view.shown(R.id.commandView))
    }

    @Test
    fun rentalStateTimerTakesItsXmlAttributes() {
        // XML attributes fill the same fields as the data class.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.rentalStateNameValue, "Reserved")
            .addAttribute(R.attr.rentalStateHelperValue, "Free waiting")
            .addAttribute(R.attr.timerValue, "05:00")
            .addAttribute(R.attr.isTimerRed, "true")
            .addAttribute(R.attr.isCommandShows, "true")
            .build()
        val view = RentalStateTimerView(context, attrs)
        assertEquals("Reserved", view.text(R.id.stateName))
        assertEquals("Free waiting", view.text(R.id.stateHelper))
        assertEquals("05:00", view.text(R.id.timerValue))
        assertEquals(context.getColor(R.color.color_red), view.findViewById<TextView>(R.id.timerValue).currentTextColor)
        // Unlike updates through the data class, isCommandShows from XML shows the command view
        // without any listener.
        assertEquals(true, view.shown(R.id.commandView))
    }

    // Job 8

    @Test
    fun userCommentOpensTheDialogAndPassesTheTypedText() {
        val view = UserCommentView(context)
        val comments = mutableListOf<String>()
        view.setOnCommentChangedListener { comments += it }
        // A non-blank comment is shown, and the button offers to edit it.
        view.updateComment("Scratch on the door")
        assertEquals("Scratch on the door", view.text(R.id.commentText))
        assertEquals("Edit the comment", view.text(R.id.commentButton))

        // The button opens an AlertDialog whose field starts with the current comment and whose
        // positive button reads Save.
        view.findViewById<View>(R.id.commentButton).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = dialog.window!!.decorView.first(EditText::class.java)!!
        assertEquals("Scratch on the door", input.text.toString())
        assertEquals("Save", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        input.setText("Two scratches")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The listener receives the typed text once, and only after the looper has run.
        assertEquals(listOf("Two scratches"), comments)
    }

    @Test
    fun blankUserCommentHidesTheTextAndOffersToAdd() {
        val view = UserCommentView(context)
        view.updateComment("Old")
        // Whitespace counts as blank and replaces the old comment, hiding the text; the button
        // offers to add a comment, and the dialog's positive button then reads Add.
        view.updateComment("   ")
        assertEquals(false, view.shown(R.id.commentText))
        assertEquals("Add a comment", view.text(R.id.commentButton))
        view.findViewById<View>(R.id.commentButton).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Add", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // no listener yet: no crash
        idle()

        // commentTextDefault sets the starting comment just as updateComment does, including the
        // Edit label.
        val fromXml = UserCommentView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.commentTextDefault, "Clean").build())
        assertEquals("Clean", fromXml.text(R.id.commentText))
        assertEquals("Edit the comment", fromXml.text(R.id.commentButton))
    }

    // Job 9

    @Test
    fun toolbarMenuClickCallsBackOnceAListenerIsSet() {
        val view = ToolbarBookingMainView(context)
        val menu = view.findViewById<View>(R.id.toolbarMenuBtn)
        var clicks = 0
        // This click comes before any listener is set and is dropped rather than queued, so only
        // the later click counts.
        menu.performClick()
        view.setOnMenuClickListener { clicks++ }
        menu.performClick()
        assertEquals(1, clicks)
    }

    // Job 6

    @Test
    fun objectCardsShowWhatTheyAreGiven() {
        val scooter = ObjectInfoScooterView(context)
        scooter.setObjectInfo(objectInfo("scooter"))
        assertEquals("Model X", scooter.text(R.id.objectInfoName))
        assertEquals("A-1", scooter.text(R.id.objectInfoNumber))
        assertEquals(true, scooter.shown(R.id.objectInfoBatteryCard))
        assertEquals("75%", scooter.text(R.id.objectInfoBatteryPercent))
        assertEquals("40 min left", scooter.text(R.id.objectInfoBatteryTime))
        // Only that some image drawable is set is checked, not which one.
        assertNotNull(scooter.findViewById<ImageView>(R.id.objectInfoImage).drawable)

        // The room card uses its own ids, and its capacity row is filled from the model's Seats
        // parameter.
        val room = ViewObjectInfoRoom(context)
        room.setObjectInfo(objectInfo("room", model(capacity = "4")))
        assertEquals("Model X", room.text(R.id.modelName))
        assertEquals("A-1", room.text(R.id.numberValue))
        assertEquals(true, room.shown(R.id.capacityLayout))
        assertEquals("4", room.text(R.id.capacityValue))
    }

    @Test
    fun batteryCardHiddenForMechanicsAndBookings() {
        val view = ObjectInfoScooterView(context)
        // A model whose subType is "Mechanic" hides the battery card.
        view.setObjectInfo(objectInfo("bicycle", model(subType = "Mechanic")))
        assertEquals(false, view.shown(R.id.objectInfoBatteryCard))
        view.setObjectCoordsInfo(coords("bicycle"))
        // Coordinates without a subType show the card again, filled from the coordinates' own
        // percentage.
        assertEquals(true, view.shown(R.id.objectInfoBatteryCard))
        assertEquals("30%", view.text(R.id.objectInfoBatteryPercent))
        // A lower-case "mechanic" subType on coordinates hides the card too.
        view.setObjectCoordsInfo(coords("bicycle", subType = "mechanic"))
        assertEquals(false, view.shown(R.id.objectInfoBatteryCard))
        view.setObjectInfo(objectInfo("scooter"))
        // Booking data hides the battery card even for a scooter, while the name still updates.
        view.setObjectBookingInfo(booking("scooter"))
        assertEquals(false, view.shown(R.id.objectInfoBatteryCard))
        assertEquals("Model X", view.text(R.id.objectInfoName))
    }

    @Test
    fun roomCapacityRowHiddenWhenBlank() {
        val room = ViewObjectInfoRoom(context)
        // Booking data fills the capacity row as well.
        room.setObjectBookingInfo(booking("room", model(capacity = "6")))
        assertEquals("6", room.text(R.id.capacityValue))
        // A whitespace-only capacity hides the row.
        room.setObjectInfo(objectInfo("room", model(capacity = " ")))
        assertEquals(false, room.shown(R.id.capacityLayout))
        room.setObjectBookingInfo(booking("room", model(capacity = "6")))
        // Coordinates data hides the row even right after booking data showed it, while the name
        // is still filled.
        room.setObjectCoordsInfo(coords("room"))
        assertEquals(false, room.shown(R.id.capacityLayout))
        assertEquals("Model X", room.text(R.id.modelName))
    }

    // VehicleUtils: one set of five views reused across all types, as a screen reuses them.

    private inner class Cards {
        /**
         * One instance of each card; all keeps them in the order scooter, bicycle, boat, car,
         * room, the same order as the type list in checkExactlyOneShown, so card i belongs to type
         * i.
         */
        val scooter = ObjectInfoScooterView(context)
        val bicycle = ObjectInfoBicycleView(context)
        val boat = ObjectInfoBoatView(context)
        val car = ObjectInfoCarView(context)
        val room = ViewObjectInfoRoom(context)
        val all = listOf(scooter, bicycle, boat, car, room)
    }

    /**
     * Calls show for each known type on the same Cards and expects only the card at that type's
     * index to be visible, showing "Model X"; then each unknown type must leave every card hidden.
     * Because the cards are reused, each call must also hide the card the previous call showed,
     * e.g. after "car" only index 3 is visible, not the boat shown before.
     */
    private fun checkExactlyOneShown(unknown: List<String?>, show: Cards.(String?) -> Unit) {
        val cards = Cards()
        for ((index, type) in listOf("scooter", "bicycle", "boat", "car", "room").withIndex()) {
            cards.show(type)
            // The type is the assertion message, so a failure names the type that went wrong.
            assertEquals(type, listOf(index), cards.all.indices.filter { cards.all[it].visibility == View.VISIBLE })
            // Index 4 is the room card, whose name view has a different id.
            val nameId = if (index == 4) R.id.modelName else R.id.objectInfoName
            assertEquals(type, "Model X", cards.all[index].text(nameId))
        }
        for (type in unknown) {
            cards.show(type)
            assertEquals(type, 0, cards.all.count { it.visibility == View.VISIBLE })
        }
    }

    /**
     * A null type passes no object info at all, which must hide every card just like the unknown
     * "plane".
     */
    @Test
    fun kickSharingShowsExactlyOneView() = checkExactlyOneShown(listOf("plane", null)) { type ->
        VehicleUtils.handleShowingViewForKickSharing(type?.let { objectInfo(it) }, scooter, bicycle, boat, car, room)
    }

    /**
     * Coordinates are built from the type, so the null case is not covered here.
     */
    @Test
    fun clusterViewShowsExactlyOneView() = checkExactlyOneShown(listOf("plane")) { type ->
        VehicleUtils.handleShowingViewForClusterView(coords(type), scooter, bicycle, boat, car, room)
    }

    /**
     * Booking data needs a non-null type, so only "plane" is tried as unknown.
     */
    @Test
    fun bookingObjectViewShowsExactlyOneView() = checkExactlyOneShown(listOf("plane")) { type ->
        VehicleUtils.handleShowingViewForBookingObjectView(booking(type!!), scooter, bicycle, boat, car, room)
    }
}
