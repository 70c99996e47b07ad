/*
 * Drives a bottom dialog that sends one command to a vehicle through one of two gateway calls. The
 * choice is made once, at construction: booking data routes sendCommand to the booking call,
 * otherwise the sharing data is used. The dialog texts come from whichever data object is present,
 * with sharing data taking priority. Each call runs on the IO dispatcher behind a progress dialog.
 * Each call posts its result to its own single-shot live event, which has a matching clear method.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands

import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandBookingData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.presentation.base.BaseViewModel
import io.dalnorio.rightcar.presentation.base.SingleLiveEvent
import io.dalnorio.rightcar.presentation.ui_states.CommandBottomDialogUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

class CommandViewModel(private val commandSharingData: CommandSharingData?,
                       private val commandBookingData: CommandBookingData?,
                       private val gatewayNew: GatewayNew,
                       private val restGateway: RestGateway) : BaseViewModel() {

    private val _commandSendingRequestSingleData = SingleLiveEvent<NetworkResultNew<Message>>()
    private val _commandNewSendingRequestSingleData = SingleLiveEvent<NetworkResultNew<BookingItemFullData>?>()
    /**
     * Each text takes the sharing value first, then the booking value, then an empty string. Only
     * the sharing data supplies a lock code, so the lock code stays null on the booking path.
     */
    private val _commandBottomDialogUiState = MutableStateFlow(CommandBottomDialogUiState(
            dialogTitle = commandSharingData?.dialogTitle ?: commandBookingData?.dialogTitle ?: "",
            dialogDescription = commandSharingData?.dialogDescription
                    ?: commandBookingData?.dialogDescription ?: "",
            lockCode = commandSharingData?.lockCode, commandTitle = commandSharingData?.commandTitle
            ?: commandBookingData?.commandTitle ?: ""
    ))

    // Booking data selects the booking API; otherwise the sharing API is used
    private var isBookingApiUse = commandBookingData != null

    fun sendCommand() {
        if (isBookingApiUse) startNewApiVariant() else startOldApiVariant()
    }

    private fun startOldApiVariant() {
        commandSharingData?.let { commandSharingData ->
            val objectId = commandSharingData.objectId
            val commandServerName = commandSharingData.commandServerName
            // A null or blank server name makes the call do nothing: no progress dialog is shown
            // and no result is posted.
            if (!commandServerName.isNullOrBlank()) {
                launchAtViewModelScope {
                    showProgressDialog()
                    val networkResultNew = async(Dispatchers.IO) { gatewayNew.sendCommandToVehicle(objectId, commandServerName) }.await()
                    // On success the progress dialog is left showing; only a failed result clears
                    // it here.
                    if (!networkResultNew.isSuccess) clearProgressDialog()
                    // A result equal to the one already held is not posted again, so observers are
                    // not notified twice with the same value.
                    if (_commandSendingRequestSingleData.value != networkResultNew) {
                        _commandSendingRequestSingleData.postValue(networkResultNew)
                    }
                }
            }
        }
    }

    private fun startNewApiVariant() {
        commandBookingData?.let { commandBookingData ->
            val bookingId = commandBookingData.bookingId
            val commandServerName = commandBookingData.commandServerName
            // Both the booking id and the server name must be non-blank, or nothing is sent.
            if (bookingId.isNotBlank() && !commandServerName.isNullOrBlank()) {
                launchAtViewModelScope {
                    showProgressDialog()
                    val networkResultNew = async(Dispatchers.IO) { gatewayNew.sendCommandToVehicle(bookingId, getRequestBody(commandServerName)) }.await()
                    // Unlike the sharing path, this path clears the progress dialog whatever the
                    // outcome.
                    clearProgressDialog()
                    if (_commandNewSendingRequestSingleData.value != networkResultNew) {
                        _commandNewSendingRequestSingleData.postValue(networkResultNew)
                    }
                }
            }
        }
    }

    /**
     * The booking API takes the command's server name under "command".
     */
    private fun getRequestBody(commandServerName: String): Map<String, String> =
        mapOf("command" to commandServerName)

    fun clearCommandSendingRequestSingleData() = _commandSendingRequestSingleData.call()
    fun clearCommandNewSendingRequestSingleData() = _commandNewSendingRequestSingleData.call()

    /**
     * These return the mutable holders themselves, so callers can also post to them or call them.
     */
    fun getCommandSendingRequestSingleData() = _commandSendingRequestSingleData
    fun getCommandNewSendingRequestSingleData() = _commandNewSendingRequestSingleData
    fun getCommandBottomDialogUiState() = _commandBottomDialogUiState

}
