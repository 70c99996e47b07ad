package io.dalnorio.rightcar

import android.os.Looper
import io.dalnorio.rightcar.data.repositories.local.prefs.UserPreferences
import io.dalnorio.rightcar.stubs.server.BackendServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/**
 * Starts the backend replacement with its clock at the start of today, so every slot of today is
 * still ahead, and points the app's backend setting at it.
 */
class BackendRule : ExternalResource() {
    private val zone = ZoneId.systemDefault()
    val server = BackendServer(Clock.fixed(LocalDate.now(zone).atStartOfDay(zone).toInstant(), zone))
    var port = 0
        private set

    public override fun before() {
        port = server.start(port)
        UserPreferences(RuntimeEnvironment.getApplication()).backendUrl = "http://127.0.0.1:$port/"
    }

    public override fun after() = server.stop()

    val app: App
        get() = RuntimeEnvironment.getApplication() as App
}

/**
 * Runs the main looper until the condition holds: the answers of the backend arrive on other
 * threads and are handed to the main thread.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    // Counted in real sleeps: Robolectric's clock only moves as the looper is idled.
    var waited = 0L
    while (!condition()) {
        check(waited < timeoutMillis) { "condition not met in $timeoutMillis ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
        waited += 5
    }
}
