// Stand-in for the app's backend (no real backend can be had here): the HTTP server RestGateway and GatewayNew talk to.
package io.dalnorio.rightcar.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.time.Clock

/**
 * A small HTTP server on 127.0.0.1 serving the paths of RestGateway and GatewayNew over a
 * BackendStore. Refused requests get a 4xx with {"error": "..."}. The Authorization header names
 * the user whose bookings the list shows.
 *
 * GET  booking/config, booking/intervals, booking/objects, booking/slots?date&object_id[&interval_id]
 * GET  bookings?status&sort&expand          POST bookings?expand  {date, object_id, interval_id, slot_id}
 * GET  bookings/{id}?expand                 POST bookings/{id}/cancel, bookings/{id}/pre-start
 * POST bookings/{id}/rental/{cancel|start|sign-act}, bookings/{id}/rental/{rate|stop} (multipart:
 *      comment + photo files), bookings/{id}/rental/command {command}
 * GET  bookings/{id}/rental/act             POST objects/{id}/commands/{command}
 */
class BackendServer(clock: Clock = Clock.systemDefaultZone()) {

    private val store = BackendStore(clock)
    private val gson = Gson()
    private var server: HttpServer? = null

    /**
     * Starts on the port (0 picks a free one) and returns the bound port.
     */
    fun start(port: Int = 0): Int {
        val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        httpServer.createContext("/") { exchange -> handle(exchange) }
        httpServer.start()
        server = httpServer
        return httpServer.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val (code, body) = try {
            val answer = synchronized(store) { route(exchange) }
            (if (exchange.requestMethod == "POST" && exchange.requestURI.rawPath == "/bookings") 201 else 200) to answer
        } catch (e: ApiError) {
            e.code to mapOf("error" to e.message)
        } catch (e: JsonSyntaxException) {
            400 to mapOf("error" to "the body is not JSON: ${e.message}")
        } catch (e: Exception) {
            500 to mapOf("error" to (e.message ?: e.javaClass.name))
        }
        val bytes = gson.toJson(body).toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Map<String, Any?> {
        val method = exchange.requestMethod
        // Empty segments are kept, so "bookings/" asks for the booking with an empty id
        val path = exchange.requestURI.rawPath.removePrefix("/").split("/").map { decode(it) }
        val query = parseQuery(exchange.requestURI.rawQuery)
        val expand = query["expand"]
        val owner = exchange.requestHeaders.getFirst("Authorization") ?: ""
        val body = exchange.requestBody.use { it.readBytes() }

        fun only(expected: String) {
            if (method != expected) throw ApiError(405, "$method is not allowed on /${path.joinToString("/")}")
        }

        return when {
            path == listOf("booking", "config") -> { only("GET"); store.config() }
            path == listOf("booking", "intervals") -> { only("GET"); store.intervals() }
            path == listOf("booking", "objects") -> { only("GET"); store.objects() }
            path == listOf("booking", "slots") -> {
                only("GET"); store.slots(query["date"], query["object_id"], query["interval_id"])
            }
            path == listOf("bookings") -> when (method) {
                "GET" -> store.bookings(owner, query["status"], query["sort"], expand)
                "POST" -> store.createBooking(owner, jsonFields(body), expand)
                else -> throw ApiError(405, "$method is not allowed on /bookings")
            }
            path.size == 2 && path[0] == "bookings" -> { only("GET"); store.booking(path[1], expand) }
            path.size == 3 && path[0] == "bookings" -> {
                only("POST")
                when (path[2]) {
                    "cancel" -> store.cancel(path[1], expand)
                    "pre-start" -> store.preStart(path[1], expand)
                    else -> throw ApiError(404, "no such path")
                }
            }
            path.size == 4 && path[0] == "bookings" && path[2] == "rental" -> {
                val id = path[1]
                if (path[3] == "act") {
                    only("GET"); store.act(id)
                } else {
                    only("POST")
                    when (path[3]) {
                        "cancel" -> store.rentalCancel(id, expand)
                        "start" -> store.rentalStart(id, expand)
                        "sign-act" -> store.signAct(id, expand)
                        "command" -> store.bookingCommand(id, jsonFields(body)["command"], expand)
                        "rate", "stop" -> {
                            val form = Multipart.parse(exchange.requestHeaders.getFirst("Content-Type"), body)
                            val comment = form.texts["comment"] ?: ""
                            if (path[3] == "rate") store.rate(id, comment, form.files, expand)
                            else store.stop(id, comment, form.files, expand)
                        }
                        else -> throw ApiError(404, "no such path")
                    }
                }
            }
            path.size == 4 && path[0] == "objects" && path[2] == "commands" -> {
                only("POST"); store.objectCommand(path[1], path[3])
            }
            else -> throw ApiError(404, "no such path")
        }
    }

    private fun decode(text: String): String =
        URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8)

    private fun parseQuery(rawQuery: String?): Map<String, String> =
        rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate { pair ->
            val name = pair.substringBefore("=")
            URLDecoder.decode(name, StandardCharsets.UTF_8) to URLDecoder.decode(pair.substringAfter("=", ""), StandardCharsets.UTF_8)
        }

    /**
     * A JSON object body as its string fields.
     */
    private fun jsonFields(body: ByteArray): Map<String, String?> {
        val json = gson.fromJson(String(body, StandardCharsets.UTF_8), JsonObject::class.java)
            ?: throw ApiError(400, "a JSON object body is required")
        return json.entrySet().associate { (key, value) -> key to (if (value.isJsonPrimitive) value.asString else null) }
    }

    companion object {
        /**
         * Starts the server on port 8080, or on the port given as the first argument, and keeps
         * running until the process is stopped.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = BackendServer().start(args.firstOrNull()?.toInt() ?: 8080)
            println("RightCar backend stand-in listening on http://127.0.0.1:$port/")
        }
    }
}

/**
 * Reads a multipart/form-data body: parts with a file name are photos, the others text fields.
 */
private class Multipart(val texts: Map<String, String>, val files: List<UploadedPhoto>) {

    companion object {
        fun parse(contentType: String?, body: ByteArray): Multipart {
            val boundary = contentType
                ?.takeIf { it.startsWith("multipart/form-data") }
                ?.split(";")?.map { it.trim() }?.firstOrNull { it.startsWith("boundary=") }
                ?.removePrefix("boundary=")?.trim('"')
                ?: throw ApiError(400, "a multipart/form-data body is required")
            // ISO-8859-1 maps each byte to one char and back, so file bytes survive the split
            val text = String(body, StandardCharsets.ISO_8859_1)
            val texts = linkedMapOf<String, String>()
            val files = mutableListOf<UploadedPhoto>()
            for (part in text.split("--$boundary").drop(1)) {
                if (part.startsWith("--")) break
                val headerEnd = part.indexOf("\r\n\r\n")
                if (headerEnd < 0) throw ApiError(400, "a multipart part has no headers")
                val headers = part.substring(0, headerEnd)
                val content = part.substring(headerEnd + 4).removeSuffix("\r\n")
                val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) }
                    ?: throw ApiError(400, "a multipart part has no Content-Disposition")
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                    ?: throw ApiError(400, "a multipart part has no name")
                val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val bytes = content.toByteArray(StandardCharsets.ISO_8859_1)
                if (fileName == null) {
                    texts[name] = String(bytes, StandardCharsets.UTF_8)
                } else {
                    files += UploadedPhoto(name, fileName, bytes)
                }
            }
            return Multipart(texts, files)
        }
    }
}
