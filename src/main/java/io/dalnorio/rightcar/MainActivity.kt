/*
 * Loads the booking config and the bookable objects, then hands the first object to a
 * BookingCreateViewModel and renders what it publishes. The view model is built only after that
 * load, so until then the list click handlers find a null viewModel and do nothing. Its UI state,
 * progress and request-error flows are collected while the activity is started. Its LiveData
 * events open the date picker, a map app or the result dialog. Both lists use one generic
 * BindingAdapter that rebinds every row whenever a new state replaces its items.
 */
package io.dalnorio.rightcar

import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.dalnorio.rightcar.data.repositories.BookingRepository
import io.dalnorio.rightcar.databinding.ItemBookingIntervalWithAmountBinding
import io.dalnorio.rightcar.databinding.ItemBookingSlotBinding
import io.dalnorio.rightcar.domain.models.booking.inner.BookingIntervalWithAmountInner
import io.dalnorio.rightcar.domain.models.booking.inner.BookingObjectInnerData
import io.dalnorio.rightcar.domain.models.booking.inner.BookingSlotInner
import io.dalnorio.rightcar.extensions.changeText
import io.dalnorio.rightcar.extensions.changeVisibility
import io.dalnorio.rightcar.presentation.fragments.booking.create.BookingCreateViewModel
import io.dalnorio.rightcar.presentation.fragments.booking.create.BookingCreateViewModelFactory
import io.dalnorio.rightcar.presentation.ui_states.BookingCreateUiState
import io.dalnorio.rightcar.utils.rental.vehicles.VehicleUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The booking-create screen for the first bookable object the backend offers.
 */
class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var bookingRepository: BookingRepository

    @Inject
    lateinit var bookingCreateViewModelFactory: BookingCreateViewModelFactory.Factory

    /**
     * Locale.US keeps the digits ASCII whatever the device locale; the same instance formats
     * today's date, parses the picker's start date and formats the picked one.
     */
    private val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.US)

    private val intervalsAdapter = BindingAdapter<BookingIntervalWithAmountInner, ItemBookingIntervalWithAmountBinding>(
        ItemBookingIntervalWithAmountBinding::inflate
    ) { binding, interval ->
        binding.intervalName.changeText(interval.label)
        binding.intervalAmountValue.changeText(interval.amountValue)
        binding.intervalAmountCurrency.changeText(interval.amountCurrency)
        // Selected intervals get the accent color, others white, so a selection shows only once
        // the view model publishes a state with the changed flag.
        binding.root.setCardBackgroundColor(getColor(if (interval.isSelected) R.color.color_accent else android.R.color.white))
        // Set on every bind, so the listener carries the item now at this row; the safe call makes
        // clicks no-ops before startBookingCreate has run.
        binding.root.setOnClickListener { viewModel?.handleOnIntervalClick(interval) }
    }

    private val slotsAdapter = BindingAdapter<BookingSlotInner, ItemBookingSlotBinding>(ItemBookingSlotBinding::inflate) { binding, slot ->
        binding.value.changeText(slot.label)
        // Same selection coloring as the interval rows.
        binding.root.setCardBackgroundColor(getColor(if (slot.isSelected) R.color.color_accent else android.R.color.white))
        binding.root.setOnClickListener { viewModel?.handleOnSlotClick(slot) }
    }

    /**
     * Null until the objects load succeeds; readable from outside, assigned only inside this
     * class.
     */
    var viewModel: BookingCreateViewModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).appComponent.inject(this)
        setContentView(R.layout.activity_main)
        findViewById<RecyclerView>(R.id.intervalsList).adapter = intervalsAdapter
        findViewById<RecyclerView>(R.id.slotsList).adapter = slotsAdapter

        // Runs in the activity's lifecycle scope, so it is cancelled if the activity is destroyed
        // mid-load.
        lifecycleScope.launch {
            showProgress(true)
            // Its result is not checked here; on success the repository keeps the config for later
            // getLocalBookingConfig calls.
            bookingRepository.loadBookingConfigData()
            val objectsResult = bookingRepository.loadBookingObjectsWithInterval()
            showProgress(false)
            // Only the first object is used; null here covers a failed request, null data and an
            // empty list alike.
            val objectInfo = objectsResult.data?.bookingObjects?.firstOrNull()
            if (objectInfo == null) {
                // A failure shows its own message; a successful but empty answer falls back to the
                // booking_objects_empty text.
                showErrors(listOf(objectsResult.failure?.message ?: getString(R.string.booking_objects_empty)))
            } else {
                startBookingCreate(objectInfo)
            }
        }
    }

    private fun startBookingCreate(objectInfo: BookingObjectInnerData) {
        VehicleUtils.handleShowingViewForBookingObjectView(
            objectInfo,
            findViewById(R.id.objectInfoScooterView),
            findViewById(R.id.objectInfoBicycleView),
            findViewById(R.id.objectInfoBoatView),
            findViewById(R.id.objectInfoCarView),
            findViewById(R.id.objectInfoRoomView)
        )
        // The starting selection is today's date in DATE_PATTERN.
        val factory = bookingCreateViewModelFactory.create(objectInfo, dateFormat.format(Date()), "")
        // ViewModelProvider returns the instance already stored for this activity if one exists,
        // for example after a rotation, and only otherwise uses the factory.
        val viewModel = ViewModelProvider(this, factory)[BookingCreateViewModel::class.java]
        this.viewModel = viewModel

        findViewById<TextView>(R.id.addressText).setOnClickListener { viewModel.startOpenAnotherMapAppIntent() }
        findViewById<TextView>(R.id.dateText).setOnClickListener { viewModel.startChangeDateIntent() }
        findViewById<MaterialButton>(R.id.reserveButton).setOnClickListener { viewModel.handleOnMainActionClick() }
        findViewById<TextView>(R.id.errorText).setOnClickListener {
            // Retries every request that has an error at click time, taken from the keys of the
            // current error map.
            viewModel.networkErrorResultsManager.requestErrors.value.keys.forEach {
                viewModel.networkErrorResultsManager.retryRequest(it)
            }
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least started; stopping cancels these
            // three collectors and starting launches them again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.bookingCreateScreenUiState.collect { showUiState(it) } }
                launch { viewModel.progressState.collect { showProgress(it) } }
                launch {
                    // Each entry becomes "key: message"; an empty map hides the error text,
                    // replacing any error shown earlier by the load or the map intent.
                    viewModel.networkErrorResultsManager.requestErrors.collect { errors ->
                        showErrors(errors.map { (key, failure) -> "$key: ${failure?.message.orEmpty()}" })
                    }
                }
            }
        }
        viewModel.openCalendarChangeDateEvent.observe(this) { data ->
            if (data == null) return@observe
            // LiveData redelivers its latest value to a new observer, so clearing first keeps the
            // picker from reopening after re-observation.
            viewModel.clearOpenCalendarChangeDateEvent()
            // The picker starts on the date the view model holds, or on now if parsing returns
            // null.
            val selected = Calendar.getInstance().apply { time = dateFormat.parse(data.selectedDate) ?: Date() }
            DatePickerDialog(this, { _, year, month, day ->
                selected.set(year, month, day)
                // DatePicker months are zero-based like Calendar's, so no shift is needed: January
                // arrives as 0 and formats as month 01.
                viewModel.handleDatePickerResult(dateFormat.format(selected.time))
            }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH)).apply {
                // One second before now, so earlier days are disabled while today stays
                // selectable.
                datePicker.minDate = System.currentTimeMillis() - 1000
                // Without a maximum the picker keeps its default upper bound.
                data.maxDateMilliSeconds?.let { datePicker.maxDate = it }
            }.show()
        }
        viewModel.openAnotherMapAppEvent.observe(this) { position ->
            if (position == null) return@observe
            viewModel.openAnotherMapAppEvent.call()
            // For latitude 10.5 and longitude 20.25 the URI is geo:10.5,20.25?q=10.5,20.25, a
            // point plus a query on the same coordinates.
            val geo = "${position.latitude},${position.longitude}"
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$geo?q=$geo")))
            } catch (e: ActivityNotFoundException) {
                // Thrown when no installed app handles geo URIs; reported in the error text
                // instead of crashing.
                showErrors(listOf(getString(R.string.booking_no_map_app)))
            }
        }
        viewModel.showBookingCreateResultDialog.observe(this) { booking ->
            if (booking == null) return@observe
            // Cleared before showing, so the dialog is not built again when the observer is
            // re-attached.
            viewModel.clearShowBookingCreateResultDialog()
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.booking_create_result_title)
                .setMessage(getString(R.string.booking_create_result_message, booking.id))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    private fun showUiState(state: BookingCreateUiState) {
        // A null address or date shows as empty text, not the word null.
        findViewById<TextView>(R.id.addressText).changeText(state.objectAddress.orEmpty())
        findViewById<TextView>(R.id.dateText).changeText(state.selectedDate.orEmpty())
        // Each assignment calls notifyDataSetChanged, so both lists fully rebind on every state
        // emission.
        intervalsAdapter.items = state.intervals
        // Null slots empty the list.
        slotsAdapter.items = state.slots.orEmpty()
        findViewById<MaterialButton>(R.id.reserveButton).isEnabled = state.buttonVariant.isEnabled
    }

    private fun showProgress(isVisible: Boolean) {
        findViewById<ProgressBar>(R.id.progress).changeVisibility(isVisible)
    }

    private fun showErrors(errors: List<String>) {
        val errorText = findViewById<TextView>(R.id.errorText)
        // One error per line; an empty list leaves empty text and hides the view.
        errorText.changeText(errors.joinToString("\n"))
        errorText.changeVisibility(errors.isNotEmpty())
    }

    /**
     * Shows a list of items, each in the view binding given by inflate.
     */
    private class BindingAdapter<T, B : ViewBinding>(
        private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
        private val bindItem: (B, T) -> Unit
    ) : RecyclerView.Adapter<BindingAdapter.Holder<B>>() {

        var items: List<T> = emptyList()
            set(value) {
                field = value
                // No diff of old and new items is made, so every visible row is rebound.
                notifyDataSetChanged()
            }

        /**
         * Keeps the binding so onBindViewHolder reaches the row's views without lookups.
         */
        class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(inflate(LayoutInflater.from(parent.context), parent, false))

        /**
         * items[position] is in range because getItemCount reports items.size.
         */
        override fun onBindViewHolder(holder: Holder<B>, position: Int) = bindItem(holder.binding, items[position])

        override fun getItemCount() = items.size
    }

    companion object {
        const val DATE_PATTERN = "yyyy-MM-dd"
    }
}
