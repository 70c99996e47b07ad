package io.dalnorio.rightcar.data.repositories.remote

import io.dalnorio.rightcar.constants.BookingConst
import io.dalnorio.rightcar.data.repositories.remote.rest.NetworkResultNew
import io.dalnorio.rightcar.data.repositories.remote.rest.RestGateway
import io.dalnorio.rightcar.data.repositories.remote.rest.safeApiCall
import io.dalnorio.rightcar.domain.models.Message
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Sends vehicle commands, through RestGateway's client (same address, same token).
 */
@Singleton
class GatewayNew @Inject constructor(
    restGateway: RestGateway
) {

    private val api: CommandApi = restGateway.retrofit.create(CommandApi::class.java)

    /**
     * The sharing API: the command goes to the object itself, and the server answers with a message.
     */
    suspend fun sendCommandToVehicle(objectId: String, commandName: String): NetworkResultNew<Message> =
        safeApiCall { api.sendCommandToObject(objectId, commandName) }

    /**
     * The booking API: the command goes to the object of the booking's rental, and the server
     * answers with the booking. requestBody holds the command under "command".
     */
    suspend fun sendCommandToVehicle(bookingId: String, requestBody: Map<String, String>): NetworkResultNew<BookingItemFullData> =
        safeApiCall { api.sendCommandToBooking(bookingId, BookingConst.BOOKINGS_EXPAND_FULL, requestBody) }
}

internal interface CommandApi {
    @POST("objects/{id}/commands/{command}")
    suspend fun sendCommandToObject(@Path("id") objectId: String, @Path("command") commandName: String): Response<Message>

    @POST("bookings/{id}/rental/command")
    suspend fun sendCommandToBooking(
        @Path("id") bookingId: String,
        @Query("expand") expand: String,
        @Body body: Map<String, String>
    ): Response<BookingItemFullData>
}
