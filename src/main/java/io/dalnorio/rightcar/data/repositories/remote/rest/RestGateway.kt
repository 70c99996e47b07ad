package io.dalnorio.rightcar.data.repositories.remote.rest

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import io.dalnorio.rightcar.constants.BookingConst
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.domain.models.AcceptanceStatement
import io.dalnorio.rightcar.domain.models.booking.config.BookingConfigData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingCreateBookingData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingItemFullData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchObjectsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingSearchSlotsData
import io.dalnorio.rightcar.domain.models.booking.responses.BookingsListData
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The REST client of the booking API. The backend address is read from UserPreferences.backendUrl
 * once, when this is built; the stored token is read on every request and sent as
 * "Authorization: Bearer <token>".
 */
@Singleton
class RestGateway @Inject constructor(
    private val userPreferences: UserPreferences
) {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = userPreferences.token
            val request = if (token.isNullOrBlank()) {
                chain.request()
            } else {
                chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            }
            chain.proceed(request)
        }
        .build()

    /**
     * Shared with GatewayNew, so both talk to the same address with the same token. Only fields
     * with @Expose are read and written, under their @SerializedName names.
     */
    internal val retrofit: Retrofit = Retrofit.Builder()
        // Retrofit needs the base address to end with a slash
        .baseUrl(userPreferences.backendUrl.let { if (it.endsWith("/")) it else "$it/" })
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
        .build()

    private val api: BookingApi = retrofit.create(BookingApi::class.java)

    /**
     * The full variant expands everything the booking screen shows; the timer-only variant just
     * the timer. With neither flag, no part is expanded.
     */
    suspend fun getBookingViewInfo(bookingId: String, isFull: Boolean, isOnlyTimer: Boolean = false): NetworkResultNew<BookingItemFullData> {
        val expand = when {
            isFull -> BookingConst.BOOKINGS_EXPAND_FULL
            isOnlyTimer -> BookingConst.BOOKINGS_EXPAND_TIMER
            else -> null
        }
        return safeApiCall { api.getBooking(bookingId, expand) }
    }

    suspend fun bookingCancel(bookingId: String): NetworkResultNew<BookingItemFullData> =
        safeApiCall { api.bookingCancel(bookingId, BookingConst.BOOKINGS_EXPAND_FULL) }

    suspend fun bookingRentalCancel(bookingId: String): NetworkResultNew<BookingItemFullData> =
        safeApiCall { api.bookingRentalCancel(bookingId, BookingConst.BOOKINGS_EXPAND_FULL) }

    suspend fun bookingPreStart(bookingId: String): NetworkResultNew<BookingItemFullData> =
        safeApiCall { api.bookingPreStart(bookingId, BookingConst.BOOKINGS_EXPAND_FULL) }

    suspend fun bookingRentalStart(bookingId: String): NetworkResultNew<BookingItemFullData> =
        safeApiCall { api.bookingRentalStart(bookingId, BookingConst.BOOKINGS_EXPAND_FULL) }

    /**
     * photos maps a form field name to the path of a local image file; each file is uploaded. A
     * missing file fails the call before anything is sent.
     */
    suspend fun bookingRentalRate(bookingId: String, userComment: String, photos: Map<String, String>): NetworkResultNew<BookingItemFullData> =
        safeApiCall {
            api.bookingRentalRate(bookingId, BookingConst.BOOKINGS_EXPAND_FULL, textPart(userComment), photoParts(photos))
        }

    suspend fun bookingRentalSignAct(bookingId: String): NetworkResultNew<BookingItemFullData> =
        safeApiCall { api.bookingRentalSignAct(bookingId, BookingConst.BOOKINGS_EXPAND_FULL) }

    /**
     * Sends the comment and photos like bookingRentalRate. The answer carries the invoice.
     */
    suspend fun bookingRentalStop(bookingId: String, userComment: String, photos: Map<String, String>): NetworkResultNew<BookingItemFullData> =
        safeApiCall {
            api.bookingRentalStop(bookingId, BookingConst.BOOKINGS_EXPAND_FOR_FINISH, textPart(userComment), photoParts(photos))
        }

    /**
     * Before the act is signed the server answers 404, so the result is a failure.
     */
    suspend fun getBookingRentalAct(bookingId: String): NetworkResultNew<AcceptanceStatement?> =
        safeApiCall { api.getBookingRentalAct(bookingId) }

    /**
     * The user's pending and active bookings, soonest first.
     */
    suspend fun getNearFutureBookings(): NetworkResultNew<BookingsListData> =
        safeApiCall {
            api.getBookings(
                "${BookingConst.STATUS_PENDING},${BookingConst.STATUS_ACTIVE}",
                BookingConst.SORT_ASC,
                BookingConst.BOOKINGS_EXPAND_MODEL_OBJECT_AMOUNT
            )
        }

    /**
     * Without an interval id the slots of every interval come back.
     */
    suspend fun loadBookingSlots(selectedDate: String, objectId: String, intervalId: String?): NetworkResultNew<BookingSearchSlotsData> =
        safeApiCall { api.getSlots(selectedDate, objectId, intervalId) }

    suspend fun loadBookingIntervals(): NetworkResultNew<BookingSearchObjectsData> =
        safeApiCall { api.getIntervals() }

    suspend fun loadBookingObjectsWithInterval(): NetworkResultNew<BookingSearchObjectsData> =
        safeApiCall { api.getObjects() }

    suspend fun loadBookingConfigData(): NetworkResultNew<BookingConfigData> =
        safeApiCall { api.getConfig() }

    suspend fun createBooking(selectedDate: String, objectId: String, intervalId: String, slotId: String): NetworkResultNew<BookingCreateBookingData> =
        safeApiCall {
            api.createBooking(
                BookingConst.BOOKINGS_EXPAND_FOR_CREATE,
                mapOf("date" to selectedDate, "object_id" to objectId, "interval_id" to intervalId, "slot_id" to slotId)
            )
        }

    private fun textPart(text: String): RequestBody =
        RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), text)

    private fun photoParts(photos: Map<String, String>): List<MultipartBody.Part> =
        photos.map { (fieldName, path) ->
            val file = File(path)
            if (!file.isFile) throw FileNotFoundException("Photo $fieldName not found: $path")
            MultipartBody.Part.createFormData(fieldName, file.name, RequestBody.create(MediaType.parse("image/jpeg"), file))
        }
}

/**
 * Runs one request and wraps its outcome: a 2xx answer gives its body, any other answer an
 * HttpRequestException with the code and the server's "error" text, and a thrown exception (no
 * connection, unreadable JSON) itself as the failure. Cancellation is passed on.
 */
internal suspend fun <T> safeApiCall(request: suspend () -> Response<T>): NetworkResultNew<T> {
    return try {
        val response = request()
        if (response.isSuccessful) {
            NetworkResultNew(response.body())
        } else {
            val errorBody = response.errorBody()?.string()
            val errorText = try {
                Gson().fromJson(errorBody, JsonObject::class.java)?.get("error")?.asString
            } catch (e: Exception) {
                null
            }
            NetworkResultNew(null, HttpRequestException(response.code(), errorText ?: errorBody?.ifBlank { null } ?: response.message()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        NetworkResultNew(null, e)
    }
}

/**
 * The booking API paths, relative to the backend address.
 */
internal interface BookingApi {
    @GET("bookings/{id}")
    suspend fun getBooking(@Path("id") bookingId: String, @Query("expand") expand: String?): Response<BookingItemFullData>

    @POST("bookings/{id}/cancel")
    suspend fun bookingCancel(@Path("id") bookingId: String, @Query("expand") expand: String): Response<BookingItemFullData>

    @POST("bookings/{id}/pre-start")
    suspend fun bookingPreStart(@Path("id") bookingId: String, @Query("expand") expand: String): Response<BookingItemFullData>

    @POST("bookings/{id}/rental/cancel")
    suspend fun bookingRentalCancel(@Path("id") bookingId: String, @Query("expand") expand: String): Response<BookingItemFullData>

    @POST("bookings/{id}/rental/start")
    suspend fun bookingRentalStart(@Path("id") bookingId: String, @Query("expand") expand: String): Response<BookingItemFullData>

    @Multipart
    @POST("bookings/{id}/rental/rate")
    suspend fun bookingRentalRate(
        @Path("id") bookingId: String,
        @Query("expand") expand: String,
        @Part("comment") comment: RequestBody,
        @Part photos: List<MultipartBody.Part>
    ): Response<BookingItemFullData>

    @POST("bookings/{id}/rental/sign-act")
    suspend fun bookingRentalSignAct(@Path("id") bookingId: String, @Query("expand") expand: String): Response<BookingItemFullData>

    @Multipart
    @POST("bookings/{id}/rental/stop")
    suspend fun bookingRentalStop(
        @Path("id") bookingId: String,
        @Query("expand") expand: String,
        @Part("comment") comment: RequestBody,
        @Part photos: List<MultipartBody.Part>
    ): Response<BookingItemFullData>

    @GET("bookings/{id}/rental/act")
    suspend fun getBookingRentalAct(@Path("id") bookingId: String): Response<AcceptanceStatement?>

    @GET("bookings")
    suspend fun getBookings(
        @Query("status") status: String,
        @Query("sort") sort: String,
        @Query("expand") expand: String
    ): Response<BookingsListData>

    @POST("bookings")
    suspend fun createBooking(@Query("expand") expand: String, @Body body: Map<String, String>): Response<BookingCreateBookingData>

    @GET("booking/slots")
    suspend fun getSlots(
        @Query("date") date: String,
        @Query("object_id") objectId: String,
        @Query("interval_id") intervalId: String?
    ): Response<BookingSearchSlotsData>

    @GET("booking/intervals")
    suspend fun getIntervals(): Response<BookingSearchObjectsData>

    @GET("booking/objects")
    suspend fun getObjects(): Response<BookingSearchObjectsData>

    @GET("booking/config")
    suspend fun getConfig(): Response<BookingConfigData>
}
