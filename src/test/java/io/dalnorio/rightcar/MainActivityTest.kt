/*
 * Drives MainActivity end to end under Robolectric, against the backend replacement that
 * BackendRule starts before each test. The single test finds the interval list, slot list and
 * reserve button once. After every click it runs the main looper through waitUntil, because
 * backend answers come back on other threads. The steps share server and screen state and must
 * stay in order: the slot booked on the server stays booked, and the closing date change must
 * clear the slot selected earlier. screenText and saveScreenshot only report what is shown; the
 * assertions alone decide the outcome.
 */
package io.dalnorio.rightcar

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import io.dalnorio.rightcar.presentation.customview.ObjectInfoCarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The start: MainActivity against the backend replacement. Prints what the screen shows and saves
 * target/main-activity.png, then books a slot the way a person does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MainActivityTest {

    /**
     * JUnit needs a public rule, so the annotation targets the property's getter. The rule points
     * the backend URL at the server before the activity is built, so the first loads reach it.
     */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun showsTheFirstObjectAndBooksASlot() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val intervals = activity.findViewById<RecyclerView>(R.id.intervalsList)
            val slots = activity.findViewById<RecyclerView>(R.id.slotsList)
            val reserve = activity.findViewById<MaterialButton>(R.id.reserveButton)
            // Slots appear only after the backend answers. Asserting before any slot is laid out
            // would see an empty list.
            waitUntil { slots.childCount > 0 }

            println(screenText(activity.window.decorView).joinToString("\n", "--- MainActivity shows ---\n"))
            saveScreenshot(activity.window.decorView, File("target/main-activity.png"))

            // The first object of the backend is a car: only its card shows, filled.
            val carView = activity.findViewById<ObjectInfoCarView>(R.id.objectInfoCarView)
            assertEquals(View.VISIBLE, carView.visibility)
            // Exactly one of the five object info views may be visible. With carView already
            // asserted visible, a count of 1 means the other four are hidden.
            assertEquals(1, listOf(R.id.objectInfoScooterView, R.id.objectInfoBicycleView, R.id.objectInfoBoatView,
                R.id.objectInfoCarView, R.id.objectInfoRoomView).count { activity.findViewById<View>(it).visibility == View.VISIBLE })
            assertTrue(screenText(carView).isNotEmpty())
            assertTrue(activity.findViewById<TextView>(R.id.addressText).text.isNotBlank())
            // No slot is selected yet, so the reserve button starts disabled.
            assertFalse(reserve.isEnabled)

            // Another interval reloads the slots for it.
            val firstSlotsCount = slots.adapter!!.itemCount
            // Position 2 is the third interval. findViewHolderForAdapterPosition gives null unless
            // that item is laid out, hence the !!.
            intervals.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            waitUntil { activity.viewModel!!.bookingCreateScreenUiState.value.slots!!.size != firstSlotsCount }
            assertTrue(activity.viewModel!!.bookingCreateScreenUiState.value.intervals[2].isSelected)

            // A slot enables the reserve button, which books it on the server.
            waitUntil { slots.findViewHolderForAdapterPosition(0) != null }
            slots.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            waitUntil { reserve.isEnabled }
            reserve.performClick()
            waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
            // Passing the message text as the assertion message prints the dialog's wording when
            // the check fails.
            assertTrue(message.toString(), message.contains("1"))

            // The address opens another map app at the object's position.
            activity.findViewById<TextView>(R.id.addressText).performClick()
            // peek leaves the intent queued, so nextStartedActivity on the next line still returns
            // it.
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val mapIntent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, mapIntent.action)
            assertEquals("geo", mapIntent.data!!.scheme)

            // The date opens a picker capped at the config's max date; a new date clears the slot.
            activity.findViewById<TextView>(R.id.dateText).performClick()
            waitUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // maxDate is in milliseconds, and 86,400,000 ms make a day, so a cap 30 days ahead
            // gives about 30.0. The 0.1 tolerance, about 2.4 hours, absorbs the time elapsed since
            // the picker was configured.
            val maxDays = (picker.datePicker.maxDate - System.currentTimeMillis()) / 86_400_000.0
            assertEquals(30.0, maxDays, 0.1)
            val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
            picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The expected text is formatted with the activity's own DATE_PATTERN and Locale.US,
            // so it compares exactly with the label.
            val tomorrowText = SimpleDateFormat(MainActivity.DATE_PATTERN, Locale.US).format(tomorrow.time)
            waitUntil { activity.findViewById<TextView>(R.id.dateText).text == tomorrowText }
            // Waits for both conditions: no slot selected in the UI state, and the slot list
            // filled again for the new date.
            waitUntil { activity.viewModel!!.bookingCreateScreenUiState.value.slots.orEmpty().none { it.isSelected } && slots.childCount > 0 }
            assertFalse(reserve.isEnabled)
        }
    }

    /**
     * Walks the view tree depth first, collecting the non-blank text of visible TextViews. A
     * hidden group hides its whole subtree. Buttons are TextViews, so their labels are included.
     */
    private fun screenText(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun saveScreenshot(root: View, file: File) {
        // Each size is raised to at least 1, because createBitmap throws on a zero width or
        // height, as on a view not yet laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
