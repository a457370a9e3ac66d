package app.mast

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.time.ZonedDateTime

class ClockTicker(
    private val now: MutableState<ZonedDateTime>,
    private val ledger: MutableState<HoldInfo>,
    private val step: () -> HoldInfo,
) {
    // Refreshes the clock and the hold info once a second, until cancelled.
    suspend fun run(): Nothing {
        // The first refresh waits a full second, so the caller's initial values stay shown until
        // then.
        delay(1_000L)
        while (true) {
            now.value = ZonedDateTime.now(MastScreenKt.zone)
            ledger.value = step()
            delay(1_000L)
        }
    }
}
