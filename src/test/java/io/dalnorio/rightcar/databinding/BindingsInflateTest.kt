/*
 * Inflates each listed view binding under the app theme and checks where its root ends up. Layouts
 * with their own root are inflated twice: once detached, once attached to a new FrameLayout. Merge
 * layouts have no root of their own, so their inflate takes a required parent, returns that parent
 * as the root, and adds their children to it. Each inflate binds the views the binding names, so
 * the calls alone exercise those lookups.
 */
package io.dalnorio.rightcar.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import io.dalnorio.rightcar.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every binding of the first commit inflates its layout and binds every view it names (bind
 * throws on the first missing one), the nested bindings and custom views included.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /**
     * Layouts are inflated under Theme_RightCar, so the theme attributes they reference resolve as
     * they do in the app.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RightCar)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun layoutsWithTheirOwnRootInflateAloneAndIntoAParent() {
        val bindings: List<(LayoutInflater, ViewGroup?, Boolean) -> ViewBinding> = listOf(
            BottomSheetFragmentBookingFinishResultBinding::inflate, BottomSheetLayoutSelectKickBinding::inflate,
            FragmentBookingRentalBinding::inflate, FragmentBookingRentalStopPhotosBinding::inflate,
            FragmentHistoryPushNotificationsListBinding::inflate, FragmentObjectRentInspectionBinding::inflate,
            ItemBookingIntervalBinding::inflate, ItemBookingIntervalWithAmountBinding::inflate,
            ItemBookingSlotBinding::inflate, ItemClusterObjectsListBinding::inflate,
            RentedLayoutKickSharingBinding::inflate, RvEmptyResultsBaseBinding::inflate
        )
        for (inflate in bindings) {
            // Inflating with no parent and attachToParent false leaves the root with no parent.
            assertNull(inflate(inflater, null, false).root.parent)
            val parent = FrameLayout(context)
            // With attachToParent true, the root is added to the given parent.
            val attached = inflate(inflater, parent, true).root
            assertSame(parent, attached.parent)
        }
    }

    @Test
    fun mergeLayoutsInflateIntoTheirParent() {
        val bindings: List<(LayoutInflater, ViewGroup) -> ViewBinding> = listOf(
            CustomPhotosAddingViewBinding::inflate, CustomUserCommentViewBinding::inflate,
            ViewAddressCardBinding::inflate, ViewBlankResultBinding::inflate, ViewObjectInfoRoomBinding::inflate,
            ViewRentStateTimerInfoBinding::inflate, ViewRentStateTimerInfoTakenParkBinding::inflate,
            ViewToolbarBookingMainBinding::inflate, ViewToolbarSimpleBinding::inflate
        )
        for (inflate in bindings) {
            val parent = FrameLayout(context)
            assertSame(parent, inflate(inflater, parent).root)
            // A child in the parent shows the merge layout's content was added there, since the
            // root is the parent itself.
            assertTrue(parent.childCount > 0)
        }
    }
}
