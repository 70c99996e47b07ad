/*
 * Builds CommandViewModel through Dagger assisted injection. The two navigation data objects are
 * supplied at runtime through the Factory interface, while the two gateways come from the
 * dependency graph. The factory holds the runtime values and passes all four into every view model
 * it creates.
 */
package io.dalnorio.rightcar.presentation.fragments.bottom_dialogs.commands

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.dalnorio.rightcar.data.repositories.remote.GatewayNew
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandBookingData
import io.dalnorio.rightcar.domain.models.inner.navigation.CommandSharingData
import io.dalnorio.rightcar.presentation.base.BaseViewModelFactory

class CommandViewModelFactory @AssistedInject constructor(@Assisted(TAG_COMMAND_SHARING) val commandSharingData: CommandSharingData?,
                                                          @Assisted(TAG_COMMAND_BOOKING) val commandBookingData: CommandBookingData?,
                                                          private val gatewayNew: GatewayNew,
                                                          private val restGateway: RestGateway) : BaseViewModelFactory<CommandViewModel>() {

    @AssistedFactory
    interface Factory {
        /**
         * Either argument may be null. Passing non-null booking data makes the view model use the
         * booking call, whatever the sharing data holds.
         */
        fun create(@Assisted(TAG_COMMAND_SHARING) commandSharingData: CommandSharingData?,
                   @Assisted(TAG_COMMAND_BOOKING) commandBookingData: CommandBookingData?): CommandViewModelFactory
    }

    companion object {
        private const val TAG_COMMAND_SHARING = "command_sharing"
        private const val TAG_COMMAND_BOOKING = "command_booking"
    }

    /**
     * This is a getter, not a stored value, so each read constructs a new view model.
     */
    override val viewModel: CommandViewModel
        get() = CommandViewModel(commandSharingData, commandBookingData, gatewayNew, restGateway)
}
