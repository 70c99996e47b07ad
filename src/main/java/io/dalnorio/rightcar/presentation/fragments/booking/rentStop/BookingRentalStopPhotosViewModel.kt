/*
 * Backs the screen that ends a car rental: the user adds photos and a comment, then submits them
 * to stop the booking while a countdown of the remaining rental time is shown. setBookingId must
 * run first; it loads the booking's timer data and, for an active booking, starts a one-second Rx
 * interval that drives the timer text. Adding a photo passes through several events in order:
 * useCamera posts a permission check, the fragment then calls
 * createOpenChangePhotoDialogIntentSingleEvent to get the camera event, and handlePhotoFromCamera
 * stores the result. Failed requests are recorded under string keys, and init maps each key to the
 * request to retry.
 */
package io.dalnorio.rightcar.presentation.fragments.booking.rentStop

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.dalnorio.rightcar.R
import io.dalnorio.rightcar.data.repositories.BookingRentalRepository
import io.dalnorio.rightcar.domain.models.MessageInner
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import io.dalnorio.rightcar.domain.models.inner.TimerInfoSealed
import io.dalnorio.rightcar.domain.models.inner.navigation.BookingFinishResultSealed.BookingFinishResult
import io.dalnorio.rightcar.domain.models.inner.register.RegisterPhotoItem
import io.dalnorio.rightcar.domain.models.inspection.PhotoInspectionInfo
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.ui_states.inspection.CommentUiState
import io.dalnorio.rightcar.presentation.ui_states.inspection.PhotosUiState
import io.dalnorio.rightcar.utils.StringInner
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class BookingRentalStopPhotosViewModel(
    private val bookingRentalRepository: BookingRentalRepository
) : BaseViewModel() {

    //Network
    companion object {
        private const val BOOKING_RENTAL_STOP = "booking_rental_stop"
    }
    private var bookingItemWithOnlyTimer: BookingItemFullData? = null
    /**
     * Read by loadBookingInfo and bookingRentalStop, so reaching either before setBookingId throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bookingId: String

    //Values
    var objectId = ""

    //Photos
    private val photoFileMaxSize = "1048576"
    /**
     * Passed to getImagesForSend when submitting, and its size (5) is also the photo limit in
     * _countOfPhotosMax.
     */
    private val _photosFieldNamesList = listOf("photo1", "photo2", "photo3", "photo4", "photo5")
    private var _countOfPhotosMin = 0
    private var _countOfPhotosMax = _photosFieldNamesList.size
    /**
     * Increased once for each new photo slot, so slots get localId 1, 2, 3 and so on within this
     * ViewModel's life.
     */
    private var localCounterPhotoId = 0

    //LiveData and SingleLiveEvent
    private val _bookingActiveTimerLiveData = MutableLiveData<StringInner>()
    val bookingActiveTimerLiveData get() = _bookingActiveTimerLiveData
    private val _photosUiState  = MutableStateFlow(PhotosUiState())
    val photosUiState: StateFlow<PhotosUiState> = _photosUiState
    private val _commentUiState = MutableStateFlow(CommentUiState())

    val commentUiState: StateFlow<CommentUiState> = _commentUiState
    private val _checkPermissionsSingleEvent = SingleLiveEvent<Boolean>()
    val checkPermissionsSingleEvent get() = _checkPermissionsSingleEvent
    private var selectedRegisterPhotoItem: RegisterPhotoItem? = null

    private val _materialErrorDialogText = MutableLiveData<MessageInner?>()
    val materialErrorDialogText get() = _materialErrorDialogText

    private val _onTimerDownEvent = SingleLiveEvent<Boolean>()
    val onTimerDownEvent get() = _onTimerDownEvent

    private val _openCameraIntentSingleEvent = SingleLiveEvent<RegisterPhotoItem>()
    val openCameraIntentSingleEvent get() = _openCameraIntentSingleEvent

    private val _showBookingRentalStopResult = SingleLiveEvent<BookingFinishResult>()
    val showBookingRentalStopResult get() = _showBookingRentalStopResult

    // Subscriptions
    private var timerSubscription: Disposable? = null

    //Network and other manage function
    init {
        // Keys must match the tags given to addNewRequestError below, so a retry reruns the
        // request that failed.
        networkErrorResultsManager.updateRequestCallbacks(
            mapOf(
                BOOKING_RENTAL_STOP to { bookingRentalStop() },
                "booking_booking_view" to { loadBookingInfo() }
            )
        )

        // Seeds the plus-button entry at index 0, which handlePhotoFromCamera needs because it
        // inserts at index 1 and add(1, …) on an empty list would throw IndexOutOfBoundsException.
        prepareSetupForPhotosAndUserComment()
    }

    fun setBookingId(bookingId: String) {
        this.bookingId = bookingId
        loadBookingInfo()
    }

    fun handleMainActionClick() {
        // Ignores taps while isLoadingNow reports true, so a second tap does not send another stop
        // request.
        if (isLoadingNow()) return
        sendFeedbackToServer()
    }

    /**
     * A non-null item re-shoots an existing photo; null means the plus button was tapped and a new
     * slot is made.
     */
    fun useCamera(data: PhotoInspectionInfo?) {
        if (data != null) {
            startSelectedPhotoItemPermissionsIntent(data.toRegisterPhotoItem())
        } else {
            // With the limit at 5, a tap when onlyImages already holds 5 entries shows the
            // overload dialog instead of opening the camera.
            if (_photosUiState.value.onlyImages.size < _countOfPhotosMax) {
                localCounterPhotoId += 1

                val newPhotoFieldItem = RegisterPhotoItem(
                    src = "",
                    localId = localCounterPhotoId,
                    photoFieldName = "test",
                    maxFileSize = photoFileMaxSize
                )

                startSelectedPhotoItemPermissionsIntent(newPhotoFieldItem)
            } else {
                showMaterialErrorDialog(R.string.photos_count_is_overload)
            }
        }
    }

    fun deletePhoto(data: PhotoInspectionInfo) {
        _photosUiState.update { value -> value.copy(photos = value.photos - data)}
    }

    fun handleUserComment(comment: String) {
        _commentUiState.update { value -> value.copy(userText = comment)}
    }

    /**
     * requestCode becomes the photo id. An entry with the same id is removed first, and in both
     * branches the new one goes to index 1, right after the first entry. Example: [plus, A(id 1)]
     * plus a new id 2 gives [plus, B(id 2), A(id 1)]; re-shooting id 1 from there gives [plus,
     * A'(id 1), B(id 2)].
     */
    fun handlePhotoFromCamera(requestCode: Int, absolutePath: String) {
        val newPhotoInspectionInfo = PhotoInspectionInfo(id = requestCode, path = absolutePath)
        val mutableList = _photosUiState.value.photos.toMutableList()

        val oldPhotoFieldItemToRemove = mutableList.firstOrNull {
            it.id == newPhotoInspectionInfo.id
        }

        if (oldPhotoFieldItemToRemove != null) {
            mutableList.remove(oldPhotoFieldItemToRemove)
            mutableList.add(1, newPhotoInspectionInfo)
        } else {
            mutableList.add(1, newPhotoInspectionInfo)
        }

        _photosUiState.update { value -> value.copy(photos = mutableList) }

        // Dropping the pending item stops createOpenChangePhotoDialogIntentSingleEvent from
        // posting it again.
        selectedRegisterPhotoItem = null

        clearProgressDialog()
    }

    private fun sendFeedbackToServer() {
        bookingRentalStop()
    }

    private fun loadBookingInfo() {
        if (bookingId.isBlank()) return

        launchAtViewModelScope {

            showProgressDialog()

            // async followed at once by await runs the call in sequence, just like a direct
            // suspend call.
            val response = async { bookingRentalRepository.getBookingViewInfoOnlyTimer(bookingId) }.await()

            if (response.isSuccess) {
                //onResponseSuccess
                bookingItemWithOnlyTimer = response.data
                val item = response.data
                // Only an active booking gets a countdown; any other state, or null data, stops a
                // running timer and blanks the text.
                if (item != null && item.isStatusActive()) {
                    startTimer(item.timer)
                } else {
                    removeTimerSubscription()
                    hideTimerInfo()
                }

                clearProgressDialog()
            } else {
                //onResponseError
                addNewRequestError(response.failure, "booking_booking_view")
                clearProgressDialog()
            }
        }
    }

    private fun bookingRentalStop() {
        if (bookingId.isBlank()) return

        showProgressDialog()

        // Comment and photos are read once here, before the coroutine starts, so edits made while
        // the request runs are not sent.
        val userText = _commentUiState.value.userText
        val photos = _photosUiState.value.getImagesForSend(_photosFieldNamesList)

        launchAtViewModelScope {

            val response = async { bookingRentalRepository.bookingRentalStop(bookingId, userText, photos) }.await()

            if (response.isSuccess) {
                //onResponseSuccess
                removeTimerSubscription()
                // Turns the returned booking data into the result the screen shows after the
                // rental stops.
                val bookingFinishResult = BookingFinishResult.getBookingFinishResultFromBookingFullInfo(response.data!!)

                // Posting only when it differs from the current value avoids sending the same
                // result twice.
                if (_showBookingRentalStopResult.value != bookingFinishResult) {
                    _showBookingRentalStopResult.postValue(bookingFinishResult)
                }
                clearProgressDialog()
            } else {
                //onResponseError
                addNewRequestError(response.failure, BOOKING_RENTAL_STOP)
                clearProgressDialog()
            }
        }
    }

    private fun prepareSetupForPhotosAndUserComment() {

        // The hint is a fixed non-blank string, so hasUserComment is always set to true.
        val userComments = "comment"
                _commentUiState.update { value -> value.copy(hasUserComment = userComments.isNotBlank(), userHint = userComments) }

        _photosUiState.update { value -> value.copy(canAddedNewImages = true,
            groupName = "",
            photos = listOf(PhotoInspectionInfo(id = 0, isPlusButton = true)))
        }

    }

    private fun showMaterialErrorDialog(resString: Int) {
        _materialErrorDialogText.value =  MessageInner(null, resString)
    }

    private fun startSelectedPhotoItemPermissionsIntent(registerPhotoItem: RegisterPhotoItem) {
        // While a permission check is still pending, further taps are ignored until the fragment
        // calls clearSelectedPhotoItemPermissionsIntent.
        if (_checkPermissionsSingleEvent.value == true) return
        selectedRegisterPhotoItem = registerPhotoItem
        _checkPermissionsSingleEvent.postValue(true)
    }

    fun clearMaterialErrorDialog(){
        _materialErrorDialogText.value = null
    }

    fun clearSelectedPhotoItemPermissionsIntent() {
        _checkPermissionsSingleEvent.call()
    }

    /**
     * Called once permissions are settled; forwards the item saved by useCamera to the camera
     * event, or does nothing if none is saved.
     */
    fun createOpenChangePhotoDialogIntentSingleEvent() {
        if (selectedRegisterPhotoItem != null) {
            _openCameraIntentSingleEvent.postValue(selectedRegisterPhotoItem)
        }
    }

    fun clearOpenChangePhotoDialogIntentSingleEvent() {
        _openCameraIntentSingleEvent.call()
    }

    fun clearShowBookingRentalStopResult() {
        _showBookingRentalStopResult.call()
    }

    private fun startTimer(timer: TimerInfoSealed?) {

        timer?.let { timerIt ->
            timerIt.leftTime?.let { duration ->

                removeTimerSubscription()

                // interval emits 0, 1, 2, … with the first tick at once, so for a duration of 90
                // the text shows 90, 89, … down to 0, one step per second, on the main thread.
                timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { elapsedSeconds ->
                        val leftTime = duration - elapsedSeconds
                        // An exact equality check, so the timer-down event is posted once, on the
                        // tick where elapsed seconds equal the duration.
                        if (leftTime == 0L) {
                            handleTimerZeroState()
                        }

                        val readyTimer = timerIt.getReadyTimerTextForShow(leftTime)
                        // Posts only when the formatted text changed, which skips redundant
                        // observer updates.
                        if (_bookingActiveTimerLiveData.value != readyTimer) {
                            _bookingActiveTimerLiveData.postValue(readyTimer)
                        }
                    }
            }
        }
    }

    private fun handleTimerZeroState() {
        _onTimerDownEvent.postValue(true)
    }

    private fun removeTimerSubscription() {
        // Setting the field to null makes a later call a no-op and lets startTimer install a new
        // subscription cleanly.
        timerSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            timerSubscription = null
        }
    }

    private fun hideTimerInfo() {
        val emptyText = StringInner.createSimpleText("")
        if (_bookingActiveTimerLiveData.value != emptyText) {
            _bookingActiveTimerLiveData.postValue(emptyText)
        }
    }

    fun clearOnTimerDownEvent() {
        _onTimerDownEvent.call()
    }

    /**
     * Disposing here keeps the interval from ticking after the ViewModel is gone.
     */
    override fun onCleared() {
        removeTimerSubscription()
        super.onCleared()
    }
}
